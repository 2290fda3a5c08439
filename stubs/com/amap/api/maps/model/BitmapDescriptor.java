// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a marker's picture; nothing is drawn here, so it keeps none.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
