/*
 * Shows and audits one work of a subordinate. The detail call and the state change are both keyed
 * by subordinateUid and worksUid.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;

import rx.Observable;

public class TeamWorksAuditDetailModel {

    public Observable<BaseNordelinResponse<TeamWorkAuditDetailBean>> getSubordinateWorkAuditDetail(long subordinateUid, long worksUid) {
        return BaseClient.getNordelinApi().getSubordinateWorkAuditDetail(subordinateUid, worksUid);
    }

    /**
     * state is a free string forwarded unchanged, with no check of its value here. Both uids are
     * long, so keep their order.
     */
    public Observable<BaseNordelinResponse> auditWorkLogosState(long subordinateUid, long worksUid, String state) {
        return BaseClient.getNordelinApi().auditWorkLogosState(subordinateUid, worksUid, state);
    }
}
