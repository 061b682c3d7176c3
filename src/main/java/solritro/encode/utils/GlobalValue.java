/*
 * Holds static tables that other classes read: the integer cipher codes, the spinner labels, the
 * letters allowed in a key and the paired Morse arrays. Each cipher code is one more than its
 * label's index in nameCipher. For example, CAESAR 3 matches "Caesar" at index 2 and MORSE 11
 * matches "Morse" at index 10.
 */
package solritro.encode.utils;

/**
 * Shared constants: the cipher codes that runEncypt switches on (Affine is the literal 9), the
 * spinner labels in spinner-position order, the letters a Vigenère key may use, and the Morse
 * table.
 */
public class GlobalValue {
    public static boolean checkcode = false;
    public static String ID_TESTDEVICE = "";

    public static final int ASCII = 1;
    public static final int BINARY = 2;
    public static final int CAESAR = 3;
    public static final int HEX = 4;
    public static final int RESERVE = 5;
    public static final int VIGENERE = 6;
    public static final int DaoTu = 7;
    public static final int ATBASH = 8;
    public static final int LETTERNUMBER = 10;
    public static final int MORSE = 11;

    /**
     * Labels are listed in spinner order, so a stored type read back as a spinner position picks
     * the same label.
     */
    public static String[] nameCipher = {"ASCII", "Binary", "Caesar", "Hex", "Reverse string",
            "Vigenère", "Reverse words", "Atbash", "Affine", "Letter to number", "Morse"};

    /**
     * Has 52 entries, lower case first and then upper case. The tests show a key containing a
     * digit, such as "1ab", being refused.
     */
    public static String[] mangkitu = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};

    // alphabe[i] is sent as morse[i]; a space between words becomes "/"
    public static String[] alphabe = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l",
            "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "0", "1", "2", "3",
            "4", "5", "6", "7", "8", "9", ".", ",", "?", "'", "!", "/", "(", ")", "&", ":", ";", "=",
            "+", "-", "_", "\"", "$", "@", " "};
    /**
     * Both arrays hold 55 entries and are read by a shared index, so an entry added to one needs
     * its partner at the same index in the other. The slash character has its own code "-..-.",
     * which means a bare "/" in the output always stands for a space.
     */
    public static String[] morse = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..",
            ".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-",
            ".--", "-..-", "-.--", "--..", "-----", ".----", "..---", "...--", "....-", ".....",
            "-....", "--...", "---..", "----.", ".-.-.-", "--..--", "..--..", ".----.", "-.-.--",
            "-..-.", "-.--.", "-.--.-", ".-...", "---...", "-.-.-.", "-...-", ".-.-.", "-....-",
            "..--.-", ".-..-.", "...-..-", ".--.-.", "/"};
}
