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
         * @param hasMore   是否有下一页
         */
        void getSentContractsRet(List<SenderContractBean> contracts, boolean hasMore);

        /**
         * 撤销合同回调
         *
         * @param type 0: 撤销合同; 1: 删除合同; 2: 撤销并删除合同
         */
        void cancelContractRet(int type);
    }

    /**
     * For cancelContract, type 0 revokes, 1 deletes, and 2 revokes and deletes. The callback
     * echoes type back, so the View can tell which action finished.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取已发送合同列表
         */
        void getSentContracts(String keyword, int pageNum, int pageSize);

        /**
         * 撤销合同
         *
         * @param type       0: 撤销合同; 1: 删除合同; 2: 撤销并删除合同
         * @param contractId 合同id
         */
        void cancelContract(int type, long contractId);
    }
}
