/*
 * Wraps a list of AdsBean entries, returned as stored and possibly null.
 */
package com.nordelin.tjhx.bean.callback;

import java.util.List;

public class GetAdsBean {
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }
}
