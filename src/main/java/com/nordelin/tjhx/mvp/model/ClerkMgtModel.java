package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.StaffBean;

import rx.Observable;

public class ClerkMgtModel {
    public Observable<BaseNordelinResponse<Pagelist<StaffBean>>> getStaffs(String keyword, int currPage, int pageSize) {
        return BaseClient.getNordelinApi().getStaffs(keyword, currPage, pageSize);
    }

    /**
     * Varargs like addStaffs; an empty call still sends a request with no phones.
     */
    public Observable<BaseNordelinResponse> deleteStaffs(String... phones) {
        return BaseClient.getNordelinApi().deleteStaffs(phones);
    }

    /**
     * Grant and revoke take the same staffUid and permId pair, one permission per call.
     */
    public Observable<BaseNordelinResponse> authorizeStaffSpecificOne(long staffUid, long permId) {
        return BaseClient.getNordelinApi().authorizeStaffSpecificOne(staffUid, permId);
    }

    public Observable<BaseNordelinResponse> unauthorizeStaffSpecificOne(long staffUid, long permId) {
        return BaseClient.getNordelinApi().unauthorizeStaffSpecificOne(staffUid, permId);
    }
}
