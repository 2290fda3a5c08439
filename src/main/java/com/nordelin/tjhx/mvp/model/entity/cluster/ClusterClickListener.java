package com.nordelin.tjhx.mvp.model.entity.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {
    /**
     * A cluster's marker was tapped; clusterItems are the items it groups.
     */
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
