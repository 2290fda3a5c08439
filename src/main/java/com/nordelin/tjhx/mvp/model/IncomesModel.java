/*
 * Supplies income data through BaseClient's API: a running total that takes no arguments, and a
 * statistic for one date.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;

import rx.Observable;

public class IncomesModel {

    public Observable<BaseNordelinResponse<IncomeCumulationBean>> getIncomeCumulation() {
        return BaseClient.getNordelinApi().getIncomeCumulation();
    }

    /**
     * The date string goes to the API as given; its format is not checked here.
     */
    public Observable<BaseNordelinResponse<IncomeStatisticBean>> getIncomeStatistic(String date) {
        return BaseClient.getNordelinApi().getIncomeStatistic(date);
    }
}
