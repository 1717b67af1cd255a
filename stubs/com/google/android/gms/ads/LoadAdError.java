// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getDomain() {
        return "stand-in";
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
