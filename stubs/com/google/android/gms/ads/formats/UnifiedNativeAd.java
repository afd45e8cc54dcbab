// Stand-in for the Google Mobile Ads SDK, an ad service that is not served here.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        // A fixed headline, unlike the SDK, which gives the loaded ad's own.
        return "Ad";
    }
}
