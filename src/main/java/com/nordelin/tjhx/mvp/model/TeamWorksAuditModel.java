/*
 * Lists one subordinate's work audit entries as a single unpaged List of TeamWorkAuditBean from
 * the shared API.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;

import java.util.List;

import rx.Observable;

public class TeamWorksAuditModel {

    public Observable<BaseNordelinResponse<List<TeamWorkAuditBean>>> getSubordinateWorkAudits(long subordinateId) {
        return BaseClient.getNordelinApi().getSubordinateWorkAudits(subordinateId);
    }

}
