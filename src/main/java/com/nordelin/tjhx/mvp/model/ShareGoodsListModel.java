/*
 * Fetches the getWxSpuList result by passing a WxSpuGetListReqData object to the shared API and
 * returning its Observable as is. Every filter value lives in that request object.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;

import java.util.List;

import rx.Observable;

public class ShareGoodsListModel {

    public Observable<BaseNordelinResponse<List<WxSpuGetListBean>>> getWxSpuList(WxSpuGetListReqData reqData) {
        return BaseClient.getNordelinApi().getWxSpuList(reqData);
    }
}
