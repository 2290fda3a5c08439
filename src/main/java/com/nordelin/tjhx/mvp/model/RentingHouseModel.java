/*
 * Reads, deletes and updates the renting detail of one project, keyed by projectId, through the
 * shared BaseClient API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.RentingDetailBean;

import rx.Observable;

public class RentingHouseModel {
    public Observable<BaseNordelinResponse<RentingDetailBean>> getRentingDetail(long projectId) {
        return BaseClient.getNordelinApi().getRentingDetail(projectId);
    }

    public Observable<BaseNordelinResponse> deleteRentingDetail(long projectId) {
        return BaseClient.getNordelinApi().deleteRentingDetail(projectId);
    }

    public Observable<BaseNordelinResponse> setRentingDetail(long projectId, float monthRent, float areaAmount, String rentalMode, int roomAmount, int hallAmount, int bathroomNum, String
            orientation, String renovation) {
        // Arguments pass by position. monthRent and areaAmount are both floats, and roomAmount,
        // hallAmount and bathroomNum are all ints, so swapping neighbours within either group
        // still compiles.
        return BaseClient.getNordelinApi().setRentingDetail(projectId, monthRent, areaAmount, rentalMode, roomAmount, hallAmount, bathroomNum, orientation, renovation);
    }
}
