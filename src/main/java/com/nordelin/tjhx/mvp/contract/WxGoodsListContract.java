/*
 * Presenter fetches products from a request bean, then lists, delists, annotates or deletes a
 * single product. Each of those four per-product calls takes the row position, and its callback
 * returns that position, so the position must still point at the same row when the reply arrives.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjhx.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;

import java.util.List;

public interface WxGoodsListContract {
    interface Presenter extends BasePresenter {
        void getWxSpuList(WxSpuGetListReqData param_bean,boolean forBoss);

        /**
         * Listing and delisting share the WxListOrDelistSpuReqData request type and differ only in
         * which method is called.
         */
        void listingSpu(int position, WxListOrDelistSpuReqData param_bean, boolean forBoss);

        void delistingSpu(int position, WxListOrDelistSpuReqData param_bean, boolean forBoss);

        void updateSpuNotes(int position, long spu_id, String notes, boolean forBoss);

        void deleteSpu(int position, WxDeleteSpuReqData param_bean, boolean forBoss);

        /**
         * Takes a scene string and returns a WxMiniProgramCodeBean in getWxMiniProgramCodeRet. It
         * has no forBoss flag or position.
         */
        void getWxMiniProgramCode(String scene);
    }

    interface View extends BaseView {
        void getWxSpuListRet(List<WxSpuGetListBean> items);

        void listingSpuRet(int position);

        void delistingSpuRet(int position);

        void updateSpuNotesRet(int position, String notes);

        void deleteSpuRet(int position);

        void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean);
    }
}
