/*
 * Backs the product edit screen: it loads freight templates and SKU lists, saves the SPU and its
 * notes, adds, updates and deletes SKUs, and uploads images, all through one WxEditGoodsModel.
 * Every request runs on the io scheduler and is observed on the main thread. Most calls are
 * wrapped in NordelinSubscriber, kept in the inherited mSubscription, and answer through a view
 * method ending in Ret. The three SKU write calls instead use a bare RxJava Subscriber and report
 * nothing. Only updateSpu and uploadToWxImg tell the view when a request fails.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.callback.WxSkuGetListBean;
import com.nordelin.tjhx.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxDeleteSkuReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.bean.request.WxSkuGetListReqData;
import com.nordelin.tjhx.bean.request.WxUpdateSpuReqData;
import com.nordelin.tjhx.mvp.contract.WxEditGoodsContract;
import com.nordelin.tjhx.mvp.model.WxEditGoodsModel;
import com.nordelin.tjhx.mvp.model.entity.Picture;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SKU;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxEditGoodsPresenter extends BasePrensenterImpl<WxEditGoodsContract.View>
        implements WxEditGoodsContract.Presenter{

    private WxEditGoodsModel model;

    public WxEditGoodsPresenter(WxEditGoodsContract.View view){
        super(view);
        model = new WxEditGoodsModel();
    }

    @Override
    public void getFreightTemplates(FreightTemplateGetListReqData requestData) {
        mSubscription.add(model.getFreightTemplates(requestData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<FreightTemplateBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<FreightTemplateBean>> baseNordelinResponse) {
                        // Null template lists are dropped, and the view is not called for them.
                        if (baseNordelinResponse.data != null) {
                            mView.getFreightTemplatesRet(baseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void updateSpu(WxUpdateSpuReqData requestData, boolean forBoss) {
        mSubscription.add(model.updateSpu(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxUpdateSpuBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUpdateSpuBean> baseNordelinResponse) {
                        // No null check here: the view receives data as it came, which may be
                        // null.
                        mView.updateSpuRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view still gets updateSpuRet, with null, so updateSpuRet is
                        // called on both outcomes. A null argument can therefore mean either a
                        // failure or a response without data.
                        mView.updateSpuRet(null);
                    }
                }, mContext,true)));
    }

    @Override
    public void getWxSkuList(WxSkuGetListReqData requestData, boolean forBoss) {
        mSubscription.add(model.getWxSkuList(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxSkuGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxSkuGetListBean>> baseNordelinResponse) {
                        // The SKU list is passed on without a null check.
                        mView.getWxSkuListRet(baseNordelinResponse.data);
                    }

                    // No view call on failure.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void addSku(SKU skuData, boolean forBoss) {
        // Only a subscriber that ignores the result is attached, and the call is not kept in
        // mSubscription. The view gets no callback for this request.
        model.addSku(skuData, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignoringSubscriber());
    }

    @Override
    public void updateSku(SKU skuData, boolean forBoss) {
        // Same as addSku: result ignored, no view callback.
        model.updateSku(skuData, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignoringSubscriber());
    }

    @Override
    public void deleteSku(WxDeleteSkuReqData requestData, boolean forBoss) {
        // Same as addSku: result ignored, no view callback.
        model.deleteSku(requestData, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignoringSubscriber());
    }

    /**
     * Returns a new Subscriber on each call rather than sharing one, because an RxJava 1
     * Subscriber tracks its own unsubscribed state and cannot serve a second subscription. All
     * three callbacks are empty, so any result or error of addSku, updateSku or deleteSku ends
     * here.
     */
    private static Subscriber<Object> ignoringSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }

    @Override
    public void uploadToWxImg(boolean isDetailWxImg, Picture picture, WxImgUploadReqData requestData) {
        // isDetailWxImg and picture are not sent anywhere. They are only echoed back so the view
        // can match the result to the picture it came from.
        mSubscription.add(model.uploadToWxImg(requestData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxImgUploadBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxImgUploadBean> baseNordelinResponse) {
                        // Code 0 is treated as success. Any other code, for example 1, shows the
                        // server's message from getMsg and then reports uploadToWxImgFail with the
                        // same isDetailWxImg and picture.
                        if (baseNordelinResponse.code == 0) {
                            mView.uploadToWxImgRet(isDetailWxImg, picture, baseNordelinResponse.data);
                        } else {
                            mView.showMsg(baseNordelinResponse.getMsg());
                            mView.uploadToWxImgFail(isDetailWxImg,picture);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error takes the same failure path, but shows the
                        // exception's message instead, which Throwable.getMessage may return as
                        // null.
                        mView.showMsg(e.getMessage());
                        mView.uploadToWxImgFail(isDetailWxImg,picture);
                    }
                }, mContext,true)));
    }

    @Override
    public void updateSpuNotes(long spu_id, String product_remark, boolean forBoss) {
        // The remark passed in, not anything read from the response, is what updateSpuNotesRet
        // receives, so the view shows what was sent.
        mSubscription.add(model.updateSpuNotes(spu_id, product_remark, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.updateSpuNotesRet(product_remark);
                    }

                    // Empty: a failed notes update leaves the view without a callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

}
