// Stand-in for Google Mobile Ads SDK 20+ (not served); every request fails with no fill.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
