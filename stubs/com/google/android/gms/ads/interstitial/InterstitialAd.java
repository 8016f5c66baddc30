// Stand-in for the newer Google Mobile Ads interstitial (an ad service, not served here): LoginActivity
// only declares a field of this type.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
