/*
 * Merchandise detail contract: the presenter loads one item by its long id, and the view receives
 * it as a MerchandiseDetailBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.MerchandiseDetailBean;

/**
 * 商品详情
 */

public interface MerchandiseDetailContract {

    interface Presenter extends BasePresenter {

        void getMerchandiseDetail(long merchandiseId);
    }

    interface View extends BaseView {

        void getMerchandiseDetailRet(MerchandiseDetailBean merchandiseDetailBean);
    }
}
