/*
 * Fills STORAGE_MESSAGE through DataBaseAdapter, opens StorageCode and checks its RecyclerView
 * rows. A tap on the info area lifts the code's line limit, remove deletes the row and shows a
 * toast, and edit opens CreateCode with the row's message, cipher and code restored. The save
 * helper fills every field, with an empty password and time 0, so each column gets a value.
 */
package solritro.encode.createsecretcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import solritro.encode.database.DBAdapter;
import solritro.encode.database.DataBaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class StorageCodeTest {

    @After
    public void closeDatabase() {
        if (DBAdapter.mDB != null) DBAdapter.mDB.close();
    }

    private static void save(DataBaseAdapter database, String message, String code, int type) {
        ObjMessage objMessage = new ObjMessage();
        objMessage.setMessage(message);
        objMessage.setMessage_encrypt(code);
        objMessage.setType_encrypt(type);
        objMessage.setPassword("");
        objMessage.setTime(0);
        // Rows get ids in insertion order, starting at 1, which the deletion check below relies
        // on.
        database.InsertMessage(objMessage);
    }

    private static RecyclerView openList() {
        StorageCode activity = Robolectric.buildActivity(StorageCode.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.rev_storagecode);
    }

    private static TextView text(RecyclerView list, int row, int id) {
        // getChildAt counts the laid-out row views in list order, and here those are all of the
        // rows.
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void savedMessagesListDeleteAndReopenForEditing() {
        DataBaseAdapter database = new DataBaseAdapter(RuntimeEnvironment.getApplication());
        // Type 0 is the ASCII position, and the code is the decimal codes of Hello with a space
        // after each.
        save(database, "Hello", "72 101 108 108 111 ", 0);
        // Type 7 is the Atbash position, which the edit screen restores on its spinner.
        save(database, "Hello", "SVOOL", 7);

        RecyclerView list = openList();
        assertEquals(2, list.getChildCount());
        assertEquals("Hello", text(list, 0, R.id.txt_mess).getText().toString());
        assertEquals("SVOOL", text(list, 1, R.id.txt_mess_encrypt).getText().toString());
        list.getChildAt(1).findViewById(R.id.lay_info).performClick();
        // A limit of Integer.MAX_VALUE lines means the tapped row's code is no longer cut short.
        assertEquals(Integer.MAX_VALUE, text(list, 1, R.id.txt_mess_encrypt).getMaxLines());

        list.getChildAt(0).findViewById(R.id.txt_remove).performClick();
        shadowOf(getMainLooper()).idle();
        // The adapter count drops at once. The child views are counted only for a fresh list,
        // after layout.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("delete message done!", ShadowToast.getTextOfLatestToast());
        // ID 1 is gone from the table, so a new list skips it
        assertEquals(1, openList().getChildCount());

        // Child 0 is now the row with id 2, the one holding SVOOL.
        list.getChildAt(0).findViewById(R.id.txt_edit).performClick();
        // The edit intent is read from the application's record of started activities, not from
        // the activity's.
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateCode.class.getName(), edit.getComponent().getClassName());
        CreateCode create = CreateCodeTest.open(edit);
        assertEquals("Hello", ((TextView) create.findViewById(R.id.edt_message)).getText().toString());
        // The spinner position comes from the stored type, 7.
        assertEquals(7, ((Spinner) create.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals("SVOOL", ((TextView) create.findViewById(R.id.txt_message_encrypt)).getText().toString());
    }
}
