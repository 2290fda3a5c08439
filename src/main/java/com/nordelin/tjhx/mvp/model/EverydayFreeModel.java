/*
 * Serves the first everyday zero-price purchase screen with two SealsClient requests: one fetches
 * a single activity link, the other reports a click.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 每日零元购
 */

public class EverydayFreeModel {
    /**
     * 请求带活动单链接的字符串
     *
     * @param data 参数
     * @return SingleUrlBean 单链接类
     */
    public Observable<SingleUrlBean> getnoSingleUrl(String data) {
        // The String argument goes unchanged into the final slot of getnoSingleUrl; no parsing or
        // null check happens here.
        return SealsClient.getSeals().getnoSingleUrl("", "",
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
        // Shares addClickCount with EverydayFree2Model, so click reports from both screens reach
        // the same service method.
        return SealsClient.getSeals().addClickCount("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
