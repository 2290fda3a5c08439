/*
 * Declares the collected-goods MVP pair; every Presenter request takes its parameters as a HashMap
 * of String keys and values, so the caller sets both names and values. Listing, collect toggling
 * and share pictures each have a View setter, while addShareRecord has none.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;

import java.util.HashMap;

public interface MyCollectedGoodContract {
    interface Presenter extends BasePresenter {
        void getMyCollectedGood(HashMap<String, String> params);     //获取我的收藏商品列表

        void getGoodCollected(HashMap<String, String> params);      //修改商品收藏状态

        void addShareRecord(HashMap<String, String> params);        //添加商品分享记录

        void getGoodSharePic(HashMap<String, String> params);       //获取商品分享图片和尺寸
    }

    interface View extends BaseView {
        void setMyCollectedGood(MyCollectedGoodBean myCollectedGoodBean);   //设置我的收藏商品列表

        void setGoodSharePic(GoodSharePicBean goodSharePicBean);    //设置商品分享图片和尺寸

        void setGoodCollected(CommonBean commonBean);       //设置商品收藏/取消收藏结果
    }
}
