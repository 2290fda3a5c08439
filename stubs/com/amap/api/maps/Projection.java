// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): screen points and map points of the current camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /**
     * This projection leaves out tilt and bearing, which the SDK's projection takes into account.
     * The stub's camera keeps both at zero.
     */
    public Point toScreenLocation(LatLng p) {
        double scale = AMap.worldSize(map.getCameraPosition().zoom);
        LatLng c = map.getCameraPosition().target;
        return new Point((int) Math.round((AMap.x(p) - AMap.x(c)) * scale + map.width() / 2.0),
                (int) Math.round((AMap.y(p) - AMap.y(c)) * scale + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = AMap.worldSize(map.getCameraPosition().zoom);
        LatLng c = map.getCameraPosition().target;
        return AMap.latLng(AMap.x(c) + (p.x - map.width() / 2.0) / scale, AMap.y(c) + (p.y - map.height() / 2.0) / scale);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(map.width(), 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, map.height()));
        LatLng nearRight = fromScreenLocation(new Point(map.width(), map.height()));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
