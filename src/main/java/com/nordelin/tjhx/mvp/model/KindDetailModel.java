/*
 * Fetches product lists through SealsClient, either by type detail or by label id. Both call the
 * 2_4_5 methods with the same fixed leading arguments, ToolUtils.getAESCode() and
 * SealsApplication.TOKEN, before the caller's parameter map.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class KindDetailModel {

    /**
     * 列表接口
     * @param param
     * @return
     */
    public Observable<AllProductsBean> getTypeDetail(HashMap<String, String> param){
        return SealsClient.getSeals().getTypeDetail2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,param);
    }

    /**
     * 根据标签id获取商品
     * @param param
     * @return
     */
    public Observable<AllProductsBean> getProductListByLableId(HashMap<String, String> param){
        // Returns the same AllProductsBean type as getTypeDetail.
        return SealsClient.getSeals().getProductListByLableId2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN,param);
    }

}
