/*
 * Looks up works available when adding them for a given customer, passing customerId and searchKey
 * to BaseClient.getNordelinApi().getWxAvailableWorksCustomer. WxAddWorksModel has an identical
 * method beside its own non-customer lookup.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;

import java.util.List;

import rx.Observable;

/**
 * 微信-添加作品（代客户） 模型
 */
public class WxAddWorksCustomerModel {

    /**
     * 获取可选作品
     *
     * @param customerId 客户ID
     * @param searchKey 搜索关键字，为空则返回全部作品
     * @return 作品列表
     */
    public Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksCustomer(long customerId, String searchKey) {
        return BaseClient.getNordelinApi().getWxAvailableWorksCustomer(customerId, searchKey);
    }
}
