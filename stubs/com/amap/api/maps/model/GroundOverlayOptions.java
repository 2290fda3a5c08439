// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a picture laid over a box of the map.
package com.amap.api.maps.model;

public final class GroundOverlayOptions {
    private LatLngBounds bounds;
    private boolean visible = true;

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        return this;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public GroundOverlayOptions zIndex(float zIndex) {
        return this;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public boolean isVisible() {
        return visible;
    }
}
