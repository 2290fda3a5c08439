/*
 * Pages through projects by keyword into setProjects and marks one work as the main one.
 * markAsMainWork takes the list index with the work id, and its callback returns an index.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

import java.util.List;

public interface AddMainProjectContract {
    interface Presenter extends BasePresenter {
        void getProjects(String keyword, int pageNo, int pageSize);
        void markAsMainWork(int index, long workId);
    }

    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> projects, boolean isLastPage);
        void markAsMainWorkRet(int index);
    }
}
