// Stand-in for the ad service, which is not rebuilt here: it fills no ad: an ad error.
package l1;

public class a_2 {

    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    /** The error's message. */
    public String c() {
        return message;
    }
}
