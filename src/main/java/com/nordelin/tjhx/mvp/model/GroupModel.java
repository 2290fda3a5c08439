/*
 * Requests the user's team details with the caller's map and returns an Observable of
 * GroupReturnBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.GroupReturnBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 获取我的团队
 */

public class GroupModel {
    /**
     * 获取我的团队
     *
     * @param data 参数类
     * @return GroupReturnBean 我的团队
     */
    public Observable<GroupReturnBean> getGroupDetail(HashMap<String, String> data) {
        // The map is forwarded unread, so any paging or filter keys come entirely from the caller.
        return SealsClient.getSeals().getGroupDetail("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
