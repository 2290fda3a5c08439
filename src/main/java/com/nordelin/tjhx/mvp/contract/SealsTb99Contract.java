/*
 * Requests a type list with an int tag through getTb99Type; the View receives the result as a
 * GetTypeBean through setTb99Type.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

public interface SealsTb99Contract {
    interface Presenter extends BasePresenter {
        void getTb99Type(int tag);
    }

    interface View extends BaseView {
        void setTb99Type(GetTypeBean getTypeBean);
    }

}
