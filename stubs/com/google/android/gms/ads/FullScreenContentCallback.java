// Stand-in for the ad service, which is not rebuilt here: it fills no ad: callbacks of
// a full-screen ad, which the stand-in never shows.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
