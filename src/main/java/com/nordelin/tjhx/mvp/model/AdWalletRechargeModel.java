/*
 * Starts an ad wallet recharge for an amount and queries a recharge's trade state, each by
 * forwarding to the shared API client unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class AdWalletRechargeModel{

    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> adRecharge(double rechargeAmount){
        return BaseClient.getNordelinApi().adRecharge(rechargeAmount);
    }

    /**
     * The query is keyed by transactionId, a long, not by the amount that was recharged.
     */
    public Observable<BaseNordelinResponse<TradeStateBean>> adRechargeOrderQuery(long transactionId){
        return BaseClient.getNordelinApi().adRechargeOrderQuery(transactionId);
    }
}
