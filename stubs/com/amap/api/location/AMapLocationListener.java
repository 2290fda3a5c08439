// Stands in for AMap's location SDK (com.amap.api:location): the listener a location client answers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
