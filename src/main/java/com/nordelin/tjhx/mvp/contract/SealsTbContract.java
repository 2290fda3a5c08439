/*
 * Pairs a View and a Presenter that fetch a detail page and one set of categories. Each request
 * has its own View setter for the result.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;

import java.util.HashMap;

public interface SealsTbContract {

    interface View extends BaseView {
        //获取车赚大或成长值课程详情
        void setAboutDetail(AboutBean aboutBean);
        //获淘宝类目
        void setTbType(GetTypeBean getTypeBean);
    }

    /**
     * getAboutDetail sends a string-to-string map and is answered by setAboutDetail. getTbType
     * takes an int parent id and is answered by setTbType.
     */
    interface Presenter extends BasePresenter {
        //获取车赚大购或成长值购详情
        void getAboutDetail(HashMap<String, String> hashMap);
        //获淘宝类目
        void getTbType(int pid);
    }

}
