/*
 * Declares five income record queries that share one signature: start time, end time, page and
 * page size. The View declares a single callback, setIncomeRecords.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.IncomeRecBean;

import java.util.List;

public interface IncomeRecordsContract {

    interface Presenter extends BasePresenter {
        void getGoodsSaleIncomes(String startTime, String endTime, int current, int pageSize);

        void getGoodsPromotionIncomes(String startTime, String endTime, int current, int pageSize);

        void getEnterpriseProjectIncomes(String startTime, String endTime, int current, int pageSize);

        void getUnionGoodsPromotionIncomes(String startTime, String endTime, int current, int pageSize);

        void getMerchantPromotionIncomes(String startTime, String endTime, int current, int pageSize);
    }

    interface View extends BaseView {
        /**
         * The wildcard accepts a list of any IncomeRecBean subtype. The receiver can read elements
         * as IncomeRecBean but cannot add to the list.
         */
        void setIncomeRecords(List<? extends IncomeRecBean> data, boolean isLastPage);

    }
}
