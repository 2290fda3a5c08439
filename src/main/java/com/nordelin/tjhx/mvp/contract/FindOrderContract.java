/*
 * Sends a string parameter map through getFindNoMemberOrder and gets the answer back as a generic
 * CommonBean through setFindNoMemberOrder, because the presenter call returns void.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;

import java.util.HashMap;

//查找订单(非会员)
public interface FindOrderContract {
    interface Presenter extends BasePresenter {
        void getFindNoMemberOrder(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void setFindNoMemberOrder(CommonBean commonBean);
    }

}
