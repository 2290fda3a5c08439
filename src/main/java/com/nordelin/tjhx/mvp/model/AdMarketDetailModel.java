/*
 * Forwards model-level ad market calls to the shared API client: reading a model's tags or the
 * tags of a category, saving tags, reading and saving the model's ad positions, creating and
 * paying for an ad order, and querying an order's trade state by order id. Each method passes its
 * arguments unchanged and returns the Observable as is; no state is shared between them.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;

import rx.Observable;

public class AdMarketDetailModel{
    public Observable<BaseNordelinResponse<List<String>>> getModelTags(long modelId){
        return BaseClient.getNordelinApi().getModelTags(modelId);
    }

    public Observable<BaseNordelinResponse<List<String>>> getTagsByCategory(String category){
        return BaseClient.getNordelinApi().getTagsByCategory(category);
    }

    /**
     * keyGroups is sent as one String, not as a list.
     */
    public Observable<BaseNordelinResponse> saveTags(long modelId, String keyGroups){
        return BaseClient.getNordelinApi().saveTags(modelId, keyGroups);
    }

    public Observable<BaseNordelinResponse<List<AdPositionBean>>> getModelAdPositions(long modelId){
        return BaseClient.getNordelinApi().getModelAdPositions(modelId);
    }

    /**
     * Positions are read back as a list of AdPositionBean but saved as one adPositionIds String.
     */
    public Observable<BaseNordelinResponse> saveModelAdPositions(long modelId, String adPositionIds){
        return BaseClient.getNordelinApi().saveModelAdPositions(modelId, adPositionIds);
    }

    /**
     * Creation and payment are one call; startDate is a String and weeks an int, both sent
     * unchanged, and the reply is a UnifiedOrderBeanV2.
     */
    public Observable<BaseNordelinResponse<UnifiedOrderBeanV2>> createAndPayForAdOrder(long modelId, String positionIds, String startDate, int weeks) {
        return BaseClient.getNordelinApi().createAndPayForAdOrder(modelId, positionIds, startDate, weeks);
    }

    /**
     * The trade state comes back as a TradeStateBean for the given orderId.
     */
    public Observable<BaseNordelinResponse<TradeStateBean>> adUnifiedOrderQuery(long orderId) {
        return BaseClient.getNordelinApi().adUnifiedOrderQuery(orderId);
    }
}
