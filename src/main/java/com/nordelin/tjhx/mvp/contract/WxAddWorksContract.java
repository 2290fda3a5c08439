/*
 * Fetches works filtered by keyword, either with a forBoss flag or for a customer keyed by crmId.
 * Both calls report through the single getWxAvailableWorksRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;

import java.util.List;

public interface WxAddWorksContract {
    interface Presenter extends BasePresenter {
        void getWxAvailableWorks(String keyword, boolean forBoss);

        void getWxAvailableWorksCustomer(long crmId,String keyword);
    }

    interface View extends BaseView {
        void getWxAvailableWorksRet(List<WxAddWorkBean> items);
    }
}
