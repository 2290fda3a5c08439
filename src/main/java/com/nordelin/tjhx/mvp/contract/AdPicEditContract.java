/*
 * Creates an ad picture under a category, replaces the image of an existing one, or changes its
 * attributes. Only the image replacement returns data, a PicUrlBean through editAdPicRet; the
 * other two calls report completion only.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PicUrlBean;

import java.io.File;

public interface AdPicEditContract {
    interface Presenter extends BasePresenter {
        void createAdPic(long categoryId, File photo, int seq, String adName, String adDesc, String linkUrl);
        void editAdPic(long categoryId, long adId, File photo);
        void editAdPicAttr(long categoryId, long adId, int seq, String adName, String adDesc, String linkUrl, boolean enabled);
    }

    interface View extends BaseView {
        void createAdPicRet();
        void editAdPicRet(PicUrlBean bean);
        void editAdPicAttrRet();
    }
}
