/*
 * Declares the two sides of an order-shipping screen: the Presenter asks for address lists,
 * deletes an address, lists delivery companies, creates an express order and ships goods, and the
 * View gets one matching Ret callback for each request. Nothing in the contract enforces an order
 * of calls or holds state.
 */
package com.nordelin.tjhx.mvp.contract;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.bean.callback.SfOrderBean;
import com.nordelin.tjhx.bean.request.EmptyReqData;
import com.nordelin.tjhx.bean.request.SfCreateOrderReqData;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;

import java.util.List;

public interface WxOrderShipmentsContract {

    public interface Presenter extends BasePresenter {
        void getWxAddressInfoList(String keyword, boolean forBoss);
        /**
         * adapterIdx travels with the delete request, and deleteWxAddressInfoRet carries only that
         * index, not the removed AddressInfo.
         */
        void deleteWxAddressInfo(int adapterIdx, long id, boolean forBoss);
        void getWxDeliveryCompanyList(EmptyReqData data);
        void getNewExpressOrder(@NonNull SfCreateOrderReqData data);
        /**
         * deliveryId and waybillId are Strings while the other ids are longs, so a waybill id
         * cannot be passed in a long slot by mistake; the matching expressDeliveryWxGoodsRet
         * carries no data.
         */
        void expressDeliveryWxGoods(long orderId, long productId, long skuId, String deliveryId, String waybillId,
                                    long addressInfoId, boolean forBoss);
    }
    public interface View extends BaseView {
        void getWxAddressInfoListRet(List<AddressInfo> data);
        void deleteWxAddressInfoRet(int adapterIdx);
        void getWxDeliveryCompanyListRet(List<DeliveryInfo> data);
        void getNewExpressOrderRet(SfOrderBean data);
        void expressDeliveryWxGoodsRet();
    }
}
