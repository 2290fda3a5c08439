/*
 * Requests system notices with the caller's map and returns an Observable of GetNoticeBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 系统通知
 */

public class NoticeModel {
    /**
     * 获取系统通知
     *
     * @param data 参数类
     * @return GetNoticeBean 系统通知实体类
     */
    public Observable<GetNoticeBean> getNotice(HashMap<String, String> data) {
        // The token and the getAESCode value are read when this method runs, so they reflect the
        // session at that moment.
        return SealsClient.getSeals().getNotice("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
