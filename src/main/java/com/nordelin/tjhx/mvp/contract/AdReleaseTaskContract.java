package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface AdReleaseTaskContract {
    interface Presenter extends BasePresenter {
        /**
         * longitude and latitude are primitive and required here. Only radius may be null.
         */
        void commitAdPositionPromotionTask(long adPositionId, String name, double charge, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime);
    }

    interface View extends BaseView {
        void commitAdPositionPromotionTaskRet();
    }
}
