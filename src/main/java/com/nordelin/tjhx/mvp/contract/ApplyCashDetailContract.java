/*
 * Links an argument-free request for cash application details to a view that receives them as an
 * ApplyCashDetailBean through setApplyCashDetail.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ApplyCashDetailBean;

public interface ApplyCashDetailContract {
    interface Presenter extends BasePresenter {
        void getApplyCashDetail();
    }

    interface View extends BaseView {
        void setApplyCashDetail(ApplyCashDetailBean applyCashDetailBean);
    }

}
