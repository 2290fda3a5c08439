/*
 * Connects getTaoBaoAuthApi, which takes a string parameter map and returns void, to the view
 * callback that receives a TaobaoAuthBean.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;

import java.util.HashMap;

public interface AuthManageContract {
    interface Presenter extends BasePresenter {
        void getTaoBaoAuthApi(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void setTaoBaoAuthApi(TaobaoAuthBean taobaoAuthBean);
    }

}
