/*
 * Drafts contract: the presenter deletes a draft that it receives as a greendao FactoryProject
 * entity, and the view receives only the list position of that draft.
 */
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
         * The position comes back in deleteLocalDraftsRet.
         */
        void deleteLocalDrafts(int position, FactoryProject project);
    }

    interface View extends BaseView {

        void deleteLocalDraftsRet(int position);
    }
}
