/*
 * Fetches one keyword-filtered page of PlanUserBean entries from BaseClient's API, passing
 * currPage and pageSize unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PlanUserBean;

import rx.Observable;

public class CommissionPlanUsersPickerModel {
    public Observable<BaseNordelinResponse<Pagelist<PlanUserBean>>> getCommissionPlanUsers(String keyword, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getCommissionPlanUsers(keyword, currPage, pageSize);
    }
}
