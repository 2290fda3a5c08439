/*
 * Describes one map overlay: an id, a business type, a url, two corner points, a stacking order
 * and a visibility flag. Every member just reads or writes its field.
 */
package com.nordelin.tjhx.bean.callback;

public class MapOverlayBean {
    private long id;
    private String bizType;
    private String url;
    /**
     * Each corner is a bare double array. Nothing checks its length or which index holds which
     * coordinate, so writers and readers must agree on the layout.
     */
    private double[] northEast;
    private double[] southWest;
    private int zIndex;
    private boolean visible;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double[] getNorthEast() {
        return northEast;
    }

    public void setNorthEast(double[] northEast) {
        this.northEast = northEast;
    }

    public double[] getSouthWest() {
        return southWest;
    }

    public void setSouthWest(double[] southWest) {
        this.southWest = southWest;
    }

    /**
     * The accessor names use a lower-case z after get and set, following the field name rather
     * than the usual capitalised form.
     */
    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
