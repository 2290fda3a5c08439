package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.LookAroundBean;

import java.util.List;

public interface LookAround2Contract {
    interface Presenter extends BasePresenter {
        /**
         * distance and districtId are boxed, so either may be null.
         */
        void searchLookAroundItems(String cityName, String categoryId, Double distance, Integer districtId, String keyword, String sort, int current, int pageSize);

        /**
         * Note the argument order (id, worksUid); HomeProjectsContract uses the reverse.
         */
        void addFootmarkByWorksUid(long id, long worksUid);

        void reportAdClickWorks(long spaceId);
    }

    interface View extends BaseView {
        void setHouseProjects(long total, List<LookAroundBean> spuBeans, boolean isClean);
    }
}
