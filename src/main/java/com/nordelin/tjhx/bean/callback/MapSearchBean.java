/*
 * Represents one search hit that can be clustered on an AMap map. The ClusterItem methods expose
 * its position, title and identity straight from the stored fields.
 */
package com.nordelin.tjhx.bean.callback;

import com.amap.api.maps.model.LatLng;
import com.nordelin.tjhx.mvp.model.entity.LngLat;
import com.nordelin.tjhx.mvp.model.entity.cluster.ClusterItem;

public class MapSearchBean implements ClusterItem {
    private long uid;
    private String modelName;
    private String coverUrl;
    private LngLat lngLat;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public LngLat getLngLat() {
        return lngLat;
    }

    public void setLngLat(LngLat lngLat) {
        this.lngLat = lngLat;
    }

    @Override
    public LatLng getClusterPosition() {
        // LatLng takes latitude first, so lat is passed before lng. A new LatLng is built on every
        // call, and a null lngLat throws NullPointerException here.
        return new LatLng(lngLat.lat, lngLat.lng, false);
    }

    @Override
    public String getClusterTitle() {
        return modelName;
    }

    @Override
    public long getClusterHashCode() {
        // The uid doubles as the cluster hash, so two results with the same uid give the same
        // value.
        return uid;
    }
}
