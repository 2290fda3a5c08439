/*
 * Asks the shared SealsClient service for a version check and hands back an Observable of
 * AboutBean, passing the caller's map on unchanged.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 关于我们
 */

public class AboutModel {
    /**
     * 检查版本更新
     *
     * @param data 参数类
     * @return AboutBean 关于返回
     */
    public Observable<AboutBean> getVersionCheck(HashMap<String, String> data) {
        // The token and the getAESCode value are read when this method runs, not when the
        // Observable is subscribed, so a later token change does not reach it.
        return SealsClient.getSeals().getVersionCheck("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

}
