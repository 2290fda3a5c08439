// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): how the map follows the device's position. Types 0 and 1
// locate once, the others every interval; types 1 to 4 move the camera to the position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType = 4;
    private long interval = 2000;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
