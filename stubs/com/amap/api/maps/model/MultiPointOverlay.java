// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): many points the map keeps until they are removed.
package com.amap.api.maps.model;

import java.util.List;

public final class MultiPointOverlay {
    private final List<MultiPointOverlay> owner;
    private final List<MultiPointItem> items;

    /** Made by AMap.addMultiPointOverlay, which keeps it in owner. */
    public MultiPointOverlay(List<MultiPointOverlay> owner, MultiPointOverlayOptions options) {
        this.owner = owner;
        items = options.items;
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void remove() {
        owner.remove(this);
    }
}
