// Stand-in for the ad service, which is not rebuilt here: it fills no ad: the error
// that reports a load without an ad.
package l1;

public class m_2 extends a_2 {

    public m_2(String message) {
        super(message);
    }
}
