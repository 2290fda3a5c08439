package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;

import java.util.List;

/**
 * Unlike MyFansContract, the follow calls take only a user id, and their results carry no row
 * position.
 */
public interface PersonalHomepageContract {
    /**
     * All requests are keyed by user id;
     * getNearbyProjects takes distance in km as a boxed Double, which may be null, plus the
     * remote longitude and latitude.
     */
    interface Presenter extends BasePresenter{
        /**
         * 个人首页-用户项目主页推广作品
         * @param userId 用户id
         */
        void getUserMainWork(long userId);
        /**
         * 个人首页-用户项目主页推广渠道
         * @param userId 用户id
         */
        void getUserPromotionChannels(long userId);
        /**
         * 获取我的作品&群作品
         * @param userId 用户id
         * @param current 当前页
         * @param size 每页显示记录数
         */
        void getPersonalProjects(long userId, int current, int size);

        /**
         * 获取喜欢的作品
         * @param userId 用户id
         * @param current 当前页
         * @param size 每页显示记录数
         */
        void getPersonalLikedProjects(long userId, int current, int size);

        /**
         * 获取附近的作品
         * @param userId 用户id
         * @param current 当前页
         * @param size 每页显示记录数
         * @param distance 距离(km)
         */
        void getNearbyProjects(long userId, int current, int size, Double distance,String remoteLngLat);

        /**
         * 获取个人总览以及相机信息
         * @param userId 用户id
         */
        void getPersonalOverview(long userId);
        /**
         * 用户关注用户
         */
        void followTo( long userId);
        /**
         * 取消关注用户
         * @param userId 取消关注对象id
         */
        void unFollowTo(long userId);
    }

    /**
     * Works, liked works and nearby works all arrive through setProjects, so the view must track
     * which list it asked for.
     */
    interface View extends BaseView {
        // 个人首页-用户项目主页推广渠道结果返回
        void getUserPromotionChannelsRet(List<PromotionChannelBean> promotionChannelBeans);

        //个人首页-用户项目主页推广作品结果返回
        void getUserMainWorkRet(ProjectShowBean projectShowBean);
        /**
         * 获取我的作品&群作品返回
         * @param projectShows 作品
         * @param isLastPage 是否最后一页
         */
        void setProjects(List<ProjectShowBean> projectShows, boolean isLastPage);
        /**
         * 获取个人总览以及相机信息
         * @param personalOverviewBeans 个人总览信息
         */
        void setPersonalOverview(PersonalOverviewBean personalOverviewBeans);
        /**
         * 设置关注结果
         */
        void followToRet();
        /**
         * 设置取消关注结果
         */
        void unFollowToRet();
    }
}
