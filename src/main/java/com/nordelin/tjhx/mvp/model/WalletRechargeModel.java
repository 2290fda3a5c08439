/*
 * Covers a wallet top-up through BaseClient.getNordelinApi(): list the packages, request a WeChat
 * unified order for a chosen package, then query an order's state by trade number. The methods
 * hold no state, so the caller carries the package ID into the order request and supplies the
 * trade number to the status query.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.OrderStateBean;
import com.nordelin.tjhx.bean.callback.RechargePackageBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBean;

import java.util.List;

import rx.Observable;

/**
 * 充值 Model
 */
public class WalletRechargeModel {

    /**
     * 获取充值套餐列表
     *
     * @return 充值套餐列表
     */
    public Observable<BaseNordelinResponse<List<RechargePackageBean>>> getRechargePackages() {
        return BaseClient.getNordelinApi().getRechargePackages();
    }

    /**
     * 获取微信支付统一下单信息（交易类型固定为 APP）
     *
     * @param rechargePackageId 充值套餐ID
     * @param customerId 客户ID
     * @param openid 微信用户openid
     * @return 统一下单信息
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBean>> getWechatUnifiedOrder(long rechargePackageId, long customerId, String openid) {
        return BaseClient.getNordelinApi().getWechatUnifiedOrder(rechargePackageId, customerId, "APP", openid);
    }

    /**
     * 查询充值订单是否支付成功
     *
     * @param tradeNo 交易号
     * @return 查询结果
     */
    public Observable<BaseNordelinResponse<OrderStateBean>> getOrderStatus(String tradeNo) {
        return BaseClient.getNordelinApi().getOrderStatus(tradeNo);
    }

}
