/*
 * Fetches JD product detail and share content through the Seals client, with the argument pattern
 * of the other Seals models: a per-call AES code, the current token and the caller's params.
 * Detail comes back as ProductDetailTbBean, the type the Taobao model also uses.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Describe: 京东商品详情——model
 */
public class ProductJDDetailModel {
    public Observable<ProductDetailTbBean> getProductDetail(HashMap<String, String> params) {
        return SealsClient.getSeals().getProductJDDetail("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }

    public Observable<ProductShareBean> getShareContent(HashMap<String, String> params) {
        return SealsClient.getSeals().getJDShareContent("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, params);
    }
}
