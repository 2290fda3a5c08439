/*
 * Fetches every cash-withdrawal application record in one request, with no paging parameters, as
 * an Observable of ApplyCashDetailBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.Observable;

/**
 * 申请提现记录
 */

public class ApplyCashDetailModel {
    /**
     * 一次返回所有申请提现记录
     *
     * @return ApplyCashDetailBean 提现记录类
     */
    public Observable<ApplyCashDetailBean> getApplyCashDetail() {
        // The request carries no caller data, only the fixed leading slots, the getAESCode value
        // and the current SealsApplication.TOKEN.
        return SealsClient.getSeals().getApplyCashDetail("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN);
    }
}
