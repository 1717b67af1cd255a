// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** An adaptive banner size for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width, unlike the library.
        return new AdSize();
    }
}
