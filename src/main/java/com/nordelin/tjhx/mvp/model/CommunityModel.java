/*
 * Feeds the community screen: two list feeds, share content for three shopping platforms, a Taobao
 * SID/RID lookup, share reporting and replacement copy text. Every method forwards the caller's
 * map to a SealsClient method together with the current token and getAESCode value, and returns
 * that call's Observable directly. No fields are kept, so a share flow that first looks up IDs and
 * then reports a share must chain these calls itself.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.PddProductShareBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 社群
 */

public class CommunityModel {
    /**
     * 获取每日更新
     *
     * @param data 参数类
     * @return CommunityBean 社群类
     */
    public Observable<CommunityBean> getCommunityEverydayHotList(HashMap<String, String> data) {
        // The daily list and the marketing list both yield CommunityBean, so one parsing path can
        // serve either feed.
        return SealsClient.getSeals().getCommunityEverydayHotList("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取营销推广
     *
     * @param data 参数类
     * @return CommunityBean 社群类
     */
    public Observable<CommunityBean> getCommunityMarketingList(HashMap<String, String> data) {
        // Differs from the daily feed only in the service method called; the arguments are built
        // identically.
        return SealsClient.getSeals().getCommunityMarketingList("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取淘宝分享接口
     *
     * @param data 参数类
     * @return ProductShareBean 商品分享类
     */
    public Observable<ProductShareBean> getShareContent(HashMap<String, String> data) {
        // The public name getShareContent maps onto the service method getTbShareContent, so the
        // Taobao-specific endpoint sits behind a generic name.
        return SealsClient.getSeals().getTbShareContent("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取拼多多分享接口
     *
     * @param data 参数类
     * @return ProductShareBean 商品分享类
     */
    public Observable<PddProductShareBean> getPddShareContent(HashMap<String, String> data) {
        // Only this share method yields PddProductShareBean; the Taobao and JD variants both yield
        // ProductShareBean.
        return SealsClient.getSeals().getPddShareContent("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取京东分享接口
     *
     * @param data 参数类
     * @return ProductShareBean 商品分享类
     */
    public Observable<ProductShareBean> getJDShareContent(HashMap<String, String> data) {
        // Uses the same ProductShareBean result type as the Taobao share, so callers can handle
        // both with one code path.
        return SealsClient.getSeals().getJDShareContent("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取淘宝SID和RID
     *
     * @param data 参数类
     * @return TaobaoSidAndRidBean 淘宝SID和RID参数类
     */
    public Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(HashMap<String, String> data) {
        // The result arrives as TaobaoSidAndRidBean; any later call that needs those IDs must wait
        // for this Observable to emit.
        return SealsClient.getSeals().findTaoBaoSidAndRidApi("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 上报分享成功的数据
     *
     * @param data 参数类
     * @return BaseBean 基类类
     */
    public Observable<BaseBean> reportShare(HashMap<String, String> data) {
        // Returns the bare BaseBean rather than a specific callback type, so only the base
        // response fields are available to the subscriber.
        return SealsClient.getSeals().reportShare("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取文案
     *
     * @param data 参数类
     * @return ReplaceContentBean 文案参数类
     */
    public Observable<ReplaceContentBean> getReplaceContent(HashMap<String, String> data) {
        // Forwards the caller's map unchanged to getReplaceContent and emits ReplaceContentBean.
        return SealsClient.getSeals().getReplaceContent("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

}
