// Stand-in for the ad service, which is not rebuilt here: it fills no ad: the banner
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing; the library fetches a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
