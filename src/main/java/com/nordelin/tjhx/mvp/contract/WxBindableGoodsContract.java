/*
 * Pages through goods by start and limit, either with a forBoss flag or for a customer keyed by
 * crmId. Both calls report a BindingProductBean list through the single getWxAvailableGoodsRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.BindingProductBean;

import java.util.List;

public interface WxBindableGoodsContract {
    interface Presenter extends BasePresenter {
        void getWxAvailableGoods(int start, int limit, boolean forBoss);

        void getWxAvailableGoodsCustomer(long crmId,int start,int limit);
    }

    interface View extends BaseView {
        void getWxAvailableGoodsRet(List<BindingProductBean> items);
    }
}
