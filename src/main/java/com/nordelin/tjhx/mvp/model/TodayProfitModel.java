/*
 * Requests the estimated commission detail, passing the caller's map on, and returns an Observable
 * of EstimateCommissionDetailBean.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsClient;
import com.nordelin.tjhx.bean.callback.EstimateCommissionDetailBean;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 今日预估
 */

public class TodayProfitModel {
    /**
     * 获取预估收益情况。
     *
     * @param data 参数类
     * @return EstimateCommissionDetailBean 预估收益类
     */
    public Observable<EstimateCommissionDetailBean> getEstimateCommissionDetail(HashMap<String, String> data) {
        // The public getEstimateCommissionDetail is routed to the service method
        // getEstimateCommissionDetailNew.
        return SealsClient.getSeals().getEstimateCommissionDetailNew("", "",
                "", ToolUtils.getAESCode(),
                "", SealsApplication.TOKEN,
                data);
    }
}
