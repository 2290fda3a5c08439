/*
 * Places a paid data plan recharge for a number of months and queries the trade state of an order
 * by id, both through the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class DataPlanPayModel {

    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRecharge(int months, double payInCash){
        return BaseClient.getNordelinApi().dataPlanRecharge(months, payInCash);
    }

    public Observable<BaseNordelinResponse<TradeStateBean>> dataPlanRechargeOrderQuery(long orderId){
        return BaseClient.getNordelinApi().dataPlanRechargeOrderQuery(orderId);
    }
}
