/*
 * Declares a Presenter and a View that add no methods to their base interfaces.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface DownloadMusicContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }
}
