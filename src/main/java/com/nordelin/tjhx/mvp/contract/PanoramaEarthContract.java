package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public interface PanoramaEarthContract {
    /**
     * Same paged request as MusicLibraryTopContract, with a random seed in place of the id.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取推荐音乐歌单列表
         * @param rand 随机数
         * @param current 当前页
         * @param size 每页显示记录数
         */
        void getRecommendedBgms(long rand, int current, int size);
    }

    interface View extends BaseView{
        /**
         * 获取推荐音乐歌单列表返回
         * @param bgmsRet  歌单列表
         * @param isLastPage 是否最后一页
         */
        void getRecommendedBgmsRet(List<BackgroundMusicEntity> bgmsRet, boolean isLastPage);
    }
}
