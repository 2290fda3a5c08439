/*
 * Sends a non-member order lookup to SealsClient and returns the generic CommonBean result.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 找回订单
 */

public class FindOrderModel {
    /**
     * 非会员查找订单
     *
     * @param data 参数类
     * @return CommonBean 通用返回类
     */
    public Observable<CommonBean> getFindNoMemberOrder(HashMap<String, String> data) {
        // The outcome comes back only as a CommonBean, so the subscriber must read its contents to
        // tell whether an order was found.
        return SealsClient.getSeals().getFindNoMemberOrder("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }

}
