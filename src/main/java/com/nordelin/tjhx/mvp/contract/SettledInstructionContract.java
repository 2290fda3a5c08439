/*
 * Uploads a signed agreement file with a business type string.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

import java.io.File;

public interface SettledInstructionContract {
    interface View extends BaseView {
        /**
         * Called when saveJoinAgreement finishes; it carries no data.
         */
        void saveSignaturePicRet();
    }

    interface Presenter extends BasePresenter {
        void saveJoinAgreement(File file, String bizType);
    }
}
