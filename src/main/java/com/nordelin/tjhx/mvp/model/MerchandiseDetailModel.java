/*
 * Fetches one merchandise item's detail from BaseClient's API by its numeric commodity id.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseDetailBean;

import rx.Observable;

public class MerchandiseDetailModel {

    public Observable<BaseNordelinResponse<MerchandiseDetailBean>> getMerchandiseDetail(long commodityId) {
        return BaseClient.getNordelinApi().getMerchandiseDetail(commodityId);
    }
}
