package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;

/**
 * lat and lng are boxed and may be null. The edit call takes the same fields plus categoryId.
 */
public interface AdCategoryEditContract {
    interface Presenter extends BasePresenter {
        void createAdCategory(String name, String typeId, String typeName, String contact, String address, Double lat, Double lng, String remark);
        void editAdCategory(long categoryId, String name, String typeId, String typeName, String contact, String address, Double lat, Double lng, String remark);
    }

    interface View extends BaseView {
        void createAdCategoryRet();
        void editAdCategoryRet();
    }
}
