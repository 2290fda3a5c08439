package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;

public interface VisitingShootingContract {
    interface Presenter extends BasePresenter {
        /**
         * The boxed Long and Double parameters may be null, unlike primitives. The completion
         * callback carries no data.
         */
        void commitShootingDemand(Long addressId, String name, String mobile, String remark, String expect_start_date, String expect_end_date, Double longitude, Double latitude, String custom_shooting_province, String custom_shooting_city, String custom_shooting_area, String custom_shooting_street, String custom_shooting_address);
        void createModelOrder(ModelOrderBean param_bean);
    }

    interface View extends BaseView {
        void commitShootingDemandRet();
        void createModelOrderRet();
    }
}
