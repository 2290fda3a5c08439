package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.StaffBean;

import rx.Observable;

public class ClerkAddModel {

    public Observable<BaseNordelinResponse<StaffBean>> searchStaff(String keyword) {
        return BaseClient.getNordelinApi().searchStaff(keyword);
    }

    /**
     * Varargs: calling with no phones sends an empty array; phones are strings, not longs.
     */
    public Observable<BaseNordelinResponse> addStaffs(String... phones) {
        return BaseClient.getNordelinApi().addStaffs(phones);
    }
}
