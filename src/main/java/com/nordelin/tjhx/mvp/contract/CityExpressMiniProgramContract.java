/*
 * Declares reading and saving the store mini-program settings; saving takes appId, originId and
 * path strings, and its View callback carries no data.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxStoreBean;

public interface CityExpressMiniProgramContract {

    interface Presenter extends BasePresenter {

        //获取 同城店铺小程序
        void getWxStoreInfo();

        //保存 同城店铺小程序
        void saveWxStoreInfo(String appId, String originId, String path);
    }

    interface View extends BaseView {

        //获取 同城店铺小程序
        void getWxStoreInfoRet(WxStoreBean wxStoreBean);

        //保存
        void saveWxStoreInfoRet();
    }
}
