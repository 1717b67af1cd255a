// Stand-in for the ad service, which is not rebuilt here: it fills no ad: callbacks of
// a full-screen ad, which the stand-in never shows.
package l1;

public abstract class l_2 {

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
