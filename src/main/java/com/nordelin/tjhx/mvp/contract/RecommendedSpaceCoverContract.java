/*
 * Fetches recommended space pictures with no arguments and returns them to the view as a List of
 * SpaceCoverBean through a callback ending in Ret.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;

import java.util.List;

public interface RecommendedSpaceCoverContract {
    interface Presenter extends BasePresenter {
        void getRecommendedSpacePics();
    }

    interface View extends BaseView {
        void getRecommendedSpacePicsRet(List<SpaceCoverBean> list);
    }
}
