package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;

import java.util.List;

public interface AdPromotionTasksContract {
    interface Presenter extends BasePresenter {
        /**
         * Location and radius are boxed and may be null. Paging uses pageIndex and pageSize.
         */
        void getAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getAdPromotionTasksRet(List<AdPromotionTaskBean> beans, boolean isLastPage);
    }
}
