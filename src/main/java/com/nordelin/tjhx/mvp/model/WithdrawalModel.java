/*
 * Supplies the withdrawal screen's summary with one no-argument call to
 * BaseClient.getNordelinApi().getWithdrawalStatistic(), returned unchanged. It keeps no state of
 * its own.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;

import rx.Observable;

/**
 * 提现 Model
 */
public class WithdrawalModel {

    /**
     * 获取提现统计信息
     *
     * @return 提现统计信息（可提现金额、已提现金额、冻结金额）
     */
    public Observable<BaseNordelinResponse<WithdrawalStatisticBean>> getWithdrawalStatistic() {
        return BaseClient.getNordelinApi().getWithdrawalStatistic();
    }
}
