/*
 * Declares the project settings screen's calls: four file uploads; reads of edit info, express
 * info and works categories; writes for attributes, tags, music link, cover and default settings;
 * and saving or deleting a work's express record. Each write has a same-named View callback ending
 * in Ret, and uploadMyMusicRet is the only upload callback that carries data, a MusicBean.
 * uploadMyMusic is also the only upload without a projectId.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;

import java.io.File;
import java.util.List;

public interface ProjectSettingContract {
    interface Presenter extends BasePresenter {
        void uploadLogo(long projectId, File file);

        void uploadCityExpress(long projectId,File file);

        void uploadPlan(long projectId,File file);

        void uploadMyMusic(File file);

        /**
         * Express info is read by projectId, while saveWorkExpressInfo, saveWorkExpressWxStoreInfo
         * and deleteWorkExpress are keyed by worksUid.
         */
        void getWorkExpressInfo(long projectId);

        void getProjectEditInfo(long projectId);

        /**
         * Same arguments as ProjectEditSkyContract.updateModelAttr plus a trailing monitoringPassword.
         * The Double fields may be null.
         */
        void updateModelAttr(long projectId, String name,
                             String poiName,
                             String address,
                             String adCode,
                             Double longitude,
                             Double latitude,
                             String desc,
                             String contact,String monitoringPassword);

        void correlateModelBgm(long modelId,long bgmId);

        /**
         * Same five positional booleans as ProjectEditSkyContract.setProjectDefaultSettings;
         * mixing up their order compiles without error.
         */
        void setProjectDefaultSettings(long projectId,boolean autoMoveEnabled,boolean autoRotateEnabled,
                                       boolean gyEnabled,boolean thumbEnabled,boolean moved);

        /**
         * Unlike ProjectEditTags2Contract.getWorksCategories, this takes no isBossAccount flag;
         * the result is a List of CategoryBean.
         */
        void getWorksCategories(long projectId);

        /**
         * Unlike ProjectEditTags2Contract.saveTags, this takes no isBossAccount flag. Tags still go as
         * one comma-separated string.
         */
        void saveTags(long projectId,String tags);
        //视频
        void setProjectCoverVideo(long projectId,String videoUrl);


        /**
         * Width and height are longs, matching ProjectEditSkyContract.setProjectCoverAttr.
         */
        void setProjectCoverAttr(long projectId, long w, long h);

        /**
         * expressType is a plain int, and this signature places no limit on its values.
         */
        void saveWorkExpressInfo(long worksUid,int expressType);

        /**
         * Stores appid, originId and path against one work's express record.
         */
        void saveWorkExpressWxStoreInfo(long worksUid,String appid,String originId,String path);

        void deleteWorkExpress(long worksUid);
    }

    interface View extends BaseView {
        void uploadLogoRet();

        void uploadCityExpressRet();

        void uploadPlanRet();

        void uploadMyMusicRet(MusicBean musicBean);

        /**
         * The one View method here without a Ret suffix; it takes a ProjectEditInfoBean.
         */
        void setProjectEditInfo(ProjectEditInfoBean bean);

        void getWorkExpressInfoRet(WorkExpressBean workExpressBean);

        void updateModelAttrRet();

        void correlateModelBgmRet();

        void setProjectDefaultSettingsRet();

        void getWorksCategoriesRet(List<CategoryBean> categoryBeans);

        void saveTagsRet();

        void setProjectCoverVideoRet();

        void setProjectCoverAttrRet();

        void saveWorkExpressInfoRet();

        void saveWorkExpressWxStoreInfoRet();

        void deleteWorkExpressRet();
    }
}
