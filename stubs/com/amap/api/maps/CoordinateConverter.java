// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): converts a point of another system to the map's. Here the
// positions (setting tjhx.location), the places and the map share one system, so a point stays as it is.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS}

    private LatLng coord;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
