/*
 * Supports shipping store orders: it lists delivery companies and saved addresses, sends
 * express-delivery details, deletes addresses, and forwards a service call through a second
 * client. Every method returns the client's Observable without subscribing; where an isBoss flag
 * exists, true picks the ForBoss endpoint.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.BaseClient2;
import com.nordelin.tjhx.base.BaseSfResponse;
import com.nordelin.tjhx.bean.request.EmptyReqData;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;

import java.util.List;

import rx.Observable;

public class WxOrderShipmentsModel {

    /**
     * Takes an EmptyReqData body and has no boss variant.
     */
    public Observable<BaseNordelinResponse<List<DeliveryInfo>>> getWxDeliveryCompanyList(EmptyReqData reqData) {
        return BaseClient.getNordelinApi().getWxDeliveryCompanyList(reqData);
    }

    /**
     * No check on a null or empty searchKey is made here; it is forwarded as is.
     */
    public Observable<BaseNordelinResponse<List<AddressInfo>>> getWxAddressInfoList(String searchKey, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().getWxAddressInfoListForBoss(searchKey)
                :BaseClient.getNordelinApi().getWxAddressInfoList(searchKey);
    }

    /**
     * All six order and shipment values go in the same order to either endpoint; deliveryId and
     * waybillId are strings while the address id is a long.
     */
    public Observable<BaseNordelinResponse> expressDeliveryWxGoods(long orderId, long productId, long skuId, String deliveryId,
                                                                 String waybillId, long shipping_address_id, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().expressDeliveryWxGoodsForBoss(orderId, productId, skuId, deliveryId, waybillId, shipping_address_id)
                :BaseClient.getNordelinApi().expressDeliveryWxGoods(orderId, productId, skuId, deliveryId, waybillId, shipping_address_id);
    }

    /**
     * Passes the address id unchanged to the boss or ordinary delete endpoint chosen by isBoss.
     */
    public Observable<BaseNordelinResponse> deleteWxAddressInfo(long id, boolean isBoss) {
        return isBoss ? BaseClient.getNordelinApi().deleteWxAddressInfoForBoss(id)
                :BaseClient.getNordelinApi().deleteWxAddressInfo(id);
    }

    /**
     * Goes through the second client and returns BaseSfResponse, not BaseNordelinResponse; all six
     * strings, including timestamp and msgDigest, are forwarded exactly as the caller built them.
     */
    public Observable<BaseSfResponse> callService(String partnerID, String requestID, String serviceCode,
                                                  String timestamp, String msgDigest, String msgData) {
        return BaseClient2.getSfApi().callService(partnerID, requestID, serviceCode, timestamp, msgDigest, msgData);
    }
}
