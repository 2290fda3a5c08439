/*
 * Requests product types for an int menu value, and the view receives the result as a single
 * GetTypeBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

public interface ProductTypeContract {
    interface Presenter extends BasePresenter {
        void getType(int menu);
    }

    interface View extends BaseView {

        void setType(GetTypeBean bean);
    }
}
