package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public interface MusicTagDetailContract {
    /**
     * Paging here names the page index page rather than current, with size records per page.
     */
    interface Presenter extends BasePresenter{
        /**
         * 根据标签名查询bgm
         * @param tag 标签名
         * @param page 当前页
         * @param size 每页显示记录数
         */
        void getBgmsByTag(String tag, int page, int size);
    }

    /**
     * isLastPage tells the view whether this is the last page.
     */
    interface View extends BaseView{
        /**
         * 根据标签名查询bgm结果
         * @param bgmBeans bgm
         */
        void setBgms(List<BackgroundMusicEntity> bgmBeans, boolean isLastPage);
    }
}
