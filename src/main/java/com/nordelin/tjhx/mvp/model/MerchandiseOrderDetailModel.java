/*
 * Groups requests for one merchandise order by its numeric order id: buyer and merchant detail
 * reads, the merchant's pick-up, confirm and ship actions, and WeChat payment calls. All go
 * through BaseClient's API with the id unchanged. The action calls return an untyped
 * BaseNordelinResponse, while the reads carry a bean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseOrderBean;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class MerchandiseOrderDetailModel {

    /**
     * 商品订单详情
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchandiseOrderDetail(long orderId) {
        return BaseClient.getNordelinApi().getMerchandiseOrderDetail(orderId);
    }

    /**
     * 获取商家商品订单详情
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse<MerchandiseOrderBean>> getMerchantMerchandiseOrderDetail(long orderId) {
        // Uses the same order id and MerchandiseOrderBean type as the buyer read, but calls the
        // merchant endpoint.
        return BaseClient.getNordelinApi().getMerchantMerchandiseOrderDetail(orderId);
    }

    /**
     * 商家自提商品订单
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse> pickMerchandiseOrder(long orderId) {
        // The pick, confirm and send calls each pass only the order id and return no typed data,
        // so callers judge the outcome from BaseNordelinResponse itself.
        return BaseClient.getNordelinApi().pickMerchandiseOrder(orderId);
    }

    /**
     * 商家确认商品订单
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse> recvMerchandiseOrder(long orderId) {
        return BaseClient.getNordelinApi().recvMerchandiseOrder(orderId);
    }

    /**
     * 商品订单发货
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse> sendMerchandiseOrder(long orderId) {
        return BaseClient.getNordelinApi().sendMerchandiseOrder(orderId);
    }

    /**
     * 商品微信统一下单v2
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> getWechatMerchandiseUnifiedOrder(long orderId) {
        // Returns UnifiedOrderBeanV2 for this order; merchandiseUnifiedOrderQuery below reads the
        // payment state for the same order id.
        return BaseClient.getNordelinApi().getWechatMerchandiseUnifiedOrder(orderId);
    }

    /**
     * 查询订单支付状态
     * @param orderId
     * @return
     */
    public Observable<BaseNordelinResponse<TradeStateBean>> merchandiseUnifiedOrderQuery(long orderId) {
        // Reads TradeStateBean for the order; nothing here polls or repeats the query.
        return BaseClient.getNordelinApi().merchandiseUnifiedOrderQuery(orderId);
    }
}
