/*
 * Runs searches through three SealsClient endpoints, getSearchNew, getTbSearchNew and
 * getJDSearchNew. Each takes the caller's map unchanged and returns an AllProductsBean Observable.
 * Apart from the shared leading arguments, every query value travels in that map, and this class
 * adds none.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class SearchResultModel {

    private String sign;

    //获取所有商品,联盟
    public Observable<AllProductsBean> getSearch(HashMap<String, String> map) {
        return SealsClient.getSeals().getSearchNew("", "", "", ToolUtils.getAESCode(),"", SealsApplication.TOKEN, map);
    }

    //获取淘宝商品
    public Observable<AllProductsBean> getTbSearch(HashMap<String, String> map) {
        // Takes the same map type as getSearch; the only difference is which API method it calls.
        return SealsClient.getSeals().getTbSearchNew("", "", "", ToolUtils.getAESCode(),"", SealsApplication.TOKEN, map);
    }

    //获取京东商品,联盟
    public Observable<AllProductsBean> getJDSearch(HashMap<String, String> map) {
        return SealsClient.getSeals().getJDSearchNew("", "", "", ToolUtils.getAESCode(),"", SealsApplication.TOKEN, map);
    }
}
