/*
 * Puts a project on the market at a price via the Nordelin API. price is a boxed Double and is
 * passed on without a null check.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ProjectSendToMarketModel {

    public Observable<BaseNordelinResponse> onShelfMarket(long projectId, Double price) {
        return BaseClient.getNordelinApi().onShelfMarket(projectId, price);
    }
}
