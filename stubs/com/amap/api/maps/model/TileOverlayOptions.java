// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): what a new tile overlay is to be.
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    TileProvider tileProvider;
    boolean visible = true;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        tileProvider = provider;
        return this;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
