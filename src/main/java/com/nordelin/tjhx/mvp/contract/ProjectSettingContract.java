package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;

import java.io.File;
import java.util.List;

/**
 * Contract for the project settings screen: uploads, model attributes, tags, cover and work
 * express records. Each Presenter call has a matching ...Ret callback on View.
 */
public interface ProjectSettingContract {
    interface Presenter extends BasePresenter {
        /**
         * Among the uploads, only uploadMyMusic hands data back to the view, as a MusicBean.
         */
        void uploadLogo(long projectId, File file);

        void uploadCityExpress(long projectId,File file);

        void uploadPlan(long projectId,File file);

        void uploadMyMusic(File file);

        void getWorkExpressInfo(long projectId);

        void getProjectEditInfo(long projectId);

        /**
         * Same arguments as ProjectEditSkyContract.updateModelAttr plus a trailing matterportId.
         * The Double fields may be null.
         */
        void updateModelAttr(long attrId, String creativeInspiration,
                             String soundEffect,
                             String notePicture,
                             String noteText,
                             Double moveSpeed,
                             Double immersiveFloat,
                             String projectType,
                             String modelCameraId,String matterportId);

        void correlateModelBgm(long bgmId,long modelId);

        void setProjectDefaultSettings(long projectId,boolean customProductList,boolean showQrSwitch,
                                       boolean modelPitch,boolean modelInfrared,boolean defaultMode);

        void getWorksCategories(long projectId);

        /**
         * Unlike ProjectEditTags2Contract.saveTags, this takes no isModel flag. Tags still go as
         * one JSON string.
         */
        void saveTags(long setting,String json);
        //视频
        void setProjectCoverVideo(long projectId,String videoUrl);

        /**
         * The third argument is named codeCameraId, as in ProjectEditSkyContract.
         */
        void setProjectCoverAttr(long projectId, long defaultSettingId, long codeCameraId);

        void saveWorkExpressInfo(long workExpressId,int designType);

        /**
         * Stores appid, miniProgramId and miniProgramPath against one work express record.
         */
        void saveWorkExpressWxStoreInfo(long workExpressId,String appid,String miniProgramId,String miniProgramPath);

        void deleteWorkExpress(long workExpressId);
    }

    interface View extends BaseView {
        void uploadLogoRet();

        void uploadCityExpressRet();

        void uploadPlanRet();

        void uploadMyMusicRet(MusicBean musicBean);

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
