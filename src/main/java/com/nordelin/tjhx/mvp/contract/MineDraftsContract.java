package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.greendao.bean.FactoryProject;

/**
 * 我的模块 - 草稿箱
 */

public interface MineDraftsContract {

    interface Presenter extends BasePresenter {

        /**
         * The result comes back as an int in deleteLocalDraftsRet.
         */
        void deleteLocalDrafts(int type, FactoryProject project);
    }

    interface View extends BaseView {

        void deleteLocalDraftsRet(int result);
    }
}
