// Stand-in for the ad service, which is not rebuilt here: it fills no ad.
package adoptions;

import com.google.android.gms.ads.RequestConfiguration;

public class NativeAdOptions {

    public static class Builder {
        public Builder setRequestConfiguration(RequestConfiguration requestConfiguration) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
