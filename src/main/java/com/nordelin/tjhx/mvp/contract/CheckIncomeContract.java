/*
 * Declares seven income queries, one for each income source, all taking a date range as strings
 * plus page number and size. All seven report through one View setter.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;

import java.util.List;

public interface CheckIncomeContract {

    interface Presenter extends BasePresenter {
        /**
         * Each query below has this same signature; only the method chosen decides which income
         * list is fetched.
         */
        void getAdTotalIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getReceiptSaleIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getProjectIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getProjectPromotionIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getFlowPromotionIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getMiddleSaleIncomes(String startDate, String endDate, int pageNo, int pageSize);

        void getAdPromotionTaskIncomes(String startDate, String endDate, int pageNo, int pageSize);
    }

    interface View extends BaseView {
        /**
         * Shared by all seven queries, so results arrive as IncomeRecordBean lists with no marker
         * of their source, and isLastPage marks the final page.
         */
        void setIncomeRecords(List<IncomeRecordBean> incomeRecordBeans, boolean isLastPage);
    }
}
