package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public interface ProjectEditMusicContract {

    interface Presenter extends BasePresenter {
        /**
         * name filters the music list, page and pageSize page it, and setBgms reports isLastPage.
         */
        void getBgms(String name,int page,int pageSize);
    }

    interface View extends BaseView {
        void setBgms(List<BackgroundMusicEntity> backgroundMusicEntities,boolean isLastPage);
    }
}
