/*
 * Pairs a View and a Presenter that update two profile fields. Each Presenter get method submits a
 * string map, and its outcome arrives as a CommonBean at the View setter with the same suffix.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;

import java.util.HashMap;

public interface SetNicknameContract {
    interface View extends BaseView {
        //修改用户名
        void setNickname(CommonBean commonBean);
        //设置微信号
        void setWechatId(CommonBean commonBean);
    }

    interface Presenter extends BasePresenter {
        //修改用户名
        void getNickname(HashMap<String, String> map);
        //设置微信号
        void getWechatId(HashMap<String, String> map);
    }
}
