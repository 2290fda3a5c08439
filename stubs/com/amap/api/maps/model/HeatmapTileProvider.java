// Stands in for AMap's 3D map SDK (com.amap.api:3dmap): a heat map of points; it keeps the points, draws nothing.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;

    private HeatmapTileProvider(List<LatLng> data) {
        this.data = data;
    }

    public List<LatLng> getData() {
        return data;
    }

    public static class Builder {
        private final List<LatLng> data = new ArrayList<>();

        public Builder data(Collection<LatLng> points) {
            data.addAll(points);
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(data);
        }
    }
}
