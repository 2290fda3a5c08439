/*
 * Pages through a category's ad pictures by keyword, deletes them and switches one on or off. The
 * delete and toggle calls take the row index, and their callbacks carry an index back, plus the
 * new enabled flag for the toggle.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdPicBean;

import java.util.List;

public interface AdPicsMgtContract {
    interface Presenter extends BasePresenter {
        void getAdPics(long categoryId, String keyword, int page, int pageSize);
        void deleteAdPic(int index, long categoryId, String adIds);
        void onOffLineAdPic(int index, long categoryId, long adId, boolean enabled);
    }

    interface View extends BaseView {
        void getAdPicsRet(List<AdPicBean> beans, boolean isLastPage);
        void deleteAdPicRet(int index);
        void onOffLineAdPicRet(int index, boolean enabled);
    }
}
