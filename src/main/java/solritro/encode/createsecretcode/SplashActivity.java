/*
 * Shows a splash screen for a fixed delay, then opens the introduction screen on the first run or
 * the main screen after that. Meanwhile it fetches an ad list in the background from a randomly
 * chosen link. The list request retries other links on error, onReceiveData parses the list and
 * clears old entries, and imageRequest caches each ad's icon one item at a time. Each step starts
 * the next from its callback, so the fields it shares with that callback are never used by two
 * requests at once.
 */
package solritro.encode.createsecretcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;

import butterknife.BindArray;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import solritro.encode.ads.ListAds;
import solritro.encode.ads.Parent;
import solritro.encode.database.DataBaseAdapter;
import solritro.encode.utils.GlobalFuntion;
import solritro.encode.utils.InternetConnection;

import java.util.Locale;
import java.util.Random;

public class SplashActivity extends Activity {
    public static String SAVE_NAME = "CREATESECRETCODE";

    public static boolean isFirst = true;
    public static boolean isFirstClickAds = false;
    Parent parent;
    ListAds[] listAds;
    private ListAds objData;
    /**
     * j is the index imageRequest is working on and is read by its callbacks; leng bounds the
     * chain.
     */
    int j, leng;
    DataBaseAdapter database;
    private RequestQueue mRequestQueue;
    Random random;

    @BindArray(R.array.arr_link_exit_en_custom_ads)
    String[] arr_link_exit_custom_ads;
    String url, sinstall;

    public boolean isVietNam = true;
    private final int BACKGROUND_LENGTH = 1000;
    long timeStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        //info country
        isVietNam = checkNumberPhoneCountry();

        // isFirst ends up true unless a stored false is found, and the value read is written
        // straight back by saveData.
        isFirst = true;
        isFirstClickAds = false;
        isFirst = getSharedPreferences(SAVE_NAME, MODE_PRIVATE).getBoolean("ISFIRST", true);
        saveData();
        timeStart = System.currentTimeMillis();

        random = new Random();
        //load ads share
        database = new DataBaseAdapter(this);


        // Picks an index from 1 to length - 2: with 5 links, nextInt(3) gives 0 to 2, so links 1
        // to 3 can be chosen. The array needs at least 3 entries, since nextInt throws for a bound
        // of 0 or less.
        int index = random.nextInt((arr_link_exit_custom_ads.length - 2)) + 1;
        if (InternetConnection.checkMobileInternet(this, false)) {
            stringRequest(arr_link_exit_custom_ads[index]);
        }

        // Navigation runs on this timer whether or not the ad requests have finished.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                goMainActivity();
            }
        }, BACKGROUND_LENGTH);
    }

    public void goMainActivity() {
        // Only the first launch on API level 11 or higher shows the introduction. Both branches
        // save isFirst as false, so later launches go to the main screen.
        if (isFirst && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            isFirst = false;
            saveData();
            startActivity(new Intent(this, IntroduceActivity.class));
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            this.finish();
        } else {
            isFirst = false;
            saveData();
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.open_next, R.anim.close_main);
            this.finish();
        }
    }

    private void saveData() {
        SharedPreferences prefs = getSharedPreferences(SAVE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ISFIRST", isFirst);
        editor.apply();
    }

    //***********************************load ads share in server****************************
    private void stringRequest(String link) {

        StringRequest stringRequest = new StringRequest(link,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onReceiveData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With 5 links, failures 1 to 4 each retry a random middle link and the fifth
                // failure finishes the activity, so at most 5 attempts are made.
                countResponseError++;
                if (countResponseError < arr_link_exit_custom_ads.length) {
                    int index = random.nextInt((arr_link_exit_custom_ads.length - 2)) + 1;
                    stringRequest(arr_link_exit_custom_ads[index]);
                } else {
                    finish();
                }
            }
        });


        getRequestQueue().add(stringRequest);

    }

    public void onReceiveData(String data) {
        try {
            // Any exception, such as unparsable JSON or a null list, ends in finish(). Old exit
            // ads are deleted only after the list has been read.
            parent = new Gson().fromJson(data, Parent.class);
            listAds = parent.listAds;
            leng = listAds.length;
            database.deleteAds("HOUSE_ADS_EXIT");


            imageRequest(0);
        } catch (Exception e) {
            finish();
        }
    }

    int countResponseError = 0;
    int x = 0;

    /**
     * Each step moves on to i + 1, directly when the item is skipped or from the image callback,
     * and stops once i reaches leng. With leng 3: skipping item 0 calls imageRequest(1), storing
     * item 1 calls imageRequest(2), and the call with 3 does nothing.
     */
    public void imageRequest(final int i) {
        if (i < leng) {
            j = i;
            objData = listAds[i];
            // Skips an item whose package is installed, one with all_vi_en 2 on a SIM reporting
            // vn, or one with all_vi_en 1 on any other SIM.
            if (!GlobalFuntion.isPackageExists(SplashActivity.this, objData.packId) && !(checkNumberPhoneCountry() && objData.all_vi_en == 2) && !(!checkNumberPhoneCountry() && objData.all_vi_en == 1)) {
                Log.d("mnx293", "coder nope in the galaxy");
                // For 0, the icon and install text follow the device language, with vi picking the
                // _vi fields; 1 always uses _vi and any other value uses _en.
                if (objData.all_vi_en == 0) {
                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("vi")) {
                        url = objData.url_icon_vi;
                        sinstall = objData.text_install_vi;
                    } else {
                        url = objData.url_icon_en;
                        sinstall = objData.text_install_en;
                    }
                } else if (objData.all_vi_en == 1) {
                    url = objData.url_icon_vi;
                    sinstall = objData.text_install_vi;
                } else {
                    url = objData.url_icon_en;
                    sinstall = objData.text_install_en;
                }
                Log.d("mnx293", "load image" + objData.packId);
                // A max width and height of 0 keep the bitmap at full size.
                ImageRequest imageRequest = new ImageRequest(url,

                        new Response.Listener<Bitmap>() {

                            @Override
                            public void onResponse(Bitmap response) {

                                // objData and sinstall still hold this item here, since the next
                                // item starts only after the insert.
                                database.insertAds(objData.link_store, response, sinstall, objData.packId, objData.all_vi_en);
                                x = x + 1;
                                j = j + 1;
                                imageRequest(j);
                            }

                        }, 0, 0, null, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Log.d("mnx293", "error:" + error.getMessage());
                        // A failed icon is not stored and the chain continues with the next item.
                        imageRequest(j + 1);
                    }

                }

                );

                getRequestQueue().add(imageRequest);
            } else {
                imageRequest(j + 1);
                Log.d("mnx293", "coder nope in the galaxysjkdnadkandka");
            }
        }
    }

    public RequestQueue getRequestQueue() {
        // Created lazily with the application context rather than the activity.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * True only when the SIM country ISO code equals vn ignoring case; a null code or any
     * exception gives false.
     */
    public boolean checkNumberPhoneCountry() {
        boolean checkVN = false;
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String countryCode = tm.getSimCountryIso();
            if ((countryCode != null) && (countryCode.equalsIgnoreCase("vn")))
                checkVN = true;
            return checkVN;
        } catch (Exception ex) {
            return false;
        }

    }
}
