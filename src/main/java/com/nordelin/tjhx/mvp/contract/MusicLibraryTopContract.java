package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;

public interface MusicLibraryTopContract {
    /**
     * Each call fetches one page: current selects the page and size caps its records.
     */
    interface Presenter extends BasePresenter {
        /**
         * 个人音乐库-顶级音乐推荐歌单列表
         * @param rand 随机种子
         * @param current 当前页
         * @param size 每页显示记录数
         */
        void getRecommendedBgms(long rand, int current, int size);
    }

    /**
     * One page of results arrives per call; the flag tells the view whether it is the last page.
     */
    interface View extends BaseView {
        /**
         * 查询个人音乐库-顶级音乐推荐歌单列表
         * @param recommendedBgmList 推荐歌单列表
         * @param isLastPage 是否最后一页
         */
        void getRecommendedBgmsRet(List<BackgroundMusicEntity> recommendedBgmList, boolean isLastPage);
    }
}
