// Stand-in for the ad service, which is not rebuilt here: it fills no ad: an
// interstitial load always reports a failure, so no interstitial is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    /** Loads an interstitial for the ad unit and reports to the callback. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        // Always fails at once; the library loads asynchronously and can deliver an ad.
        callback.onAdFailedToLoad(new LoadAdError(3, "No ad: the ad service is a stand-in."));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the interstitial over the activity. */
    public abstract void show(Activity activity);
}
