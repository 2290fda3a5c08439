package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface AdReleaseTaskContract {
    interface Presenter extends BasePresenter {
        /**
         * longitude and latitude are primitive and required here. Only coverage may be null.
         */
        void commitAdPositionPromotionTask(long workId, String modelName, double retainPrice, int totalCount, String productDetailRemark, String taskDetailRemark, double longitude, double latitude, Double coverage, String startTime);
    }

    interface View extends BaseView {
        void commitAdPositionPromotionTaskRet();
    }
}
