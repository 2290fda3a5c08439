/*
 * Forwards each call to the SealsClient API, reading ToolUtils.getAESCode() and
 * SealsApplication.TOKEN at call time, and returns the bean Observable without subscribing. Three
 * methods share names with SealsSelectModel but call Tb-prefixed API methods: getmainBanners calls
 * getTbMainBanners, getAllProducts calls getTbAllProducts and getRecommendSearchProductList calls
 * getTbRecommendSearchProductList. So swapping one model for the other reaches a different
 * endpoint under the same name. The other methods that share names with SealsSelectModel call the
 * same API methods, and the class has no fields.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.ActivityBannerBean;
import com.nordelin.tjhx.bean.callback.ActivityStatusBean;
import com.nordelin.tjhx.bean.callback.AlipayCommand;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.FreeActivityStatusBean;
import com.nordelin.tjhx.bean.callback.HeadLineBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.TblmActivityDataBean;
import com.nordelin.tjhx.bean.callback.TmallActBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

public class SealsTbSelectModel {

    //获取顶部banner
    public Observable<SealsBannerBean> getmainBanners() {
        return SealsClient.getSeals().getTbMainBanners("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取所有商品
    public Observable<AllProductsBean> getAllProducts(int page, int ps) {
        // page and ps are not range-checked here.
        return SealsClient.getSeals().getTbAllProducts("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, page, ps);
    }

    //用户点击统计
    public Observable<CommonBean> statisticsClick(HashMap<String, String> map) {
        // The caller's map is forwarded as is.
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
        // Builds the same two fixed entries as the other models' addClickCount, fresh on each
        // call.
        return SealsClient.getSeals().addClickCount("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取推荐搜索商品列表
    public Observable<AllProductsBean> getRecommendSearchProductList(HashMap<String, String> map) {
        // Takes a request map where SealsSelectModel takes page and ps, so the caller has to put
        // any paging values into the map.
        return SealsClient.getSeals().getTbRecommendSearchProductList("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取免费活动状态
    public Observable<FreeActivityStatusBean> getFreeActivityStatus() {
        return SealsClient.getSeals().getFreeActivityStatus("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取支付宝命令
    public Observable<AlipayCommand> getAlipayCommand() {
        return SealsClient.getSeals().getAlipayCommand("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取天猫活动
    public Observable<TmallActBean> getTianmaoActivity(HashMap<String, String> map) {
        return SealsClient.getSeals().getTianmaoActivity("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取淘宝sid和rid
    public Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(HashMap<String, String> map) {
        // As with getTianmaoActivity, the caller's map is forwarded with no entries added and no
        // checks.
        return SealsClient.getSeals().findTaoBaoSidAndRidApi("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN, map);
    }

    //获取活动banner
    public Observable<ActivityBannerBean> getActivityBanner() {
        return SealsClient.getSeals().getActivityBanner("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取头条信息
    public Observable<HeadLineBean> getBulletinListApi() {
        return SealsClient.getSeals().getBulletinListApi("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }

    //获取活动数据
    public Observable<TblmActivityDataBean> getTblmActivityData() {
        // Like getActivityBanner and getBulletinListApi, this call sends only the shared leading
        // arguments and no request data.
        return SealsClient.getSeals().getTblmActivityData("", "", "", ToolUtils.getAESCode(), "", SealsApplication.TOKEN);
    }
}
