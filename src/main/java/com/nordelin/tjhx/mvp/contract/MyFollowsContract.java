package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface MyFollowsContract {
    /**
     * Same shape as MyFansContract: a paged keyword search, plus follow and unfollow with
     * businessType 1 for works and 2 for users.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取关注列表
         * @param keyword 模糊搜索关键词
         * @param current 当前页
         * @param size 每页显示记录数
         */
        void getFollows(String keyword, int current, int size);

        /**
         * 用户关注用户
         * @param businessType 业务类型 1.作品 2.用户
         * @param businessId 关注对象id
         */
        void followTo(int businessType, long businessId);
        /**
         * 取消关注用户
         * @param businessType 业务类型 1.作品 2.用户
         * @param businessId 取消关注对象id
         */
        void unFollowTo(int businessType, long businessId);
    }

    /**
     * businessType is echoed back so the view can tell which kind of follow changed.
     */
    interface View extends BaseView{
        /**
         * 查询关注列表回调
         * @param myFollows 我的关注
         */
        void setFollows(List<FollowBean> myFollows, boolean isLoadMore);
        /**
         * 关注结果回调
         * @param businessType 业务类型 1.作品 2.用户
         */
        void followToRet(int businessType);

        /**
         * 取消关注结果回调
         * @param businessType 业务类型 1.作品 2.用户
         */
        void unFollowToRet(int businessType);
    }
}
