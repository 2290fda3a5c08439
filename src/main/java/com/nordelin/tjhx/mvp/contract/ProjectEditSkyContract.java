/*
 * Declares the project edit screen's writes for attributes, tags, background music link, cover
 * size, default settings and solver activation, plus one read, getProjectEditInfo, whose result
 * arrives as a ProjectEditInfoBean. Each write has a no-argument View callback ending in Ret, so
 * the view gets no data back from writes.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;

public interface ProjectEditSkyContract {

    interface Presenter extends BasePresenter {

        void getProjectEditInfo(long projectId);

        void correlateModelBgm(long modelId,long bgmId);

        /**
         * longitude and latitude are boxed Doubles, so null can be passed for them.
         */
        void updateModelAttr(long projectId, String name,String poiName,String address,
                             String adCode,Double longitude,Double latitude,String desc,String contact);

        /**
         * Tags go as a single String, not a list.
         */
        void saveTags(long projectId,String tags);

        void activateSolver(long projectId);

        /**
         * Cover width and height are passed as longs.
         */
        void setProjectCoverAttr(long projectId, long w, long h);

        /**
         * The five booleans are positional and share one type, so swapping two still compiles;
         * keep the argument order matched at every call site.
         */
        void setProjectDefaultSettings(long projectId,boolean autoMoveEnabled,boolean autoRotateEnabled,
                                       boolean gyEnabled,boolean thumbEnabled,boolean moved);
    }

    interface View extends BaseView {
        void setProjectEditInfo(ProjectEditInfoBean bean);

        void correlateModelBgmRet();

        void setProjectCoverAttrRet();

        void updateModelAttrRet();

        void saveTagsRet();

        void setProjectDefaultSettingsRet();

        void activateSolverRet();
    }
}
