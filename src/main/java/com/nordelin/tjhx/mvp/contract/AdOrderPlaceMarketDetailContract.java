/*
 * Creates an ad order and saves tags for a model; each call has a View callback that carries no
 * data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

public interface AdOrderPlaceMarketDetailContract {
    interface Presenter extends BasePresenter {
        void createAdOrder(long id, String positionIds, String startDate, int weeks);
        void saveTags(long modelId, String tags);
    }

    interface View extends BaseView {
        void createAdOrderRet();
        void saveTagsRet();
    }
}
