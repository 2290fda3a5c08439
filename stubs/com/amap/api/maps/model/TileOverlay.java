// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a tile overlay the map keeps until it is removed.
package com.amap.api.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<TileOverlay> owner;
    private boolean visible;

    /** Made by AMap.addTileOverlay, which keeps it in owner. */
    public TileOverlay(List<TileOverlay> owner, TileOverlayOptions options) {
        this.owner = owner;
        visible = options.visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        owner.remove(this);
    }
}
