/*
 * Supplies one call that fetches merchandise statistics from the Nordelin API, with no arguments
 * and no state kept here.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseStatsBean;

import rx.Observable;

public class MerchantMgtModel {

    public Observable<BaseNordelinResponse<MerchandiseStatsBean>> getMerchandiseStats(){
        return BaseClient.getNordelinApi().getMerchandiseStats();
    }
}
