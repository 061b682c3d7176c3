/*
 * Drives TranslateCode with the CreateCodeTest helpers, typing a code and checking the decoded
 * text shown live. Expected inputs are built with CypherEncryption, so each check confirms that
 * decoding undoes encoding. The help overlay shows on the first open only. A refused key or a
 * cancelled dialog leaves the cipher and key accepted last in use.
 */
package solritro.encode.createsecretcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static solritro.encode.createsecretcode.CreateCodeTest.enterKey;
import static solritro.encode.createsecretcode.CreateCodeTest.pick;
import static solritro.encode.createsecretcode.CreateCodeTest.type;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import solritro.encode.utils.CypherEncryption;

@RunWith(RobolectricTestRunner.class)
public class TranslateCodeTest {

    @Test
    public void typedCodesDecodeLive() {
        CypherEncryption cypher = new CypherEncryption();
        TranslateCode activity = Robolectric.buildActivity(TranslateCode.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_demo).getVisibility());

        // Position 3 is Hex, which opens no key dialog.
        pick(activity, 3);
        assertEquals("Meet me", type(activity, cypher.stringToHex("Meet me")));

        AlertDialog vigenere = pick(activity, 5);
        assertFalse(enterKey(vigenere, new int[]{R.id.textkeycode}, "1ab"));
        assertEquals(activity.getString(R.string.error_key_az), ShadowToast.getTextOfLatestToast());
        assertTrue(enterKey(vigenere, new int[]{R.id.textkeycode}, "Lemon"));
        // Decoding with Lemon gives back the text in its original case.
        assertEquals("Attack at dawn", type(activity, cypher.encodeVigenereCipher("Attack at dawn", "Lemon")));

        activity.findViewById(R.id.txt_home).performClick();
        assertTrue(activity.isFinishing());
        TranslateCode again = Robolectric.buildActivity(TranslateCode.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.lay_demo).getVisibility());
    }

    @Test
    public void aKeyNotAcceptedNeverReachesTheActiveCipher() {
        CypherEncryption cypher = new CypherEncryption();
        TranslateCode activity = Robolectric.buildActivity(TranslateCode.class).setup().get();
        assertTrue(enterKey(pick(activity, 5), new int[]{R.id.textkeycode}, "Lemon"));

        AlertDialog caesar = pick(activity, 2);
        // Done is tapped with the Caesar field empty, and the key is refused.
        assertFalse(enterKey(caesar, new int[0]));
        caesar.cancel();
        AlertDialog affine = pick(activity, 8);
        assertFalse(enterKey(affine, new int[]{R.id.textkeycode2}, "8"));
        // The second field still holds 8 from the refused try. 21 is the inverse of 5 modulo 26,
        // since 5 × 21 = 105 = 4 × 26 + 1.
        assertTrue(enterKey(affine, new int[]{R.id.textkeycode1}, "21"));

        pick(activity, 5).cancel();
        // With 21 and 8 accepted and the later Vigenère pick cancelled, the screen turns the code
        // encodeAffine made with 5 and 8 back into Hello.
        assertEquals("Hello", type(activity, cypher.encodeAffine("Hello", 5, 8)));
    }
}
