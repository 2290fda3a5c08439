package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;

import java.util.List;

/**
 * Separate contract for the subordinateUid-keyed works query, with its own Customer-named callback.
 */
public interface WxAddWorksCustomerContract {
    interface Presenter extends BasePresenter {
        void getWxAvailableWorksCustomer(long subordinateUid,String keyword);
    }

    interface View extends BaseView {
        void getWxAvailableWorksCustomerRet(List<WxAddWorkBean> items);
    }
}
