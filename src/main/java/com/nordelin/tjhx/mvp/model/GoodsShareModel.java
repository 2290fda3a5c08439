/*
 * Fetches goods sharing data, a mini program code and a goods poster, through the shared
 * BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

import rx.Observable;

public class GoodsShareModel {

    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String scene){
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", scene);
    }

    /**
     * Unlike getWxMiniProgramCode, the caller supplies appId here, and the poster comes back as a
     * String.
     */
    public Observable<BaseNordelinResponse<String>> getGoodsPoster(long id, String appId, String path){
        return BaseClient.getNordelinApi().getGoodsPoster(id, appId, path);
    }
}
