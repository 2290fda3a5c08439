package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

/**
 * longitude and latitude are boxed and may be null. The edit call takes the same fields plus categoryId.
 */
public interface AdCategoryEditContract {
    interface Presenter extends BasePresenter {
        void createAdCategory(String name, String desc, String adCode, String address, String poiName, Double longitude, Double latitude, String tags);
        void editAdCategory(long categoryId, String name, String desc, String adCode, String address, String poiName, Double longitude, Double latitude, String tags);
    }

    interface View extends BaseView {
        void createAdCategoryRet();
        void editAdCategoryRet();
    }
}
