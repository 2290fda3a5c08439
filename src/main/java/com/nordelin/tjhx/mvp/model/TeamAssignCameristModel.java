package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;

import rx.Observable;

public class TeamAssignCameristModel {

    public Observable<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>> getSubordinateShootingDemands(long subordinateId, Boolean allocated, String keyword, int pageNum, int pageSize) {
        // allocated is a boxed Boolean, so null passes through as well as true and false.
        return BaseClient.getNordelinApi().getSubordinateShootingDemands(subordinateId, allocated, keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<TakerBean>>> getAvailableTakers(long demandId, String keyword, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getAvailableTakers(demandId, keyword, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse> assignTeamVrOrder(long demandId, long takerId) {
        // Both ids are long, so a swapped demandId and takerId still compiles; keep this
        // order.
        return BaseClient.getNordelinApi().assignTeamVrOrder(demandId, takerId);
    }
}
