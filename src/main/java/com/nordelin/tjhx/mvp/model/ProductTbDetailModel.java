/*
 * Forwards Taobao product requests to the Seals client and returns its Observables without mapping
 * them. The requests cover detail and banner, share content, recommendations, coupons and two id
 * lookups. Each method passes three empty strings, a ToolUtils.getAESCode() value taken at call
 * time, an empty string, SealsApplication.TOKEN and the caller's params. None of them validates or
 * adds to the params map, so the keys each endpoint expects must already be in it.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Describe: 淘宝商品详情——model
 */
public class ProductTbDetailModel {
    public Observable<ProductDetailTbBean> getProductDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getProductTbDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<ProductShareBean> getShareContent(HashMap<String, String> params) {
        return SealsClient.getSeals().getTbShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getRecommendProducts(HashMap<String, String> params) {
        return SealsClient.getSeals().getTbRecommendProducts("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<TbCouponBean> getTbCouponDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getTbCouponDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    /**
     * Returns the same ProductDetailTbBean type as getProductDetail but calls the separate
     * getProductTbDetailBanner client method.
     */
    public Observable<ProductDetailTbBean> getProductDetailBanner(HashMap<String, String> params) {
        return SealsClient.getSeals().getProductTbDetailBanner("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    /**
     * The Sid/Rid result comes back as TaobaoSidAndRidBean. Nothing here ties it to
     * getTaoBaoProductByTaobaoId, so any chaining between the two lookups is left to the caller.
     */
    public Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(HashMap<String, String> params) {
        return SealsClient.getSeals().findTaoBaoSidAndRidApi("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<TaobaoProductDetailBean> getTaoBaoProductByTaobaoId(HashMap<String, String> params) {
        return SealsClient.getSeals().getTaoBaoProductByTaobaoId("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
