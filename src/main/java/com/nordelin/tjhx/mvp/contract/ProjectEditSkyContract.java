package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;

public interface ProjectEditSkyContract {

    interface Presenter extends BasePresenter {

        void getProjectEditInfo(long projectId);

        void correlateModelBgm(long bgmId,long modelId);

        /**
         * moveSpeed and immersiveFloat are boxed Doubles, so null can be passed for them.
         */
        void updateModelAttr(long attrId, String creativeInspiration,String soundEffect,String notePicture,
                             String noteText,Double moveSpeed,Double immersiveFloat,String projectType,String nodeCameraId);

        void saveTags(long conceptualArt,String tags);

        void activateSolver(long projectId);

        /**
         * Completion is signalled by setProjectCoverAttrRet, with no data returned.
         */
        void setProjectCoverAttr(long projectId, long defaultSettingId, long codeCameraId);

        /**
         * All five flags are required on every call, because this signature has no partial update.
         */
        void setProjectDefaultSettings(long projectId,boolean customProductList,boolean showQrSwitch,
                                       boolean modelPitch,boolean modelInfrared,boolean defaultMode);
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
