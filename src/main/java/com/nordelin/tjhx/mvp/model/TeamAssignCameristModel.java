package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;

import rx.Observable;

public class TeamAssignCameristModel {

    public Observable<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>> getSubordinateShootingDemands(long subordinateId, Boolean includeSelected, String statusFilter, int pageNum, int pageSize) {
        // includeSelected is a boxed Boolean, so null passes through as well as true and false.
        return BaseClient.getNordelinApi().getSubordinateShootingDemands(subordinateId, includeSelected, statusFilter, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<TakerBean>>> getAvailableTakers(long subordinateId, String privacyName, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getAvailableTakers(subordinateId, privacyName, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse> assignTeamVrOrder(long subordinateId, long takerId) {
        // Both ids are long, so a swapped subordinateId and takerId still compiles; keep this
        // order.
        return BaseClient.getNordelinApi().assignTeamVrOrder(subordinateId, takerId);
    }
}
