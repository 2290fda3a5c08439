package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;

import java.util.List;

/**
 * Presenter asks for one page of a user's list by pageNum and limit. View gets that page plus a flag
 * saying whether it is the last page.
 */
public interface TujingxiuContract {
    interface Presenter extends BasePresenter {
        void getTujingxiuList(long uid, int pageNum, int limit);
    }

    interface View extends BaseView {
        void setTujingxiuList(List<TujingxiuBean> list, boolean isLastPage);
    }
}
