/*
 * Loads and shows a single interstitial ad whose app ID and ad-unit ID come from Firebase Remote
 * Config. loadAds must run before show. loadAds reads the two IDs, and initApp initialises the
 * Mobile Ads SDK, creates the ad and starts loading it. show only displays an ad that has finished
 * loading and otherwise just logs.
 */
package app.seltara.admob;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobAds {
    private InterstitialAd mInterstitialAd;
    private Context context;

    public AdmobAds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * The ad object is assigned before its unit ID is set and its request sent, so the null checks
     * that follow always find it set.
     */
    private final void initApp(String p_appID, String p_interstitialID) {
        MobileAds.initialize(this.context, p_appID);
        mInterstitialAd = new InterstitialAd(this.context);
        InterstitialAd interstitialAd = this.mInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdUnitId(p_interstitialID);
            InterstitialAd interstitialAd2 = this.mInterstitialAd;
            if (interstitialAd2 != null) {
                interstitialAd2.loadAd(new AdRequest.Builder().build());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
    }

    public final void loadAds() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        String string = instance.getString("appID_CF");
        Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"appID_CF\")");
        String string2 = instance.getString("interstitialADS_CF");
        Intrinsics.checkNotNullExpressionValue(string2, "remoteConfig.getString(\"interstitialADS_CF\")");
        // Any exception from setup is printed and dropped; if it happens before the ad object is
        // assigned, mInterstitialAd stays null and a later show throws.
        try {

            initApp(string, string2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when loadAds was never called or failed before
     * creating the ad; an ad that is still loading is skipped with a debug log, not waited for.
     */
    public final void show() {
        InterstitialAd interstitialAd = this.mInterstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        } else if (interstitialAd.isLoaded()) {
            InterstitialAd interstitialAd2 = this.mInterstitialAd;
            if (interstitialAd2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            interstitialAd2.show();
        } else {
            Log.d("isLoaded", "The interstitial wasn't loaded yet.");
        }
    }
}
