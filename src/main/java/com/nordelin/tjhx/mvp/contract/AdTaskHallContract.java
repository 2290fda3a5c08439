/*
 * Lists available promotion tasks and received ones, both with the same keyword, boxed radius and
 * location, and paging arguments. It also lets the user receive one task. Both list calls share
 * the single getAdPromotionTasksRet callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;

import java.util.List;

public interface AdTaskHallContract {
    interface Presenter extends BasePresenter {
        void getAvailableAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageIndex, int pageSize);
        void getRecvAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageIndex, int pageSize);
        /**
         * openid and unionid are passed with the task id; the result comes back as an
         * AdPromotionTaskRecvBean.
         */
        void recvAdPromotionTask(long taskId, String openid, String unionid);
    }

    interface View extends BaseView {
        void getAdPromotionTasksRet(List<AdPromotionTaskBean> beans, boolean isLastPage);
        void recvAdPromotionTaskRet(AdPromotionTaskRecvBean bean);
    }
}
