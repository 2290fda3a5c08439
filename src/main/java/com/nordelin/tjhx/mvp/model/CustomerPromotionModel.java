/*
 * Requests a mini program code for a scene string and always sends the same fixed app id as the
 * first argument, so callers supply only the scene.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;

import rx.Observable;

public class CustomerPromotionModel {

    public Observable<BaseNordelinResponse<WxMiniProgramCodeBean>> getWxMiniProgramCode(String scene){
        return BaseClient.getNordelinApi().getWxMiniProgramCode("YOUR_WX_MINI_PROGRAM_APP_ID", scene);
    }
}
