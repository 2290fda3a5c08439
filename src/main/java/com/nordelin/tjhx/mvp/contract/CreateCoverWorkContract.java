/*
 * Defines the presenter call that sends a cover JPEG together with its text, tag, place and extras
 * fields, and the view callback that goes with it.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

import java.io.File;

public interface CreateCoverWorkContract {
    interface Presenter extends BasePresenter {
        //创建封面作品
        void createCoverWork(File coverJpg, String modelName, String description, String tags, String adCode,
                             String address, String longitude, String latitude, String poiName, String bizType,
                             String extras);
    }

    interface View extends BaseView {
        /**
         * Takes no argument, so no result data reaches the view through it.
         */
        void createCoverWorkRet();
    }
}
