// Stand-in for Google Mobile Ads SDK 20+ (not served); every request fails with no fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; with no fill it is never started. */
public class AdActivity extends Activity {
}
