/*
 * Fetches the ad cost summary with no arguments and hands it to the view as an AdCostSummaryBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdCostSummaryBean;

public interface AdPurchaseHistoryContract {
    interface Presenter extends BasePresenter {
        void getAdCostSummary();
    }

    interface View extends BaseView {
        void getAdCostSummaryRet(AdCostSummaryBean bean);
    }
}
