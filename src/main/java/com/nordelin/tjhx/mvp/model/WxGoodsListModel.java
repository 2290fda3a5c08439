/*
 * Wraps product (SPU) requests for the store: each method passes its arguments straight to the API
 * object from BaseClient.getNordelinApi() and returns that call's Observable without subscribing
 * to it or changing it. Most methods take an isBoss flag that picks the ForBoss endpoint when true
 * and the ordinary one when false, with the same arguments either way. getWxMiniProgramCode has no
 * such flag, and the caller subscribes and reads the BaseNordelinResponse.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjhx.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;

import java.util.List;

import rx.Observable;

public class WxGoodsListModel {

    public Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuList(WxSpuGetListReqData reqData, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().getWxSpuListForBoss(reqData)
                :BaseClient.getNordelinApi().getWxSpuList(reqData);
    }

    /**
     * Listing and delisting take the same request type, WxListOrDelistSpuReqData, so which method
     * is called decides the action, not what the request holds.
     */
    public Observable<BaseNordelinResponse> listingSpu(WxListOrDelistSpuReqData reqData, boolean isBoss) {
     return isBoss ? BaseClient.getNordelinApi().listingSpuForBoss(reqData)
             :BaseClient.getNordelinApi().listingSpu(reqData);
    }

    public Observable<BaseNordelinResponse> delistingSpu(WxListOrDelistSpuReqData reqData, boolean isBoss) {
     return isBoss ? BaseClient.getNordelinApi().delistingSpuForBoss(reqData)
             :BaseClient.getNordelinApi().delistingSpu(reqData);
    }

    public Observable<BaseNordelinResponse> deleteSpu(WxDeleteSpuReqData reqData, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().deleteSpuForBoss(reqData)
                :BaseClient.getNordelinApi().deleteSpu(reqData);
    }

    /**
     * Only scene comes from the caller; the app id argument is a fixed string literal, and there
     * is no boss variant of this call.
     */
    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String scene) {
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", scene);
    }

    /**
     * 编辑商品备注
     */
    public Observable<BaseNordelinResponse> updateSpuNotes(long productId, String notes, boolean isBoss) {
        // Same isBoss routing as the SPU calls; productId and notes are forwarded unchecked, so
        // null or empty notes reach the endpoint as given.
        return isBoss ? BaseClient.getNordelinApi().updateSpuNotesForBoss(productId, notes)
                :BaseClient.getNordelinApi().updateSpuNotes(productId, notes);
    }
}
