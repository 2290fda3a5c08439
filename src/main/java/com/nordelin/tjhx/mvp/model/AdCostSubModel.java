package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class AdCostSubModel{
    /**
     * Paged by pageNo and pageSize; keyword and clickDate are passed to the API unchanged.
     */
    public Observable<BaseNordelinResponse<Pagelist<AdCostWorkBean>>> getAdCostWorkList(String keyword, String clickDate, int pageNo, int pageSize) {
        return BaseClient.getNordelinApi().getAdCostWorkList(keyword, clickDate, pageNo, pageSize);
    }
}
