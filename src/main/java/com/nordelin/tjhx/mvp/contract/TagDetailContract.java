/*
 * Pairs a View and a Presenter that load ads.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.GetAdsBean;

public interface TagDetailContract {
    interface View extends BaseView {
        //获取商端标签
        void setAds(GetAdsBean getAdsBean);

    }

    /**
     * getTagAds selects by a tag string and getCategoryAds by a category id. Both answer through
     * the one setAds callback, so the View cannot tell which request the ads came from.
     */
    interface Presenter extends BasePresenter {
        //获取商端标签
        void getTagAds(String tag);
        //通过首页右侧分类tab获取广告
        void getCategoryAds(long categoryId);
    }
}
