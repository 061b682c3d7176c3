/*
 * Drives CreateCode through Robolectric. The tests open it with a new or stored message, pick a
 * cipher on the spinner, enter keys in the dialog a keyed cipher opens, type text and read the
 * code shown live, then save, copy and share. open, pick, enterKey and type are static so that
 * TranslateCodeTest and StorageCodeTest reuse them. pick, enterKey and click idle the main looper
 * after acting so that posted work has run before each check.
 */
package solritro.encode.createsecretcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import solritro.encode.database.DBAdapter;
import solritro.encode.database.DataBaseAdapter;
import solritro.encode.utils.CypherEncryption;

@RunWith(RobolectricTestRunner.class)
public class CreateCodeTest {

    @After
    public void closeDatabase() {
        // mDB is static and stays open across tests otherwise. The null check covers a test that
        // never opened it.
        if (DBAdapter.mDB != null) DBAdapter.mDB.close();
    }

    /** Opens the screen as the main screen does, with a new message, or as another caller does. */
    static CreateCode open(Intent intent) {
        CreateCode activity = Robolectric.buildActivity(CreateCode.class, intent).setup().get();
        // Idling here runs work posted while the screen was being set up, before the test starts
        // acting on it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The intent the main screen sends for a new message. */
    private static Intent newMessage() {
        ObjMessage objMessage = new ObjMessage();
        objMessage.setMessage("");
        return new Intent().putExtra("MESSAGE", objMessage);
    }

    static CreateCode openNew() {
        return open(newMessage());
    }

    /** Picks a spinner entry; a keyed cipher then opens its key dialog. */
    static AlertDialog pick(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        shadowOf(getMainLooper()).idle();
        // This returns the latest dialog shown anywhere, so for a cipher with no key it is an
        // earlier dialog, or null if none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the keys into the dialog's fields, taps Done and tells whether the dialog closed. */
    static boolean enterKey(AlertDialog dialog, int[] fields, String... keys) {
        // fields and keys pair by index and keys needs at least as many entries as fields. An
        // empty fields array taps Done with whatever the fields already hold.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(keys[i]);
        }
        dialog.findViewById(R.id.btnxong).performClick();
        shadowOf(getMainLooper()).idle();
        // A closed dialog means Done accepted the key, and an open one means it was refused.
        return !dialog.isShowing();
    }

    static String type(Activity activity, String message) {
        ((EditText) activity.findViewById(R.id.edt_message)).setText(message);
        // The code is read straight after setText with no idle, since the encrypted text is
        // already updated when setText returns.
        return ((TextView) activity.findViewById(R.id.txt_message_encrypt)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void encodeThenSaveStoresTheRowOnce() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every media source reports an 80 ms length with no preparation delay, so
        // MediaPlayer.create succeeds for the save sound. The listener collects each player made
        // so the test can check the first one started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        CreateCode activity = openNew();
        // Position 2 is Caesar. With key 3 each letter moves three places, so H goes to K, e to h,
        // l to o, W to Z and d to g, while punctuation stays unchanged.
        assertTrue(enterKey(pick(activity, 2), new int[]{R.id.textkeycode}, "3"));
        assertEquals("Khoor, Zruog!", type(activity, "Hello, World!"));

        click(activity, R.id.txt_save);
        assertEquals(activity.getString(R.string.lbl_savedone), ShadowToast.getTextOfLatestToast());
        assertTrue(players.get(0).isPlaying());
        DataBaseAdapter database = new DataBaseAdapter(activity);
        // The table holds a single row at this point, so the count 1 is also that row's id.
        ObjMessage saved = database.getMessageStorage(database.getcount());
        assertEquals("Hello, World!", saved.getMessage());
        assertEquals("Khoor, Zruog!", saved.getMessage_encrypt());
        // The stored type is the spinner position, 2.
        assertEquals(2, saved.getType_encrypt());
        assertEquals("3", saved.getPassword());

        // Saving the same code a second time is refused and leaves the count at 1.
        click(activity, R.id.txt_save);
        assertEquals(activity.getString(R.string.error_savedone), ShadowToast.getTextOfLatestToast());
        assertEquals(1, database.getcount());

        type(activity, "");
        click(activity, R.id.txt_save);
        assertEquals(activity.getString(R.string.lbl_nodata), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareTheCode() {
        CreateCode activity = openNew();
        String code = type(activity, "abc");
        // The default entry, position 0, is ASCII: a, b and c become 97, 98 and 99, each followed
        // by a space.
        assertEquals("97 98 99 ", code);

        click(activity, R.id.txt_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.noti_copydone), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.txt_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("\"" + code + "\""));
        assertTrue(text.endsWith(activity.getString(R.string.link_curentapp)));
    }

    @Test
    public void keyDialogsRefuseBadKeysAndSwitchOnAGoodOne() {
        CreateCode activity = openNew();
        CypherEncryption cypher = new CypherEncryption();
        type(activity, "attack at dawn");

        AlertDialog caesar = pick(activity, 2);
        // An empty Caesar key is refused and the dialog stays open.
        assertFalse(enterKey(caesar, new int[]{R.id.textkeycode}, ""));
        assertEquals(activity.getString(R.string.error_key), ShadowToast.getTextOfLatestToast());

        AlertDialog vigenere = pick(activity, 5);
        // A digit is not among the letters in mangkitu, so the Vigenère key is refused.
        assertFalse(enterKey(vigenere, new int[]{R.id.textkeycode}, "1ab"));
        assertEquals(activity.getString(R.string.error_key_az), ShadowToast.getTextOfLatestToast());
        assertTrue(enterKey(vigenere, new int[]{R.id.textkeycode}, "Lemon"));
        // The expected code comes from CypherEncryption with the same key.
        assertEquals(cypher.encodeVigenereCipher("attack at dawn", "Lemon"), type(activity, "attack at dawn"));

        AlertDialog affine = pick(activity, 8);
        // Affine needs both keys, so a missing second key is refused.
        assertFalse(enterKey(affine, new int[]{R.id.textkeycode1, R.id.textkeycode2}, "5", ""));
        assertEquals(activity.getString(R.string.error_key), ShadowToast.getTextOfLatestToast());
        assertTrue(enterKey(affine, new int[]{R.id.textkeycode1, R.id.textkeycode2}, "5", "8"));
        // With keys 5 and 8 each letter x becomes (5x + 8) mod 26. For example, h=7 gives 43 mod
        // 26 = 17, which is r. e=4 gives 28 mod 26 = 2, which is c. l=11 gives 63 mod 26 = 11,
        // which is l. o=14 gives 78 mod 26 = 0, which is a.
        assertEquals("rclla", type(activity, "hello"));
    }

    @Test
    public void aKeyNotAcceptedNeverReachesTheActiveCipherOrTheSavedRecord() {
        CreateCode activity = openNew();
        CypherEncryption cypher = new CypherEncryption();
        assertTrue(enterKey(pick(activity, 5), new int[]{R.id.textkeycode}, "Lemon"));

        AlertDialog caesar = pick(activity, 2);
        // Done is tapped with the Caesar field left empty.
        assertFalse(enterKey(caesar, new int[0]));
        assertEquals(activity.getString(R.string.error_key), ShadowToast.getTextOfLatestToast());
        // Cancelling closes the dialog without a key, so Vigenère with Lemon must stay active.
        caesar.cancel();
        AlertDialog affine = pick(activity, 8);
        assertFalse(enterKey(affine, new int[]{R.id.textkeycode2}, "8"));
        // This is the same dialog, so the second field still holds 8. An eleven-digit first key is
        // larger than any int and is refused.
        assertFalse(enterKey(affine, new int[]{R.id.textkeycode1}, "12345678901"));
        affine.cancel();
        assertEquals(cypher.encodeVigenereCipher("Hello", "Lemon"), type(activity, "Hello"));
        click(activity, R.id.txt_save);
        DataBaseAdapter database = new DataBaseAdapter(activity);
        // The saved type is 5, Vigenère, and not either of the refused picks.
        assertEquals(5, database.getMessageStorage(database.getcount()).getType_encrypt());

        assertTrue(enterKey(pick(activity, 2), new int[]{R.id.textkeycode}, "3"));
        // Cancelling a new Vigenère pick leaves the accepted Caesar key 3 in use.
        pick(activity, 5).cancel();
        assertEquals("Khoor", type(activity, "Hello"));
    }

    @Test
    public void helpShowsOnFirstVisitAndHomeGoesBack() {
        CreateCode first = openNew();
        View demo = first.findViewById(R.id.lay_demo);
        // The lay_demo help overlay shows on the first visit and hides when tapped.
        assertEquals(View.VISIBLE, demo.getVisibility());
        demo.performClick();
        assertEquals(View.GONE, demo.getVisibility());
        click(first, R.id.txt_home);
        assertTrue(first.isFinishing());

        // On a later open the help stays hidden. With activity_id 0, Back starts MainActivity and
        // finishes the screen.
        CreateCode again = open(newMessage().putExtra("activity_id", 0));
        assertEquals(View.GONE, again.findViewById(R.id.lay_demo).getVisibility());
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
