/*
 * Pairs a presenter that requests about details with a view that shows them; getAboutDetail
 * returns void, so its result arrives through setAboutDetail.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AboutBean;

import java.util.HashMap;

public interface AboutContract {
    interface Presenter extends BasePresenter {
        void getAboutDetail(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void setAboutDetail(AboutBean aboutBean);
    }

}
