/*
 * Requests message-center entries with the caller's map as an Observable of MessageCenterBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.MessageCenterBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 消息中心
 */

public class MessageCenterModel {
    /**
     * 获取消息中心
     *
     * @param data 参数类
     * @return MessageCenterBean 消息实体类
     */
    public Observable<MessageCenterBean> getMessage(HashMap<String, String> data) {
        // The map is passed through untouched, so the caller must supply any paging keys.
        return SealsClient.getSeals().getMessage("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

}
