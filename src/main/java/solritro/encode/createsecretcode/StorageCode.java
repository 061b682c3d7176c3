/*
 * Lists stored messages in a RecyclerView with a banner ad, and closes on the home button after
 * showing an interstitial ad when one is loaded. Messages are read from the database into
 * arr_allmess before the adapter is built. Every close path goes through actionBeforeCloseAds,
 * called directly or from the interstitial's onAdClosed, so the screen finishes only after a shown
 * ad is dismissed.
 */
package solritro.encode.createsecretcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import solritro.encode.adapter.StorageMesAdapter;
import solritro.encode.database.DataBaseAdapter;
import solritro.encode.utils.GlobalFuntion;
import solritro.encode.utils.GlobalValue;
import solritro.encode.utils.SoundApp;

import java.util.ArrayList;

public class StorageCode extends Activity implements View.OnClickListener {
    RecyclerView rev_storage;
    ArrayList<ObjMessage> arr_allmess = new ArrayList<>();
    DataBaseAdapter database;
    StorageMesAdapter adapter;
    SoundApp sound;
    LinearLayoutManager mLayoutManager;
    AdView adView;
    InterstitialAd interstitialADMOB;
    /**
     * Set once the interstitial is shown, so a later home tap finishes at once.
     */
    boolean isshow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.storage_code_activity);
        loadBanner();
        loadInterstitialAds();
        sound = new SoundApp(getApplicationContext(), R.raw.mmm);
        database = new DataBaseAdapter(this);

        findViewById(R.id.txt_home).setOnClickListener(this);
        // Loads the messages before the adapter is created, so the first layout shows them.
        getData();
        adapter = new StorageMesAdapter(arr_allmess);
        rev_storage = (RecyclerView) findViewById(R.id.rev_storagecode);
        // Item changes do not change the list's own size, so RecyclerView need not measure itself
        // again.
        rev_storage.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rev_storage.setLayoutManager(mLayoutManager);
        rev_storage.setAdapter(adapter);


    }


    /**
     * Reads ids 1 to getcount() and keeps only non-null rows that have a message: a count of 3
     * asks for ids 1, 2 and 3.
     */
    public void getData() {
        int count = database.getcount();
        for (int i = 1; i <= count; i++) {
            ObjMessage obj = database.getMessageStorage(i);
            if (obj != null && obj.getMessage() != null)
                arr_allmess.add(obj);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_home:
                showIntestitialAds();
                break;


        }

    }

    //BANNER
    public void loadBanner() {
        final LinearLayout lay_ads = (LinearLayout) findViewById(R.id.storage_ads_layout);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.id_admob_banner));
        // addTestDevice makes the listed devices receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice(GlobalValue.ID_TESTDEVICE).build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });

        // The banner enters the layout only once an ad has loaded. Calling removeAllViews first
        // means a reload never adds it twice, which addView would reject for a view that already
        // has a parent.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                lay_ads.removeAllViews();
                lay_ads.addView(adView);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    //INTERSTITIAL
    private void loadInterstitialAds() {
        // When this is false, interstitialADMOB stays null and the home button finishes directly.
        if (GlobalFuntion.isshowAdsInterstitial())
            loadInterstitialADMOB(StorageCode.this, getResources().getString(R.string.id_admob_interstitial));
    }

    private void loadInterstitialADMOB(final Activity activity, String admobID) {
        interstitialADMOB = new InterstitialAd(activity);
        interstitialADMOB.setAdUnitId(admobID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("BA744A65B7AFA21A7A364031D16915A6").addTestDevice("E5167AF15D45AE22E66CCDDF618CFC4D").addTestDevice("D3CF1F805E9C1E3BF2C75731AAE06B67").addTestDevice("825272065A1C3A54DA453D3B22442654").build();
        interstitialADMOB.loadAd(adRequest);
        // Closing a shown ad is what finishes the screen.
        interstitialADMOB.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                actionBeforeCloseAds();
            }
        });
    }

    /**
     * If the ad is not yet shown and is loaded, show it and wait for onAdClosed; if it is not
     * loaded, or was already shown, finish at once.
     */
    private void showIntestitialAds() {
        if (!isshow) {
            if (interstitialADMOB != null && interstitialADMOB.isLoaded()) {
                isshow = true;
                interstitialADMOB.show();
                GlobalFuntion.stopInterstitial();
            } else
                actionBeforeCloseAds();
        } else
            actionBeforeCloseAds();

    }

    private void actionBeforeCloseAds() {

        goHome();
    }


    public void goHome() {
        finish();

    }


}
