/*
 * Holds one group built by ClusterOverlay: a centre fixed at construction, the items in the order
 * they were added, and the marker the overlay attaches after drawing. The package-private methods
 * serve the overlay; outside code reads only the count and the item list.
 */
package com.nordelin.tjhx.mvp.model.entity.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Items grouped around the position of the first of them, and the marker that shows them.
 */
public class Cluster {
    private final LatLng mCenter;
    private final List<ClusterItem> mClusterItems = new ArrayList<>();
    private Marker mMarker;

    Cluster(LatLng center) {
        mCenter = center;
    }

    void addClusterItem(ClusterItem item) {
        mClusterItems.add(item);
    }

    LatLng getCenter() {
        return mCenter;
    }

    Marker getMarker() {
        return mMarker;
    }

    void setMarker(Marker marker) {
        mMarker = marker;
    }

    public int getClusterCount() {
        return mClusterItems.size();
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<ClusterItem> getClusterItems() {
        return mClusterItems;
    }
}
