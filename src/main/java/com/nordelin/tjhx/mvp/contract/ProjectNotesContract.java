/*
 * Saves a project's rich-text notes as a String against its id; the view's callback carries no
 * data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface ProjectNotesContract {
    interface Presenter extends BasePresenter {
        void saveNotes(long projectId, String noteRichText);
    }

    interface View extends BaseView {
        void saveNotesRet();
    }
}
