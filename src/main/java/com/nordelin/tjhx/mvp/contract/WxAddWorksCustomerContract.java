package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;

import java.util.List;

/**
 * Separate contract for the crmId-keyed works query, with its own Customer-named callback.
 */
public interface WxAddWorksCustomerContract {
    interface Presenter extends BasePresenter {
        void getWxAvailableWorksCustomer(long crmId,String keyword);
    }

    interface View extends BaseView {
        void getWxAvailableWorksCustomerRet(List<WxAddWorkBean> items);
    }
}
