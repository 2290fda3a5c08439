/*
 * Serves the second everyday zero-price purchase screen: fetching an activity link, counting
 * clicks, reading share-boost parameters and recording shares. Each method builds a SealsClient
 * request from the current token and getAESCode value. The class keeps no state, so caching
 * results or sequencing calls is up to the caller.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ShareBoostParamBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 每日零元购2
 */

public class EverydayFree2Model {
    /**
     * 请求带活动单链接的字符串
     *
     * @param data 参数
     * @return SingleUrlBean 单链接类
     */
    public Observable<SingleUrlBean> getFreeActivityUrl(String data) {
        // Unlike the map-based methods here, the parameter is a single String that is passed to
        // getFreeActivityUrl as is.
        return SealsClient.getSeals().getFreeActivityUrl("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 发送点击数量
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> addClickCount(HashMap<String, String> data) {
        // Calls the same addClickCount service method as EverydayFreeModel, so both screens report
        // clicks through one endpoint.
        return SealsClient.getSeals().addClickCount("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取分享后提升的参数
     *
     * @return ShareBoostParamBean 分享提升参数
     */
    public Observable<ShareBoostParamBean> getShareBoostParam() {
        // Sends no caller data; the result depends only on the token read at call time.
        return SealsClient.getSeals().getShareBoostParam("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }

    /**
     * 添加分享记录
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> addShareRecord(HashMap<String, String> data) {
        // Uses the same addShareRecord service method as GoodsModel and returns a generic
        // CommonBean.
        return SealsClient.getSeals().addShareRecord("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
