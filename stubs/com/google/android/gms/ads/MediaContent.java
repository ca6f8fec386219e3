// Stand-in for Google Mobile Ads SDK 20+ (not served); every request fails with no fill.
package com.google.android.gms.ads;

public interface MediaContent {
    float getAspectRatio();
}
