/*
 * Provides two member requests: a list filtered by the caller's map and an overview that takes no
 * parameters. Each targets a service method whose name differs from the public method's.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.bean.callback.MemberInfoBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 会员列表
 */

public class MemberModel {
    /**
     * 获取我的会员列表
     *
     * @param data 参数类
     * @return MemberBean 会员实体类
     */
    public Observable<MemberBean> getMember(HashMap<String, String> data) {
        // getMember is routed to getPromotionMembers, with the caller's map as the last argument.
        return SealsClient.getSeals().getPromotionMembers("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

    /**
     * 获取会员详情
     *
     * @return MemberInfoBean 会员详情
     */
    public Observable<MemberInfoBean> getMemberInfo() {
        // getMemberInfo calls getPromotionMembersInfo and sends no caller data.
        return SealsClient.getSeals().getPromotionMembersInfo("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }
}
