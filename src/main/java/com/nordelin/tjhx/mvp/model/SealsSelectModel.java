/*
 * Wraps the SealsClient calls for banners, product pages, recommended search products, click
 * statistics, activity and free-activity status, and an Alipay command. Each method reads
 * ToolUtils.getAESCode() and SealsApplication.TOKEN when it runs and returns the bean Observable
 * without subscribing; the class has no fields. Most of its methods match SealsModel's in name and
 * API target, so a change to one copy does not reach the other.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class SealsSelectModel {

    //获取顶部banner
    public Observable<SealsBannerBean> getmainBanners() {
        return SealsClient.getSeals().getmainBanners("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取所有商品
    public Observable<AllProductsBean> getAllProducts(int page, int ps) {
        // Calls the same API method with the same arguments as SealsModel.getAllProducts; page and
        // ps are not range-checked.
        return SealsClient.getSeals().getAllProducts2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, page, ps);
    }

    //用户点击统计
    public Observable<CommonBean> statisticsClick(HashMap<String, String> map) {
        return SealsClient.getSeals().statisticsClick("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取活动显示状态
    public Observable<ActivityStatusBean> getActivityStatus() {
        return SealsClient.getSeals().getActivityStatus("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //增加点击量
    public Observable<CommonBean> addClickCount() {
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "1");
        map.put("osType", "2");
        // Uses the same fixed entries as SealsModel.addClickCount and rebuilds the map on each
        // call, so callers cannot alter them.
        return SealsClient.getSeals().addClickCount("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取推荐搜索商品列表
    public Observable<AllProductsBean> getRecommendSearchProductList(int page, int ps) {
        // Takes page and ps like getAllProducts, whereas SealsTbSelectModel's method of the same
        // name takes a map instead.
        return SealsClient.getSeals().getRecommendSearchProductList2_4_5("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, page, ps);
    }

    //获取免费活动状态
    public Observable<FreeActivityStatusBean> getFreeActivityStatus() {
        return SealsClient.getSeals().getFreeActivityStatus("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取支付宝命令
    public Observable<AlipayCommand> getAlipayCommand() {
        return SealsClient.getSeals().getAlipayCommand("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }
}
