/*
 * Declares four paged income queries, each taking start and end times as strings plus page number
 * and size, all reported through one View setter.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.IncomeRecBean;

import java.util.List;

public interface CanWithdrawalSoonRecordsContract {

    interface Presenter extends BasePresenter {

        //获取 即将可提现弹窗页面列表
        void getGoodsPromotionPreIncomes (String startTime, String endTime, int pageNo, int pageSize);
        /**
         * This and the next two queries take exactly the same arguments as the first; only the
         * method chosen decides which records are fetched.
         */
        void getUnionGoodsPromotionPreIncomes (String startTime, String endTime, int pageNo, int pageSize);
        void getMerchantPromotionPreIncomes (String startTime, String endTime, int pageNo, int pageSize);
        void getGoodsSalePreIncomes (String startTime, String endTime, int pageNo, int pageSize);
    }

    /**
     * setIncomeRecords takes List<? extends IncomeRecBean>, so each query can pass a list of its
     * own IncomeRecBean subtype, which the View can read but not add to.
     */
    interface View extends BaseView {

        //获取 即将可提现弹窗页面列表
        void setIncomeRecords (List<? extends IncomeRecBean> IncomeRecBeanList, boolean isLastPage);
    }
}
