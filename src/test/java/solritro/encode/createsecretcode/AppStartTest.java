/*
 * Checks screen flow with the network off. The first splash launch leads to IntroduceActivity,
 * whose start button opens MainActivity and finishes itself, and a later launch goes straight to
 * MainActivity. Each home button starts its own screen. Robolectric records started activities
 * instead of running them, so launch and click return the next recorded intent and the test builds
 * that screen itself when needed.
 */
package solritro.encode.createsecretcode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import solritro.encode.database.DBAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void offline() {
        // no house-ads download here
        Context context = RuntimeEnvironment.getApplication();
        // With every network removed, the splash sees no connection, so the test depends only on
        // what the splash does offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
    }

    @After
    public void closeDatabase() {
        // mDB is static and stays open between tests unless closed. The null check covers a test
        // that never opened it.
        if (DBAdapter.mDB != null) DBAdapter.mDB.close();
    }

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the looper clock by one second runs the splash's delayed work, after which it
        // must have finished and recorded its next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsIntroduceThenMainAfterThat() {
        Intent intro = launch();
        assertEquals(IntroduceActivity.class.getName(), intro.getComponent().getClassName());
        IntroduceActivity introduce = Robolectric.buildActivity(IntroduceActivity.class, intro).setup().get();
        assertEquals(MainActivity.class.getName(), click(introduce, R.id.txt_start).getComponent().getClassName());
        assertTrue(introduce.isFinishing());

        // App data persists within one test, so once the introduction has been passed, the second
        // launch skips it.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent create = click(main, R.id.txt_create);
        assertEquals(CreateCode.class.getName(), create.getComponent().getClassName());
        // The empty message in the extra is what marks a new entry for CreateCode.
        assertEquals("", ((ObjMessage) create.getSerializableExtra("MESSAGE")).getMessage());
        assertEquals(TranslateCode.class.getName(), click(main, R.id.txt_translate).getComponent().getClassName());
        assertEquals(StorageCode.class.getName(), click(main, R.id.txt_storage).getComponent().getClassName());
    }
}
