/*
 * Handles shipping an order: it loads delivery companies and saved addresses, records an express
 * shipment or an address deletion through the model, and creates a courier order through a signed
 * express-service call. The model-backed methods share one flow: request on the IO scheduler,
 * result on the main thread, response.data to a view callback. getNewExpressOrder instead goes
 * through callService. callService stamps each request with a timestamp and a random request id,
 * signs the JSON body with getSfMsgDigest, and decodes a two-level reply before calling back
 * through ServiceCallback. The reply holds an API result code, then an embedded JSON result.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.BaseSfResponse;
import com.nordelin.tjhx.bean.callback.SfOrderBean;
import com.nordelin.tjhx.bean.request.EmptyReqData;
import com.nordelin.tjhx.bean.request.SfCreateOrderReqData;
import com.nordelin.tjhx.mvp.contract.WxOrderShipmentsContract;
import com.nordelin.tjhx.mvp.model.WxOrderShipmentsModel;
import com.nordelin.tjhx.mvp.model.entity.wxstore.AddressInfo;
import com.nordelin.tjhx.mvp.model.entity.wxstore.DeliveryInfo;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 订单发货 presenter
 * </pre>
 */
public class WxOrderShipmentsPresenter extends BasePrensenterImpl<WxOrderShipmentsContract.View> implements WxOrderShipmentsContract.Presenter {

    // partner id and check word issued by the express service
    private static final String SF_PARTNER_ID = "YOUR_SF_PARTNER_ID";
    /**
     * Used only inside getSfMsgDigest, where it is mixed into the signature; it is never passed to
     * the model as a request parameter.
     */
    private static final String SF_CHECK_WORD = "YOUR_SF_CHECK_WORD";

    /**
     * Created in the constructor; every network request in this class goes through it, including
     * the signed express-service call.
     */
    private WxOrderShipmentsModel model;

    public WxOrderShipmentsPresenter(WxOrderShipmentsContract.View view) {
        super(view);
        model = new WxOrderShipmentsModel();
    }


