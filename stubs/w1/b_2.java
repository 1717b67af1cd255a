// Stand-in for the ad service, which is not rebuilt here: it fills no ad: callbacks of
// an interstitial load.
package w1;

import l1.m_2;

public abstract class b_2 {

    /** Failed to load. */
    public void a(m_2 loadError) {
    }

    /** Loaded. */
    public void b(a_2 interstitialAd) {
    }
}
