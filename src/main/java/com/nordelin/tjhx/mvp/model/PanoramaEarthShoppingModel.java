/*
 * Gets a goods URL and a goods listing from the SealsClient API and returns each as a Single.
 * Unlike the other SealsClient calls above, no token or ToolUtils code is added.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;

import java.util.HashMap;

import rx.Single;

public class PanoramaEarthShoppingModel {
    public Single<PanoramaEarthGoodUrlBean> getPanoramaEarthGoodUrl(String productId, String couponPrice, String type, String inviteCode) {
        return SealsClient.getSeals().getPanoramaEarthGoodUrl(productId, couponPrice, type, inviteCode);
    }

    /**
     * The form map is forwarded as given, and nothing is added to it.
     */
    public Single<PanoramaEarthGoodsBean> getPanoramaEarthGoods(HashMap<String, String> form) {
        return SealsClient.getSeals().getPanoramaEarthGoods(form);
    }
}
