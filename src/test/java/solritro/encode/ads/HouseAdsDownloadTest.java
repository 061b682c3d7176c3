/*
 * Checks which house ads the splash downloads from the local HouseAdsServer and keeps in
 * HOUSE_ADS_EXIT. With no SIM country set it should keep the ads for everyone and for English, and
 * with "vn" it should keep those for everyone and for Vietnam. Each test starts a fresh server in
 * serve, builds the splash through launchUntil and reads the table straight from the static
 * DBAdapter.mDB. A list reply that is not a list must end the splash with nothing stored.
 */
package solritro.encode.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import solritro.encode.createsecretcode.SplashActivity;
import solritro.encode.database.DBAdapter;
import solritro.encode.database.DataBaseAdapter;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsDownloadTest {
    private HouseAdsServer server;
    private SplashActivity splash;

    @Before
    public void serve() throws Exception {
        server = new HouseAdsServer();
    }

    @After
    public void stop() {
        // The Volley queue is stopped first so its dispatchers stop before the server goes away.
        // mDB is static, so it is closed here and the next test's splash opens it again.
        splash.getRequestQueue().stop();
        server.stop();
        DBAdapter.mDB.close();
    }

    private static long storedAds() {
        // The tests' done-conditions poll this row count until it reaches 2.
        return DatabaseUtils.queryNumEntries(DBAdapter.mDB, "HOUSE_ADS_EXIT");
    }

    /** Launches the splash and lets Volley's replies in until done holds, for 10 s at most. */
    private void launchUntil(BooleanSupplier done) throws InterruptedException {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The deadline is 10000 ms. If it passes, the method simply returns and the assertions
        // that follow report the failure.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs whatever the network threads have posted to the main looper by then, and
            // the 20 ms sleep gives those threads time to progress between rounds.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more wait and idle after the condition holds lets a late extra insert land, so the
        // exact list compared in ads() would catch a third row.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
    }

    /** packId and install text of each stored ad, checking that each has its icon. */
    private static List<String> ads() {
        List<String> ads = new ArrayList<>();
        // Ordering by id keeps rows in insertion order, which the expected lists follow. Column 2
        // is the byte length of the stored icon.
        try (Cursor c = DBAdapter.mDB.rawQuery("SELECT packId, text_install, length(data_image) FROM HOUSE_ADS_EXIT ORDER BY id", null)) {
            while (c.moveToNext()) {
                assertTrue(c.getInt(2) > 0);
                // Each row yields, for example, "example.housead.both: Install Both".
                ads.add(c.getString(0) + ": " + c.getString(1));
            }
        }
        return ads;
    }

    @Test
    public void outsideVietnamKeepsTheAdsForEveryoneAndForEnglish() throws Exception {
        launchUntil(() -> storedAds() == 2);
        assertEquals(Arrays.asList("example.housead.both: Install Both", "example.housead.english: Install English"), ads());

        // Id 1 is the first row stored. Being in the same package, the test reads the
        // package-private fields directly.
        ObjectAdsExit ad = new DataBaseAdapter(splash).getObjectAdsExit(1);
        assertEquals("market://details?id=example.housead.both", ad.link);
        assertEquals("example.housead.both", ad.packId);
        assertEquals("Install Both", ad.text_intall);
        assertTrue(ad.data_image.length > 0);
    }

    @Test
    public void inVietnamKeepsTheAdsForEveryoneAndForVietnam() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is set before launchUntil because the splash is built inside it.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("vn");
        launchUntil(() -> storedAds() == 2);
        assertEquals(Arrays.asList("example.housead.both: Install Both", "example.housead.vietnam: Cai dat Vietnam"), ads());
    }

    @Test
    public void aReplyThatIsNoListFinishesTheSplash() throws Exception {
        // Only the list request is replaced, and icon files are still served from disk.
        server.listReply = "<html>not a list</html>";
        // The wait ends on the splash finishing, because with no rows stored a row-count condition
        // would never hold.
        launchUntil(() -> splash.isFinishing());
        assertTrue(splash.isFinishing());
        assertEquals(0, storedAds());
    }
}
