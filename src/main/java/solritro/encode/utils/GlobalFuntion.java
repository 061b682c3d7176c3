/*
 * Holds static helpers for an Android app: a SIM country check, an installed-package lookup, a
 * click sound, screen-size checks, a small random number and an interstitial-ad gate. The ad gate
 * shares the static countShowAds and checkShowInterstitial: isshowAdsInterstitial answers true on
 * every call until stopInterstitial is called, and after that only on calls where the counter is a
 * multiple of five.
 */
package solritro.encode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import solritro.encode.createsecretcode.MainActivity;
import solritro.encode.createsecretcode.R;

import java.util.List;
import java.util.Random;

public class GlobalFuntion {
    public static int countShowAds;
    public static boolean checkShowInterstitial = true;

    /**
     * Returns false only when the SIM country ISO code is non-null and not "vn"; a null code or
     * any exception falls through to true.
     */
    public static boolean isVietNam(Activity context) {

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = tm.getSimCountryIso();
            if (countryCode != null) {
                if (countryCode.equalsIgnoreCase("vn")) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return true;

    }

    /**
     * Scans every installed application for an exact package-name match.
     */
    public static boolean isPackageExists(Context context, String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;

        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) return true;
        }
        return false;
    }

    /**
     * Plays the sound when MainActivity.isSound is set; if the check or the play throws, the catch
     * plays it again without checking.
     */
    public static void isSound(Activity activity) {
        SoundApp sound = new SoundApp(activity, R.raw.mmm);
        try {
            if (MainActivity.isSound) {
                sound.screenshot();
            }
        } catch (Exception ex) {
            sound.screenshot();
        }

    }

    /**
     * True for the large and xlarge screen-size classes.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static double getSizeInch(Activity mActivity) {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // dots per inch from the logical density
        double dens = dm.density * 160.0F;
        double x = Math.pow(dm.widthPixels / dens, 2);
        double y = Math.pow(dm.heightPixels / dens, 2);
        double screenInches = Math.sqrt(x + y);

        Log.d("minhnx293", "size::" + screenInches);
        return screenInches;
    }

    public static int randomnumber() {
        Random rand = new Random();
        // nextInt(2) gives 0 or 1, so the result is 3 or 4.
        int i = rand.nextInt(2) + 3;
        return i;
    }

    public static boolean isshowAdsInterstitial() {
        // The counter advances on every call, whether or not an ad is shown.
        countShowAds++;
        return (countShowAds % 5 == 0) || checkShowInterstitial;
    }

    public static void stopInterstitial() {
        checkShowInterstitial = false;
    }

}
