package com.nordelin.tjhx.mvp.model.entity.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point that ClusterOverlay can group with its neighbours.
 */
public interface ClusterItem {
    LatLng getClusterPosition();

    String getClusterTitle();

    /**
     * Identifies the item; a one-item cluster's rendered icon is cached under it.
     */
    long getClusterHashCode();
}
