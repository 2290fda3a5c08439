package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.FollowBean;

import java.util.List;

public interface UserSearchContract {
    interface Presenter extends BasePresenter {
        void getUsers(String keyword, int pageNum, int limit);
        /**
         * Follow and unfollow are both keyed by the other user's uid. The callbacks return only the
         * position, so it must still point at the same row when the reply comes.
         */
        void followTo(int position, long userId);
        void unFollowTo(int position, long toUid);
    }

    interface View extends BaseView {
        void setUsers(List<FollowBean> items, boolean isLastPage);
        void followToRet(int position);
        void unFollowToRet(int position);
    }
}
