/*
 * Pairs a View and a Presenter that save a note for a user.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface TeamNotesContract {
    interface View extends BaseView {
        /**
         * Called once saveNotes completes; it carries no data.
         */
        void saveNotesRet();
    }

    interface Presenter extends BasePresenter {

        /**
         * 保存下级用户关注备注
         */
        void saveNotes(long userId, String notes);
    }
}
