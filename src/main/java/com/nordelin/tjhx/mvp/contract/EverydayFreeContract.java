/*
 * Pairs getnoSingleUrl, which takes a single String key and returns void, with setnoSingleUrl,
 * which receives the resulting SingleUrlBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;

public interface EverydayFreeContract {
    interface Presenter extends BasePresenter {
        void getnoSingleUrl(String key);
    }

    interface View extends BaseView {
        void setnoSingleUrl(SingleUrlBean singleUrlBean);
    }

}
