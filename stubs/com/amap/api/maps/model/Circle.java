// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a circle the map keeps, its centre and radius in metres.
package com.amap.api.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
