/*
 * Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: called members
 * only. It carries no data, since the stand-in ad views load nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {
        /**
         * This stub drops the id, unlike the real Builder, which records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
