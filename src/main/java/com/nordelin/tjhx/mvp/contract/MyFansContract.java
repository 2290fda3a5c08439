package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface MyFansContract {
    /**
     * The row position is echoed to followToRet and unFollowToRet so the view can tell which row
     * changed.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取粉丝列表
         * @param keyword 查询关键字
         * @param current 当前页
         * @param size 每页显示数量
         */
        void getFans(String keyword, int current, int size);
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
     * isLastPage tells the view whether this is the last page.
     */
    interface View extends BaseView{
        /**
         * 设置粉丝列表
         * @param followBeans 我的关注
         * @param isLastPage 是否最后一页
         */
        void setFans(List<FollowBean> followBeans, boolean isLastPage);
        /**
         * 设置关注结果
         * @param position 列表中的行位置
         */
        void followToRet(int position);
        /**
         * 设置取消关注结果
         * @param position 列表中的行位置
         */
        void unFollowToRet(int position);
    }
}
