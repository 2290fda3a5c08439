/*
 * Declares an unpaged search over slice models and a call that grants one model to a viewer
 * identified by a string account id.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.PCAuthResultBean;
import com.nordelin.tjhx.bean.callback.SliceModelBean;

import java.util.List;

public interface AuthorizeToViewPCContract {

    interface Presenter extends BasePresenter {

        //获取模型列表
        void getProjects(String search);

        //给用户授权 (模型id, 用户accid)
        void authorizeWorksItem(long sliceModelId, String viewer);
    }

    interface View extends BaseView {

        //获取模型列表
        void setProjects(List<SliceModelBean> sliceModelBeans);

        /**
         * The grant result comes back as a PCAuthResultBean, not as the SliceModelBean that the
         * list delivers.
         */
        void authorizeWorksItemRet(PCAuthResultBean pcAuthResultBean);
    }
}
