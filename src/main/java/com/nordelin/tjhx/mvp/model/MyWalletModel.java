/*
 * Fetches the wallet balance for a given user id by passing it straight to the shared API client's
 * getWalletBalance call.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.WalletBalanceBean;

import rx.Observable;

public class MyWalletModel {
    public Observable<BaseNordelinResponse<WalletBalanceBean>> getWalletBalance(long userId) {
        return BaseClient.getNordelinApi().getWalletBalance(userId);
    }
}
