/*
 * Serves merchandise management through BaseClient's API. Three paged keyword searches are split
 * by state: in the warehouse, on offer, and sold out. Three batch actions delete items, bring them
 * online or take them offline by ids.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import rx.Observable;

public class MerchandiseMgtModel {

    /**
     * The three list methods take the same keyword and paging arguments and differ only in the
     * endpoint they call.
     */
    public Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesInWarehouse(String keyword, int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().getMerchandisesInWarehouse(keyword, pageIndex, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesOnOffer(String keyword, int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().getMerchandisesOnOffer(keyword, pageIndex, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<MerchandiseBean>>> getMerchandisesSoldOut(String keyword, int pageIndex, int pageSize) {
        return BaseClient.getNordelinApi().getMerchandisesSoldOut(keyword, pageIndex, pageSize);
    }

    /**
     * ids is one string for the whole batch; its format is not checked here, and the same form is
     * used by the online and offline calls.
     */
    public Observable<BaseNordelinResponse> deleteMerchandises(String ids) {
        return BaseClient.getNordelinApi().deleteMerchandises(ids);
    }

    public Observable<BaseNordelinResponse> onlineMerchandises(String ids) {
        return BaseClient.getNordelinApi().onlineMerchandises(ids);
    }

    public Observable<BaseNordelinResponse> offlineMerchandises(String ids) {
        return BaseClient.getNordelinApi().offlineMerchandises(ids);
    }

}
