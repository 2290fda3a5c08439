package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface MyFollowsContract {
    /**
     * Same shape as MyFansContract: a paged keyword search, plus follow and unfollow that take
     * the row position.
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
         * @param position 列表中的行位置
         * @param businessId 关注对象id
         */
        void followTo(int position, long businessId);
        /**
         * 取消关注用户
         * @param position 列表中的行位置
         * @param businessId 取消关注对象id
         */
        void unFollowTo(int position, long businessId);
    }

    /**
     * position is echoed back so the view can tell which row changed.
     */
    interface View extends BaseView{
        /**
         * 查询关注列表回调
         * @param myFollows 我的关注
         */
        void setFollows(List<FollowBean> myFollows, boolean isLastPage);
        /**
         * 关注结果回调
         * @param position 列表中的行位置
         */
        void followToRet(int position);

        /**
         * 取消关注结果回调
         * @param position 列表中的行位置
         */
        void unFollowToRet(int position);
    }
}
