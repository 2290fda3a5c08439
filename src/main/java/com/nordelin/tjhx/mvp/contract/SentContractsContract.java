package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SenderContractBean;

import java.util.List;

public interface SentContractsContract {
    interface View extends BaseView {
        /**
         * 获取已发送合同列表回调
         *
         * @param contracts 已发送合同列表
         * @param isLastPage 是否最后一页
         */
        void getSentContractsRet(List<SenderContractBean> contracts, boolean isLastPage);

        /**
         * 撤销合同回调
         *
         * @param position 列表中的行位置
         */
        void cancelContractRet(int position);
    }

    /**
     * For cancelContract, the callback echoes position back, so the View can tell which row was
     * cancelled.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取已发送合同列表
         */
        void getSentContracts(String keyword, int pageNum, int pageSize);

        /**
         * 撤销合同
         *
         * @param position   列表中的行位置
         * @param contractId 合同id
         */
        void cancelContract(int position, long contractId);
    }
}
