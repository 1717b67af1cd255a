// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to start: the stand-in has no ad service behind it. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
