package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BindingProductBean;

import java.util.List;

import rx.Observable;

/**
 * 微信-绑定商品 模型
 */
public class WxBindableGoodsModel {

    /**
     * 获取可选商品列表
     *
     * @param pageNum  页码
     * @param pageSize 页的大小
     * @return 商品列表
     */
    public Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoods(int pageNum, int pageSize, boolean boss) {
        // boss picks the endpoint; pageNum and pageSize pass through unchecked.
        return boss ? BaseClient.getNordelinApi().getWxAvailableGoodsForBoss(pageNum, pageSize) : BaseClient.getNordelinApi().getWxAvailableGoods(pageNum, pageSize);
    }

    /**
     * 获取可选商品列表 Boss端
     *
     * @param customerId 客户ID
     * @param pageNum    页码
     * @param pageSize   页的大小
     * @return 商品列表
     */
    public Observable<BaseNordelinResponse<List<BindingProductBean>>> getWxAvailableGoodsCustomer(long customerId, int pageNum, int pageSize) {
        // The customer variant takes no boss flag and always calls a single endpoint.
        return BaseClient.getNordelinApi().getWxAvailableGoodsCustomer(customerId, pageNum, pageSize);
    }
}
