/*
 * Declares the requests a community screen makes and the callbacks that return their results.
 * Every Presenter method takes a string map and returns void.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;

import java.util.HashMap;

public interface CommunityContract {
    interface View extends BaseView {
        /**
         * Both community lists arrive as CommunityBean, so only the separate setters tell the View
         * which list a result belongs to.
         */
        void setCommunityEverydayHot(CommunityBean communityBean);

        void setCommunityMarketingList(CommunityBean communityBean);

        /**
         * The three share requests all answer with ProductShareBean and are told apart only by the
         * setter that receives them.
         */
        void setShareContent(ProductShareBean productShareBean);//商品分享

        void setJdShareContent(ProductShareBean productShareBean);

        void setPddShareContent(ProductShareBean productShareBean);

        void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean);

        void setReplaceContent(ReplaceContentBean replaceContentBean);


    }

    interface Presenter extends BasePresenter {
        void getCommunityEverydayHot(HashMap<String, String> params);

        void getCommunityMarketingList(HashMap<String, String> params);

        void getShareContent(HashMap<String, String> params);

        void getJdShareContent(HashMap<String, String> params);

        void getPddShareContent(HashMap<String, String> params);

        /**
         * No View setter is named for reportShare, so this contract gives no callback for its
         * outcome.
         */
        void reportShare(HashMap<String, String> params);

        void findTaoBaoSidAndRidApi(HashMap<String, String> params);

        void getReplaceContent(HashMap<String, String> params);
    }
}
