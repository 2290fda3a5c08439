/*
 * Submits a shooting demand, either as separate fields or as one ModelOrderBean for a model order.
 * Neither View callback carries data, so each only signals completion.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ModelOrderBean;

public interface VisitingShootingContract {
    interface Presenter extends BasePresenter {
        /**
         * The boxed Long and Double parameters can be passed as null, unlike primitives.
         */
        void commitShootingDemand(Long takerUid, String customerName, String customerContact, String demandAddress, String demandDesc, String shootVersionId, Double longitude, Double latitude, String poiName, String adCode, String expectArea, String expectSiteNum, String expectDiscount);
        void createModelOrder(ModelOrderBean param_bean);
    }

    interface View extends BaseView {
        void commitShootingDemandRet();
        void createModelOrderRet();
    }
}
