/*
 * Declares two paged queries, for CDN and for OSS consumption, each for a user id over a string
 * date range.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.ConsumptionRecordBean;

import java.util.List;

public interface ConsumptionRecordContract {
    interface Presenter extends BasePresenter {
        //获取cdn数据
        void getCdnConsumptionRecords(long userId, String startDate, String endDate, int pageNo, int pageSize);
        //获取oss数据
        void getOssConsumptionRecords(long userId, String startDate, String endDate, int pageNo, int pageSize);
    }

    /**
     * Both queries feed this one setter, so the results carry no marker of which source they came
     * from.
     */
    interface View extends BaseView {
        //设置消耗记录
        void setConsumptionRecords(List<ConsumptionRecordBean> beans, boolean isLastPage);
    }
}
