package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdCostRecordBean;

import java.util.List;

public interface AdCostRecordsContract {
    interface Presenter extends BasePresenter {
        /**
         * positionId is boxed and may be null. Times are passed as strings.
         */
        void getAdCostWorkRecord(long workId, String startTime, String endTime, Long positionId);
    }

    interface View extends BaseView {
        void getAdCostWorkRecordRet(List<AdCostRecordBean> beans);
    }
}
