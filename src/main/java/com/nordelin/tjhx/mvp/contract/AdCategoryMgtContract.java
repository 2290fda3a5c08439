/*
 * Pages through ad categories by keyword, takes a category on or off line, and replaces its
 * picture with a File. The on/off call takes the list index along with the id, and its callback
 * carries an index and the new state.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import java.io.File;
import java.util.List;

public interface AdCategoryMgtContract {
    interface Presenter extends BasePresenter {
        void getMyAdCategories(String keyword, int pageNo, int pageSize);
        void onOffLineAdCategory(int index, long categoryId, boolean onLine);
        void editAdCategoryPic(long categoryId, File photo);
    }

    interface View extends BaseView {
        void getMyAdCategoriesRet(List<AdCategoryBean> beans, boolean isLastPage);
        void onOffLineAdCategoryRet(int index, boolean onLine);
        void editAdCategoryPicRet();
    }
}
