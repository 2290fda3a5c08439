// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a marker the map keeps (position, object) until
// it is removed; nothing is drawn, so neither its angle nor an info window shows.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private Object object;

    /** Made by AMap.addMarker, which keeps it in owner. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
    }

    public void setRotateAngle(float angle) {
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }

    public void destroy() {
        remove();
    }
}
