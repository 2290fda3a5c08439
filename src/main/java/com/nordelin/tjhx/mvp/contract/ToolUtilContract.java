/*
 * Declares a single launch-time check.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ToolUtilContract {
    /**
     * The View declares no methods of its own, so checkLaunchTime has no result callback here.
     */
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        // 检查启动时间
        void checkLaunchTime();

    }

}
