// Stand-in for the ad service, which is not rebuilt here: it fills no ad: the error
// that reports a load without an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    private final int code;

    public LoadAdError(int code, String message) {
        super(message);
        this.code = code;
    }

    public String getDomain() {
        // Fixed text, unlike the library's SDK domain.
        return "stand-in";
    }

    public int getCode() {
        return code;
    }
}
