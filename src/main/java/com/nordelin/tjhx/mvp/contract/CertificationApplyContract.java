/*
 * Declares an identity application taking an id plus extra data as a JSON string, and two File
 * uploads.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.UploadFileBean;

import java.io.File;

public interface CertificationApplyContract {

    interface Presenter extends BasePresenter {

        //认证申请
        void applyIdentity(long identityId, String jsonExtras);

        //上传营业执照
        void uploadBusinessLicense(File file);

        //上传名片
        void uploadBusinessCard(File file);

    }

    /**
     * Both uploads report through the single uploadFileRet, so the callback alone does not show
     * whether a license or a card was uploaded.
     */
    interface View extends BaseView {

        //认证申请
        void applyIdentityRet();

        //上传文件
        void uploadFileRet(UploadFileBean uploadFileBean);

    }
}
