package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;

import rx.Observable;

public class TeamWorksAuditDetailModel {

    public Observable<BaseNordelinResponse<TeamWorkAuditDetailBean>> getSubordinateWorkAuditDetail(long spaceId, long userId) {
        return BaseClient.getNordelinApi().getSubordinateWorkAuditDetail(spaceId, userId);
    }

    public Observable<BaseNordelinResponse> auditWorkLogosState(long spaceId, long imagePicId, String state) {
        // state is a free string, and any value is forwarded, so callers must send one the API
        // accepts.
        return BaseClient.getNordelinApi().auditWorkLogosState(spaceId, imagePicId, state);
    }
}
