package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchOverviewBean;

import java.util.List;

public interface HouseSearchRetContract {

    interface Presenter extends BasePresenter {
        /**
         * radius, categoryId and isVR are boxed and may be null. For isVR, a null Boolean is distinct from
         * false.
         */
        void getSubjectProjects(String remoteLngLat, Double radius, Integer categoryId, Boolean isVR, String tags, int current,
                                int pageSize);

        /**
         * Takes the same filters as getSubjectProjects but without paging.
         */
        void getSubjectSearchOverview(String remoteLngLat, Double radius, Integer categoryId, Boolean isVR, String tags);
    }

    interface View extends BaseView {
        void setProjects(List<SubjectSearchBean> data, boolean isLastPage);
        void getSubjectSearchOverviewRet(SubjectSearchOverviewBean searchOverviewBean);
    }
}
