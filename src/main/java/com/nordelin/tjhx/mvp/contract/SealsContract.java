/*
 * Pairs a View and a Presenter for a category screen, where each Presenter request has one View
 * setter for its answer: getType goes to setType, getTbType to setTbType, and getAboutDetail to
 * setAboutDetail.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

import java.util.HashMap;

public interface SealsContract {
    interface View extends BaseView {
        //获取商城类目
        void setType(GetTypeBean getTypeBean);
        //获淘宝类目
        void setTbType(GetTypeBean getTypeBean);
        //获取车赚大或成长值课程详情
        void setAboutDetail(AboutBean aboutBean);
    }

    /**
     * The two category requests take an int parent id. The detail request passes its parameters as
     * a string-to-string map whose keys this contract does not fix.
     */
    interface Presenter extends BasePresenter {
        //获取商城类目
        void getType(int pid);
        //获淘宝类目
        void getTbType(int pid);
        //获取车赚大购或成长值购详情
        void getAboutDetail(HashMap<String, String> map);
    }
}
