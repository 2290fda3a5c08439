package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseClient2;
import com.nordelin.tjhx.base.BaseNordelinResponse;

import rx.Single;

public class CancelAuthPCModel {

    /**
     * The granter (isSend) withdraws its grant; the receiver gives up the grant it got.
     */
    public Single<BaseNordelinResponse> cancelAuthPC(String authorizationId, boolean isSend) {
        return isSend ? BaseClient2.getSliceApi().cancelAuthorizeWorks(authorizationId)
                : BaseClient2.getSliceApi().cancelAuthorizedWorks(authorizationId);
    }
}
