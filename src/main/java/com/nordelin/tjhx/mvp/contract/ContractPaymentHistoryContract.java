/*
 * Declares fetching the payment records of one contract by id, without paging, with the View
 * receiving the full list of ContractPaymentRecordBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;

import java.util.List;

public interface ContractPaymentHistoryContract {

    interface Presenter extends BasePresenter {

        //获取合同履约记录
        void getContractPaymentRecords(long contractId);
    }

    interface View extends BaseView {

        //获取合同履约记录
        void getContractPaymentRecordsRet(List<ContractPaymentRecordBean> contractPaymentRecordBeans);
    }
}
