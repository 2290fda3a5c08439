/*
 * Footprints contract: the presenter pages footmarks by keyword, deletes one by id, and loads
 * recommended lists. Footmarks and recommendations both arrive as FootmarkBean pages with an
 * isLastPage flag, each through its own view callback.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FootmarkBean;

import java.util.List;

/**
 * 我的模块 - 足迹
 */

public interface MineFootmarksContract {

    interface Presenter extends BasePresenter {

        void getFootmarks(String keyword, int page, int pageSize);

        /**
         * position is handed back in deleteFootmarkRet.
         */
        void deleteFootmark(int position, long footmarkId);

        /**
         * radius and categoryId are boxed and accept null. Both recommended-list queries feed
         * setRecommendedList.
         */
        void getMyRecommendedList(String remoteLngLat, Double radius, Integer categoryId, String tags, String sort, int page, int size);

        /**
         * Same query as getMyRecommendedList, but for the referrer given by refererUid.
         */
        void getRecommendedList(long refererUid, String remoteLngLat, Double radius, Integer categoryId, String tags, String sort, int page, int size);
    }

    interface View extends BaseView {

        void getFootmarksRet(List<FootmarkBean> footmarks, boolean isLastPage);

        void deleteFootmarkRet(int position);

        void setRecommendedList(List<FootmarkBean> datas, boolean isLastPage);
    }
}
