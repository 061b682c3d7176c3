/*
 * Starts the local house-ads server, builds the splash and prints its texts. It then pumps the
 * main looper 50 times, 20 ms apart, which is about one second of real time for the download to
 * land, and prints the stored ad count. Next it advances the looper clock by one second so the
 * splash starts its next screen, builds that screen and prints it. The server stops in finally, so
 * the port is freed even when a step throws.
 */
package solritro.encode.createsecretcode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import solritro.encode.ads.HouseAdsServer;
import solritro.encode.database.DBAdapter;

/**
 * The README's start command: launches the app as Android would, with the house-ads stand-in
 * serving, and prints each screen that comes up with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HouseAdsServer server = new HouseAdsServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            for (int i = 0; i < 50; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            System.out.println("house ads stored: " + DatabaseUtils.queryNumEntries(DBAdapter.mDB, "HOUSE_ADS_EXIT"));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The screen is built from the class name in the recorded intent, so whichever screen
            // the splash chose, introduction or home, gets shown. Passing the intent keeps its
            // extras.
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden overlays print
        // nothing. TextView subclasses such as buttons and edit fields print their text as well.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children are walked depth first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
