package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PicUrlBean;

import java.io.File;

public interface AdPicEditContract {
    interface Presenter extends BasePresenter {
        void createAdPic(long workId, File photo, int picType, String href, String adName, String remark);
        /**
         * Only replaces the photo and returns its PicUrlBean. Other attributes change through
         * editAdPicAttr, which takes no file.
         */
        void editAdPic(long workId, long picId, File photo);
        void editAdPicAttr(long workId, long picId, int picType, String href, String adName, String remark, boolean isPromoted);
    }

    interface View extends BaseView {
        void createAdPicRet();
        void editAdPicRet(PicUrlBean bean);
        void editAdPicAttrRet();
    }
}
