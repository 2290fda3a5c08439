/*
 * Holds a long id, a charge string and three lists: serve ranges and styles as TagEntity items,
 * and serve regions as ServeRegionBean items. The accessors return the stored lists themselves, so
 * edits made through a getter change this bean.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.mvp.model.entity.TagEntity;

import java.util.List;

public class DesignQuoteBean {

    private long id;
    /**
     * The charge is text, not a number, and no parsing happens here.
     */
    private String charge;
    private List<TagEntity> serveRanges;
    private List<ServeRegionBean> serveRegions;
    private List<TagEntity> serveStyles;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public List<TagEntity> getServeRanges() {
        return serveRanges;
    }

    public void setServeRanges(List<TagEntity> serveRanges) {
        this.serveRanges = serveRanges;
    }

    public List<ServeRegionBean> getServeRegions() {
        return serveRegions;
    }

    public void setServeRegions(List<ServeRegionBean> serveRegions) {
        this.serveRegions = serveRegions;
    }

    public List<TagEntity> getServeStyles() {
        return serveStyles;
    }

    public void setServeStyles(List<TagEntity> serveStyles) {
        this.serveStyles = serveStyles;
    }


}
