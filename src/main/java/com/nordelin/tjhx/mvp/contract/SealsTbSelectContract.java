/*
 * Pairs a View and a Presenter for a product listing page with banners, activity data, a bulletin
 * and ad slots. Each Presenter getter maps to the View setter with the matching suffix. For
 * example, getBulletinListApi is answered by setBulletinListApi with a HeadLineBean.
 * getstatisticsClick and addClickCount are the exceptions and report nothing back.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ActivityBannerBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.HeadLineBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TblmActivityDataBean;
import com.nordelin.tjhx.bean.callback.TmallActBean;

import java.util.HashMap;

public interface SealsTbSelectContract {
    /**
     * setAllProducts and setRecommendSearch both receive an AllProductsBean. The View therefore
     * tells the two lists apart by which setter is called, not by the type.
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
        //获取活动banner图
        void setActivityBanner(ActivityBannerBean activityBannerBean);
        //获取淘宝特价版活动通用数据
        void setTblmActivityData(TblmActivityDataBean tblmActivityDataBean);
        //获取淘宝特价版活动头部公告
        void setBulletinListApi(HeadLineBean headLineBean);
        //获取淘宝活动广告位
        void setTianmaoActivity(TmallActBean tmallActBean);
        //获取首次用户免费活动状态
        void setFreeActivityStatus(FreeActivityStatusBean freeActivityStatusBean);
    }

    /**
     * Only getAllProducts pages with currentPage and resultPerPage. getRecommendSearchProductList,
     * getstatisticsClick and getTianmaoActivity pass their parameters as string maps instead. The
     * other requests take no arguments.
     */
    interface Presenter extends BasePresenter {
        //全部商品
        void getAllProducts(int currentPage, int resultPerPage);
        //获取搜索推荐商品
        void getRecommendSearchProductList(HashMap<String, String> hashMap);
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
        //获取活动banner图
        void getActivityBanner();
        //获取淘宝特价版活动通用数据
        void getTblmActivityData();
        //获取淘宝特价版活动头部公告
        void getBulletinListApi();
        //获取淘宝活动广告位
        void getTianmaoActivity(HashMap<String, String> map);
        //获取首次用户免费活动状态
        void getFreeActivityStatus();
    }
}
