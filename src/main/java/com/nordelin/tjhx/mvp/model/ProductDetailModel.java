/*
 * Wraps the Seals client's product requests as RxJava Observables: detail, the collected flag,
 * share content and recommended lists, for both the general and the Pdd endpoints. No method
 * builds a request itself. Each one passes three empty strings, a value from
 * ToolUtils.getAESCode(), another empty string, SealsApplication.TOKEN and the caller's params map
 * straight to the matching SealsClient.getSeals() method. The AES code and token are read again on
 * every call, so a token set after login reaches later requests without rebuilding the model.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class ProductDetailModel {

    /**
     * params goes over unchanged and unchecked, and this class adds no keys of its own. Every
     * query value the endpoint needs must already be in the map.
     */
    public Observable<ProductDetailBean> getProductDetail(HashMap<String, String> params) {
        return SealsClient.getSeals()
                .getProductDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<CommonBean> setProductCollected(HashMap<String, String> params) {
        return SealsClient.getSeals()
                .setProductCollected("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<ProductShareBean> getShareContent(HashMap<String, String> params) {
        return SealsClient.getSeals().getShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getRecommendProducts(HashMap<String, String> params) {
        return SealsClient.getSeals()
                .getRecommendProducts("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<ProductDetailBean> getPddProductDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getPddProductDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<PddProductShareBean> getPddShareContent(HashMap<String, String> params) {
        return SealsClient.getSeals().getPddShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getPddRecommendProducts(HashMap<String, String> params) {
        return SealsClient.getSeals().getPddRecommendProducts("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