    /**
     * Loads the delivery companies the view can choose from. data is an empty request body passed
     * straight to the model.
     */
    @Override
    public void getWxDeliveryCompanyList(EmptyReqData data) {
        mSubscription.add(model.getWxDeliveryCompanyList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<List<DeliveryInfo>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<DeliveryInfo>> response) {
                                mView.getWxDeliveryCompanyListRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * Searches saved address entries matching keyword and hands the resulting list to
     * getWxAddressInfoListRet.
     */
    @Override
    public void getWxAddressInfoList(String keyword, boolean forBoss) {
        mSubscription.add(model.getWxAddressInfoList(keyword, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<List<AddressInfo>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<AddressInfo>> response) {
                                mView.getWxAddressInfoListRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * Records an express shipment for one order line, sending the chosen delivery company id, the
     * waybill number and the address entry id. The view learns only that the call succeeded.
     */
    @Override
    public void expressDeliveryWxGoods(long orderId, long productId, long skuId, String deliveryId, String waybillId, long addressInfoId, boolean forBoss) {
        mSubscription.add(model.expressDeliveryWxGoods(orderId, productId, skuId, deliveryId, waybillId, addressInfoId, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse response) {
                                mView.expressDeliveryWxGoodsRet();
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * position is never sent to the server. It is captured by the listener and returned to
     * deleteWxAddressInfoRet, so the view can remove the matching row after the delete succeeds.
     */
    @Override
    public void deleteWxAddressInfo(int position, long addressInfoId, boolean forBoss) {
        mSubscription.add(model.deleteWxAddressInfo(addressInfoId, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse response) {
                                mView.deleteWxAddressInfoRet(position);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }


    /**
     * Creates a courier order from data serialized to JSON with GsonUtils. A cancellable loading
     * dialog opens first, and both callback paths close it with cancelDialog2. This includes a
     * digest failure, which reaches onError before any request is sent.
     */
    @Override
    public void getNewExpressOrder(@NonNull SfCreateOrderReqData data) {
        ToolUtils.showLoadingCanCancel(mContext);
        callService("EXP_RECE_CREATE_ORDER",
                GsonUtils.toJson(data),
                new ServiceCallback<SfOrderBean>() {
                    @Override
                    public void onResult(SfOrderBean result) {
                        ToolUtils.cancelDialog2();
                        mView.getNewExpressOrderRet(result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToolUtils.cancelDialog2();
                        mView.showMsg(msg);
                    }
                });
    }

    /**
     * Signs and sends one express-service request. A fresh timestamp and requestId are made per
     * call. The same timestamp value feeds the digest and is sent, as a decimal string, with the
     * request.
     */
    private <T> void callService(@NonNull String productServiceCode, @NonNull String jsonData,
                                 @NonNull ServiceCallback<T> callBack) {
        final long timestamp = System.currentTimeMillis();
        final String requestId = UUID.randomUUID().toString();

        // If the digest cannot be computed, the error message goes to the callback synchronously
        // on the caller's thread and no request is made.
        String msgDigest;
        try {
            msgDigest = getSfMsgDigest(timestamp, jsonData);
        } catch (Exception e) {
            callBack.onError(e.getMessage());
            e.printStackTrace();
            return;
        }
        mSubscription.add(model.callService(SF_PARTNER_ID,
                requestId,
                productServiceCode,
                String.valueOf(timestamp),
                msgDigest,
                jsonData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Checks the outer envelope. Any result code other than A1000, or a missing
                    // apiResultData, is reported as code:message; code X with message M gives X:M.
                    // In that case the inner payload is not parsed.
                    if (!"A1000".equals(response.apiResultCode) ||
                            response.apiResultData == null) {
                        callBack.onError(response.apiResultCode + ":" + response.apiErrorMsg);
                        return;
                    }

                    // apiResultData is itself a JSON string. It is parsed into
                    // RetData<SfOrderBean> whatever T the caller chose, so callers must use
                    // SfOrderBean as T for onResult to receive the right type.
                    BaseSfResponse.RetData<SfOrderBean> sfData = GsonUtils.fromJson(
                            response.apiResultData,
                            new TypeToken<BaseSfResponse.RetData<SfOrderBean>>() {
                            }.getType());
                    // Checks the inner envelope. On success, msgData goes to onResult through a
                    // raw cast. Otherwise errorCode and errorMsg are joined with a colon, in the
                    // same form as the outer error.
                    if (sfData.success)
                        ((ServiceCallback) callBack).onResult(sfData.msgData);
                    else
                        callBack.onError(sfData.errorCode + ":" + sfData.errorMsg);

                }, throwable -> {
                    // Failures raised in the stream arrive here and are reported by the
                    // throwable's message, which may be null.
                    callBack.onError(throwable.getMessage());
                    throwable.printStackTrace();
                }));
    }

    /**
     * Builds the request signature: jsonData, the decimal timestamp and the check word are
     * concatenated, URL-encoded as UTF-8 form data, hashed with MD5 and Base64-encoded. For
     * jsonData {} the encoded text starts with %7B%7D followed by the unchanged timestamp digits.
     * The 16-byte hash gives 24 Base64 characters, and Base64.DEFAULT adds a line break after
     * them.
     */
    @NonNull
    private String getSfMsgDigest(long timestamp, @NonNull String jsonData) throws Exception {
        String str = URLEncoder.encode(jsonData + timestamp + SF_CHECK_WORD, "UTF-8");
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(str.getBytes(StandardCharsets.UTF_8));
        byte[] md5Bytes = md5.digest();
        return new String(Base64.encode(md5Bytes, Base64.DEFAULT));
    }

    /**
     * Reports the outcome of callService. Calls arrive on the main thread, except a digest
     * failure, which is reported on the thread that called callService.
     */
    interface ServiceCallback<T> {
        void onResult(T result);

        void onError(String msg);
    }
}
