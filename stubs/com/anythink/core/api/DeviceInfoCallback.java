// Stand-in for the TopOn (AnyThink) ad SDK (not served); it serves no ads.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
