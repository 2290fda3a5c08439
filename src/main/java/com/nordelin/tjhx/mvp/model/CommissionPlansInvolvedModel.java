/*
 * Fetches one keyword-filtered page of CommissionPlanInvolvedBean entries from BaseClient's API,
 * passing currPage and pageSize unchanged and returning the wrapped Observable.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class CommissionPlansInvolvedModel {

    public Observable<BaseNordelinResponse<Pagelist<CommissionPlanInvolvedBean>>> getCommissionPlansInvolved(String keyword, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getCommissionPlansInvolved(keyword, currPage, pageSize);
    }
}
