// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): one point of a multi-point overlay.
package com.amap.api.maps.model;

public class MultiPointItem {
    private final LatLng latLng;

    public MultiPointItem(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
