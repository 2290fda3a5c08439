/*
 * Thin wrapper that hands commission plan requests straight to the shared API object from
 * BaseClient and adds no logic of its own.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class CommissionPlansModel {
    public Observable<BaseNordelinResponse<Pagelist<CommissionPlanBean>>> getCommissionPlans(String keyword, int page, int size){
        return BaseClient.getNordelinApi().getCommissionPlans(keyword, page, size);
    }

    /**
     * Deletes by id and returns a response typed with CommissionPlanBean; nothing here checks the
     * id.
     */
    public Observable<BaseNordelinResponse<CommissionPlanBean>> deleteCommissionPlan(long id){
        return BaseClient.getNordelinApi().deleteCommissionPlan(id);
    }
}
