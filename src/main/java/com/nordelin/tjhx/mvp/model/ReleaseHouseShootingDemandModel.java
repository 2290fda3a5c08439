/*
 * Submits a house-shooting demand through the shared BaseClient API and returns the Observable
 * without subscribing.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;

import rx.Observable;

public class ReleaseHouseShootingDemandModel {
    public Observable<BaseNordelinResponse> commitHouseShootingDemand(String customerName, String customerContact, String demandAddress, String demandDesc) {
        // All four arguments are Strings, so the compiler does not check their order.
        return BaseClient.getNordelinApi().commitHouseShootingDemand(customerName, customerContact, demandAddress, demandDesc);
    }
}
