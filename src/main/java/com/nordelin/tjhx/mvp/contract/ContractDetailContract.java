/*
 * Declares signing a contract by id, with a View callback that carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ContractDetailContract {

    interface Presenter extends BasePresenter {

        //合同签名
        void signContract(long contractId);
    }

    interface View extends BaseView {

        //合同签名
        void signContractRet();
    }
}
