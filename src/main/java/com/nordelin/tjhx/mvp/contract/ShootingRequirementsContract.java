package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;

import java.util.List;

public interface ShootingRequirementsContract {
    interface View extends BaseView {
        /**
         * 获取拍摄需求回调
         *
         * @param orders  拍摄需求列表
         * @param isLastPage 是否最后一页
         */
        void setShootingRequirements(List<ShootingOrderBean> orders, boolean isLastPage);
    }

    /**
     * keyword is a string, while pageNum and pageSize are ints. Results come back with an isLastPage
     * flag for paging.
     */
    interface Presenter extends BasePresenter {
        /**
         * 获取拍摄需求
         */
        void getShootingRequirements(String keyword, int pageNum, int pageSize);
    }
}
