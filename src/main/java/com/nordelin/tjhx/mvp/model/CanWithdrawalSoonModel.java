/*
 * Fetches the soon-withdrawable statistics from BaseClient's API with no arguments, wrapped in
 * BaseNordelinResponse.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;

import rx.Observable;

public class CanWithdrawalSoonModel {

    public Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getCanWithdrawalSoonStatistic() {
        return BaseClient.getNordelinApi().getCanWithdrawalSoonStatistic();
    }
}
