package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * Each method calls the boss variant of its endpoint when onlyBoss is true and the regular one
 * otherwise. Callers should pass the same flag for reads and binds.
 */
public class MyMerchandiseMgtModel {

    public Observable<BaseNordelinResponse<ArrayList<BindingProductBean>>> getWorksBindingProducts(long worksId, boolean onlyBoss) {
        return onlyBoss ? BaseClient.getNordelinApi().getWorksBindingProductsForBoss(worksId) : BaseClient.getNordelinApi().getWorksBindingProducts(worksId);
    }

    public Observable<BaseNordelinResponse<GetCommissionProtocolBean>> getCommissionProtocol(boolean onlyBoss) {
        return onlyBoss ? BaseClient.getNordelinApi().getCommissionProtocolForBoss() : BaseClient.getNordelinApi().getCommissionProtocol();
    }

    /**
     * commission is sent as a string, unparsed; spu and spuName pass through unchanged.
     */
    public Observable<BaseNordelinResponse> bindingWorksSpuList(long worksId, String spu, String spuName, String commission, boolean onlyBoss) {
        return onlyBoss ? BaseClient.getNordelinApi().bindingWorksSpuListForBoss(worksId, spu, spuName, commission) : BaseClient.getNordelinApi().bindingWorksSpuList(worksId, spu, spuName, commission);
    }
}
