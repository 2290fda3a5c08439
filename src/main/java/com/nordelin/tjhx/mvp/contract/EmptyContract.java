/*
 * Declares a View and a Presenter that add no methods to BaseView and BasePresenter.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface EmptyContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
