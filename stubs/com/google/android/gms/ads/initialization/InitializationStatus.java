// Stand-in for Google Mobile Ads SDK 20+ (not served); every request fails with no fill.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
