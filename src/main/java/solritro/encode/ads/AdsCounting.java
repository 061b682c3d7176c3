/*
 * Builds a banner ad for the given activity, sends one request that lists several devices as test
 * devices, and adds the banner to a container the caller passes in. If the request fails, the
 * banner is taken back out of that container.
 */
package solritro.encode.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import solritro.encode.createsecretcode.R;

public class AdsCounting {
    Activity activity;

    public AdsCounting(Activity activity) {
        this.activity = activity;
    }

    public void showAdsBanner(final LinearLayout ll_ads_mainframe){
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(activity.getResources().getString(R.string.id_admob_banner));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("BA744A65B7AFA21A7A364031D16915A6").addTestDevice("E5167AF15D45AE22E66CCDDF618CFC4D")
                .addTestDevice("D3CF1F805E9C1E3BF2C75731AAE06B67").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure the banner is removed, so the container does not keep an empty ad
                // view.
                ll_ads_mainframe.removeView(adView);
            }
        });
        ll_ads_mainframe.addView(adView);
        ll_ads_mainframe.setHorizontalScrollBarEnabled(true);
    }

}
