/*
 * Declares a read of the discount detail and a save of its description text, with a View callback
 * for each. The save callback carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.DiscountDetailBean;

public interface DiscountsManagementContract {

    interface Presenter extends BasePresenter {
        void getDiscountDetail();

        void saveDiscountDetail(String discountDesc);
    }

    interface View extends BaseView {
        void getDiscountDetailRet(DiscountDetailBean discountDetailBean);

        void saveDiscountDetailRet();
    }
}
