package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface MyFansContract {
    /**
     * businessType 1 means works and 2 means users; the same value is echoed to followToRet and
     * unFollowToRet so the view can tell the kinds apart.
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
     * isLoadMore true keeps the current list without refreshing; false replaces it.
     */
    interface View extends BaseView{
        /**
         * 设置粉丝列表
         * @param followBeans 我的关注
         * @param isLoadMore 是否刷新，true不刷新
         */
        void setFans(List<FollowBean> followBeans, boolean isLoadMore);
        /**
         * 设置关注结果
         * @param businessType 业务类型
         */
        void followToRet(int businessType);
        /**
         * 设置取消关注结果
         * @param businessType 业务类型
         */
        void unFollowToRet(int businessType);
    }
}
