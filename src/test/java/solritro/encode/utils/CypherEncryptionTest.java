/*
 * Checks under Robolectric that each CypherEncryption encoder gives the expected text and that its
 * decoder restores the input. It also covers empty input and Vietnamese accented letters.
 */
package solritro.encode.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CypherEncryptionTest {
    private final CypherEncryption cypher = new CypherEncryption();

    @Test
    public void eachCodeDecodesBackAndKeepsTheFirstCharacter() {
        String text = "Hello World";
        assertEquals("72 101 108 108 111 32 87 111 114 108 100 ", cypher.stringToASCII(text));
        assertEquals(text, cypher.ASCIIToString(cypher.stringToASCII(text)));
        assertEquals(text, cypher.binaryToString(cypher.stringToBinary(text)));
        assertEquals(text, cypher.hexToString(cypher.stringToHex(text)));
        // A shift of 29 acts as 3, since 29 mod 26 = 3, so H becomes K.
        assertEquals("Khoor Zruog", cypher.encodeCaesar(text, 29));
        assertEquals(text, cypher.decodeCaesar(cypher.encodeCaesar(text, 29), 29));
        assertEquals(text, cypher.decodeVigenereCipher(cypher.encodeVigenereCipher(text, "Lemon"), "Lemon"));
        assertEquals("dlroW olleH", cypher.daoNguocXuoiXau(text));
        assertEquals("olleH dlroW ", cypher.daoNguocXuoiTu(text));
        assertEquals("SVOOL DLIOW", cypher.atbashCipher(text));
        // Atbash output is upper case, so two passes give HELLO WORLD, not the mixed-case input.
        assertEquals("HELLO WORLD", cypher.atbashCipher(cypher.atbashCipher(text)));
        // 21 is the inverse of 5 mod 26; letters below b wrap into a..z
        assertEquals("Rclla Oaplx", cypher.encodeAffine(text, 5, 8));
        assertEquals(text, cypher.decodeAffine(cypher.encodeAffine(text, 5, 8), 21, 8));
        // Letters are numbered from a = 0 (h = 7), commas separate letters, and a double
        // underscore separates words. Decoding returns lower case.
        assertEquals("7,4,11,11,14__22,14,17,11,3", cypher.encodeLetterNumber(text));
        assertEquals("hello world", cypher.decodeLetterNumber(cypher.encodeLetterNumber(text)));
        // Each Morse code is followed by a space, and so is each decoded letter.
        assertEquals("... --- ... ", cypher.encodeMorse("SOS"));
        assertEquals("s o s ", cypher.decodeMorse(cypher.encodeMorse("SOS")));
    }

    @Test
    public void emptyTextGivesEmptyCodes() {
        assertEquals("", cypher.encodeAffine("", 5, 8));
        assertEquals("", cypher.decodeAffine("", 21, 8));
        assertEquals("", cypher.encodeLetterNumber(""));
        assertEquals("", cypher.encodeMorse(""));
    }

    @Test
    public void accentedLettersAreStrippedBeforeEncoding() {
        assertEquals("Tieng Viet", cypher.ASCIIToString(cypher.stringToASCII("Tiếng Việt")));
        // Đ comes out as plain D, in upper case.
        assertEquals("DUONG", cypher.atbashCipher(cypher.atbashCipher("Đường")));
    }
}
