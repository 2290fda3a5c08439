/*
 * Reads data plan details in two result shapes and places plan purchases paid offline, each call
 * going straight to the shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean;
import com.nordelin.tjhx.bean.callback.DataPlanDetailBean2;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;

import rx.Observable;

public class DataPlanModel {

    public Observable<BaseNordelinResponse<DataPlanDetailBean>> getDataPlanDetail(){
        return BaseClient.getNordelinApi().getDataPlanDetail();
    }

    /**
     * Same argument-free request as getDataPlanDetail, but the response is parsed into
     * DataPlanDetailBean2.
     */
    public Observable<BaseNordelinResponse<DataPlanDetailBean2>> getDataPlanDetail2(){
        return BaseClient.getNordelinApi().getDataPlanDetail2();
    }


    /**
     * 套餐购买 线下收款
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> dataPlanRechargeOffline(int months, double payInCash){
        // Returns the same order type as the online dataPlanRecharge.
        return BaseClient.getNordelinApi().dataPlanRechargeOffline(months, payInCash);
    }

}
