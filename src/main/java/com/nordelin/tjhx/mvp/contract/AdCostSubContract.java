package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;

import java.util.List;

public interface AdCostSubContract {
    interface Presenter extends BasePresenter {
        /**
         * Paged by pageNo and pageSize. The result comes with an isLastPage flag.
         */
        void getAdCostWorkList(String keyword, String clickDate, int pageNo, int pageSize);
    }

    interface View extends BaseView {
        void getAdCostWorkListRet(List<AdCostWorkBean> beans, boolean isLastPage);
    }
}
