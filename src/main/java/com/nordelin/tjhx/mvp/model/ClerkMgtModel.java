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
     * Varargs like addStaffs; an empty call still sends a request with no ids.
     */
    public Observable<BaseNordelinResponse> deleteStaffs(String... ids) {
        return BaseClient.getNordelinApi().deleteStaffs(ids);
    }

    /**
     * Grant and revoke take the same id and pro_id pair, one project per call.
     */
    public Observable<BaseNordelinResponse> authorizeStaffSpecificOne(long id, long pro_id) {
        return BaseClient.getNordelinApi().authorizeStaffSpecificOne(id, pro_id);
    }

    public Observable<BaseNordelinResponse> unauthorizeStaffSpecificOne(long id, long pro_id) {
        return BaseClient.getNordelinApi().unauthorizeStaffSpecificOne(id, pro_id);
    }
}
