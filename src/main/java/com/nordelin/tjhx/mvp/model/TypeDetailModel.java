/*
 * Loads product lists into AllProductsBean from several Seals client endpoints. Each method passes
 * a caller-built params map after the same fixed leading arguments, the current AES code and the
 * login TOKEN. The endpoint called is the only difference between the methods.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class TypeDetailModel {

    public Observable<AllProductsBean> getTypeDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getTypeDetail2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getProductListByLableId(HashMap<String, String> params) {
        return SealsClient.getSeals().getProductListByLableId2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getTbProductListByLableId(HashMap<String, String> params) {
        // Forwards to getTbRecommendSearchProductList, not to the client's
        // getTbProductListByLableId, which getTbTypeDetail below calls instead.
        return SealsClient.getSeals().getTbRecommendSearchProductList("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getTbTypeDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getTbProductListByLableId("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getTb99TypeDetail(HashMap<String, String> params) {
        // Calls getFreePostageProductList with the same params map.
        return SealsClient.getSeals().getFreePostageProductList("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getJDTypeDetail(HashMap<String, String> params) {
        // Uses the JD search endpoint. getJDSelectDetail below differs only in calling
        // getJDSelectListBySearch.
        return SealsClient.getSeals().getJDProductListBySearch("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<AllProductsBean> getJDSelectDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getJDSelectListBySearch("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);

    }

}
