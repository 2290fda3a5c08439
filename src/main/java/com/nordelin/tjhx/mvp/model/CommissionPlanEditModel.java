/*
 * Creates or edits a commission plan through BaseClient's API. Editing takes the plan id first,
 * then the same five fields in the same order.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class CommissionPlanEditModel {

    public Observable<BaseNordelinResponse> newCommissionPlan(String name, double rebate_ratio, String bizType, String productIds, String userUids) {
        // productIds and userUids are each sent as one string, so joining several ids happens
        // before this call. rebate_ratio is a double sent unchanged.
        return BaseClient.getNordelinApi().newCommissionPlan(name, rebate_ratio, bizType, productIds, userUids);
    }

    public Observable<BaseNordelinResponse> editCommissionPlan(long planed, String name, double rebate_ratio, String bizType, String productIds, String userUids) {
        return BaseClient.getNordelinApi().editCommissionPlan(planed, name, rebate_ratio, bizType, productIds, userUids);
    }
}
