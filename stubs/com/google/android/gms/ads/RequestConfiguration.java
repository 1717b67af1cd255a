// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package com.google.android.gms.ads;

public class RequestConfiguration {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
