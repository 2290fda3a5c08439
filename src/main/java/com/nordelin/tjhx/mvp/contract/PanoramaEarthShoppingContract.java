/*
 * Declares the panorama-earth shopping MVP pair: goods are listed from a HashMap of String
 * parameters, and a single good's url is requested by product id, coupon price, type and invite
 * code, all Strings.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodUrlBean;
import com.nordelin.tjhx.bean.callback.PanoramaEarthGoodsBean;

import java.util.HashMap;

public interface PanoramaEarthShoppingContract {

    interface Presenter extends BasePresenter {
        //全景地图获取商品list
        void getPanoramaEarthGoods(HashMap<String, String> map);

        //全景地图获取商品url
        void getPanoramaEarthGoodUrl(String productId, String couponPrice, String type, String inviteCode);
    }

    /**
     * The url result passes back the type sent with the request, so the view can tell which kind
     * of link arrived.
     */
    interface View extends BaseView {
        //设置全景地图商品列表
        void getPanoramaEarthGoodsRet(PanoramaEarthGoodsBean panoramaEarthGoodsBean);

        //设置全景地图商品url
        void getPanoramaEarthGoodUrlRet(String type, PanoramaEarthGoodUrlBean panoramaEarthGoodUrlBean);

    }
}
