/*
 * Pairs a View and a Presenter for a product listing page that also shows banners and activity
 * states. Most Presenter getters have a matching View setter for the result. The two
 * click-counting calls have no View callback, so a caller gets nothing back from them.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;

import java.util.HashMap;

public interface SealsSelectContract {
    /**
     * Both product requests answer with the same AllProductsBean type, but through separate
     * setters, so the View can tell the full list from the recommended list.
     */
    interface View extends BaseView {
        //全部商品
        void setAllProducts(AllProductsBean allProductsBean);
        //获取搜索推荐商品
        void setRecommendSearch(AllProductsBean recommendBean);
        //获取banner图
        void setBanners(SealsBannerBean bannerBean);
        //获取活动状态
        void setActivityStatus(ActivityStatusBean activityStatusBean);
        //获取微信小程序
        void setAlipayCommand(AlipayCommand alipayCommand);
        //获取首次用户免费活动状态
        void setFreeActivityStatus(FreeActivityStatusBean freeActivityStatusBean);
    }

    /**
     * The two product lists page by currentPage and resultPerPage. getstatisticsClick takes its
     * statistics as a string map, and addClickCount takes no arguments.
     */
    interface Presenter extends BasePresenter {
        //全部商品
        void getAllProducts(int currentPage, int resultPerPage);
        //获取搜索推荐商品
        void getRecommendSearchProductList(int currentPage, int resultPerPage);
        //获取banner图
        void getBanners();
        //商城活动入口和热点链接数据统计
        void getstatisticsClick(HashMap<String, String> map);
        //轮播广告位点击统计
        void addClickCount();
        //查看活动状态
        void getActivityStatus();
        //获取微信小程序
        void getAlipayCommand();
        //获取首次用户免费活动状态
        void getFreeActivityStatus();
    }
}
