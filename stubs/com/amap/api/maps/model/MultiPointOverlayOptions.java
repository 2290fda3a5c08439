// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): what a new multi-point overlay is to be.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MultiPointOverlayOptions {
    List<MultiPointItem> items = new ArrayList<>();

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        return this;
    }

    public MultiPointOverlayOptions setMultiPointItems(List<MultiPointItem> items) {
        this.items = items;
        return this;
    }
}
