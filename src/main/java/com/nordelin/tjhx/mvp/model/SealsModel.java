/*
 * Gathers the banner, product-page, click-statistics, category, version-check, activity-status and
 * click-count calls to the SealsClient API. Every method follows one pattern: it puts the shared
 * leading arguments ahead of its own and returns the Observable without subscribing. The class has
 * no fields, so nothing carries over between calls.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * Calls go through SealsClient, not BaseClient, and return bare beans rather than
 * BaseNordelinResponse. Each call reads TOKEN and ToolUtils.getAESCode() afresh.
 */
public class SealsModel {

    //获取顶部banner
    public Observable<SealsBannerBean> getmainBanners() {
        return SealsClient.getSeals().getmainBanners("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取所有商品
    public Observable<AllProductsBean> getAllProducts(int page, int ps) {
        // page and ps are passed as plain ints and are not range-checked here.
        return SealsClient.getSeals().getAllProducts2_4_5("", "", "", ToolUtils.getAESCode(),"", SealsApplication.TOKEN, page, ps);
    }

    //用户点击统计
    public Observable<CommonBean> statisticsClick(HashMap<String, String> map) {
        return SealsClient.getSeals().statisticsClick("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取分类
    public Observable<GetTypeBean> getType(int id) {
        // getTbType, getJDType and getTb99Type below also take a single int id and return
        // GetTypeBean; they differ only in which API method they call.
        return SealsClient.getSeals().getType("", "", "", ToolUtils.getAESCode(),"", SealsApplication.TOKEN, id);
    }

    //app版本更新检查
    public Observable<AboutBean> getVersionCheck(HashMap<String, String> map) {
        // The caller's map is forwarded as is; this model neither adds entries nor checks them.
        return SealsClient.getSeals().getVersionCheck("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取活动显示状态
    public Observable<ActivityStatusBean> getActivityStatus() {
        return SealsClient.getSeals().getActivityStatus("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //增加点击量
    public Observable<CommonBean> addClickCount() {
        // A new map is built on each call, so callers cannot change the fixed entries.
        // SealsSelectModel and SealsTbSelectModel each build the same two entries on their own.
        HashMap<String, String> map = new HashMap<>();
        map.put("index", "1");
        map.put("osType", "2");
        return SealsClient.getSeals().addClickCount("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //根据类目id获取淘宝分类
    public Observable<GetTypeBean> getTbType(int id) {
        return SealsClient.getSeals().getTbType("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, id);
    }

    //根据类目id获取京东分类
    public Observable<GetTypeBean> getJDType(int id) {
        return SealsClient.getSeals().getJDType("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, id);
    }

    //获取淘宝99特惠分类
    public Observable<GetTypeBean> getTb99Type(int id) {
        return SealsClient.getSeals().getTb99Type("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, id);
    }
}
