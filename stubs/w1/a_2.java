// Stand-in for the ad service, which is not rebuilt here: it fills no ad: an
// interstitial load always reports a failure, so no interstitial is ever made.
package w1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import l1.l_2;
import l1.m_2;

public abstract class a_2 {

    /** Loads an interstitial for the ad unit and reports to the callback. */
    public static void a(Context context, String adUnitId, AdRequest adRequest, b_2 callback) {
        callback.a(new m_2("No ad: the ad service is a stand-in."));
    }

    /** Sets the full-screen callbacks. */
    public abstract void b(l_2 callback);

    /** Shows the interstitial over the activity. */
    public abstract void d(Activity activity);
}
