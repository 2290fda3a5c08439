/*
 * Declares a Presenter that looks up available takers by keyword and a View that receives them as
 * one list of TakerBean, both built on the base MVP interfaces.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TakerBean;

import java.util.List;

public interface AssignOrderOwnerContract {

    interface Presenter extends BasePresenter {

        //获取所有可指定的接单师
        void getAvailableTakers(String keyword);
    }

    interface View extends BaseView {

        //获取所有可指定的接单师
        void getAvailableTakersRet(List<TakerBean> takerBeans);
    }
}
