package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;

import rx.Observable;

/**
 * 提现记录 Model
 */
public class WithdrawalRecordsModel {

    /**
     * 获取提现记录列表
     *
     * @param status 状态：Approved(审核通过), Unapproved(审核不通过), WithdrawAlSuccess(提现成功, 对应已到账), WithdrawApproving(审核中), WithdrawSuccess(提现成功, 差银行转账回单, 对应提现成功), Failure(提现失败), Rejected(提现拒绝)
     * @param key 关键字（内部交易号，创建日期，提现方式，账号）
     * @param pageNum 页码
     * @param pageSize 页的大小
     * @return 提现记录查询结果
     */
    public Observable<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>> getWithdrawalRecords(String[] status, String key, int pageNum, int pageSize) {
        // status is an array so several states can be asked for at once, for example
        // {"WithdrawApproving", "Approved"}; each value must match a listed spelling exactly.
        return BaseClient.getNordelinApi().getWithdrawalRecords(status, key, pageNum, pageSize);
    }

}
