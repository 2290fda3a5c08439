/*
 * Reads the ad wallet balance through the shared API client; the call takes no arguments and keeps
 * no state.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdBalanceBean;

import rx.Observable;

public class AdWalletModel{
    public Observable<BaseNordelinResponse<AdBalanceBean>> getAdBalance() {
        return BaseClient.getNordelinApi().getAdBalance();
    }
}
