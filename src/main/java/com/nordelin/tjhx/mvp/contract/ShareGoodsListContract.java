/*
 * Pairs a View and a Presenter that load a product list. All query parameters travel in one
 * WxSpuGetListReqData object, and the list returns to getWxSpuListRet.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;

import java.util.List;

public interface ShareGoodsListContract {
    interface View extends BaseView {
        /**
         * 获取微信商品spu列表回调
         *
         * @param goods 商品列表
         */
        void getWxSpuListRet(List<WxSpuGetListBean> goods);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取微信商品spu列表
         */
        void getWxSpuList(WxSpuGetListReqData request);
    }
}
