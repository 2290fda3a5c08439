/*
 * Declares keyword searches over plan product categories and over products filtered by a list of
 * category ids.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CatBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;

import java.util.List;

public interface CommissionPlanProductsPickerContract {

    interface Presenter extends BasePresenter {

        //获取提成计划分类
        void getCommissionPlanProductCats(String keyword);

        //获取提成计划产品
        void getCommissionPlanProducts(String keyword, List<Long> catIds);
    }

    interface View extends BaseView {

        //获取提成计划分类
        void getCommissionPlanProductCatsRet(List<CatBean> catBeans);

        //获取提成计划产品
        void getCommissionPlanProductsRet(List<PlanProductBean> planProductBeans);

        /**
         * A failure signal for the product query only; the category query has no matching failure
         * method.
         */
        void getCommissionPlanProductsFail();
    }
}
