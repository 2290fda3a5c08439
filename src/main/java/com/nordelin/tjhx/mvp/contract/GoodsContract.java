/*
 * Declares goods screen requests for a share picture, a selection and a collection, plus two
 * reporting calls. Results come back through three View setters.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;

import java.util.HashMap;

public interface GoodsContract {
    interface View extends BaseView {
        void setGoodSharePic(GoodSharePicBean goodSharePicBean);
        void setGoodSelected(GoodSelectedBean goodSelectedBean);
        void setGoodCollected(CommonBean commonBean);

    }

    interface Presenter extends BasePresenter {
        void getGoodSharePic(HashMap<String, String> params);
        void getGoodSelected(HashMap<String, String> params);
        void getGoodCollected(HashMap<String, String> params);
        /**
         * getstatisticsClick and addShareRecord have no matching View setter, so nothing in this
         * contract carries their outcome back.
         */
        void getstatisticsClick(HashMap<String, String> params);
        void addShareRecord(HashMap<String, String> params);

    }
}
