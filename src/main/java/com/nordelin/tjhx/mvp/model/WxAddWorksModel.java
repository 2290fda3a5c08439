/*
 * Looks up selectable works through BaseClient.getNordelinApi(), either by search key alone or for
 * a given customerId.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;

import java.util.List;

import rx.Observable;

/**
 * 微信-添加作品 模型
 */
public class WxAddWorksModel {

    /**
     * 获取可选作品
     *
     * @param searchKey 搜索关键字，为空则返回全部作品
     * @return 作品列表
     */
    public Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorks(String searchKey, boolean boss) {
        // The boss flag, missing from the Javadoc, picks the endpoint: true calls
        // getWxAvailableWorksForBoss and false calls getWxAvailableWorks. searchKey goes to either
        // unchanged.
        return boss ? BaseClient.getNordelinApi().getWxAvailableWorksForBoss(searchKey) : BaseClient.getNordelinApi().getWxAvailableWorks(searchKey);
    }

    /**
     * 获取可选作品（代客户） Boss端
     *
     * @param customerId 客户ID
     * @param searchKey 搜索关键字，为空则返回全部作品
     * @return 作品列表
     */
    public Observable<BaseNordelinResponse<List<WxAddWorkBean>>> getWxAvailableWorksCustomer(long customerId, String searchKey) {
        return BaseClient.getNordelinApi().getWxAvailableWorksCustomer(customerId, searchKey);
    }
}
