package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

/**
 * Declares no members of its own; implementers get only what BasePresenter and BaseView define.
 */
public interface PanoramaContract  {
    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView{

    }
}
