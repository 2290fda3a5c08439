/*
 * Loads freight templates, submits goods either for the current account or for a subordinate
 * customer, and uploads images. Each action is one model call on the IO scheduler, with callbacks
 * on the main thread, and is added to the inherited mSubscription. Both submit paths end in the
 * same addGoodsToWxRet and show only a message on failure. Image uploads carry the caller's
 * Picture and detail flag through to the callback, so replies may arrive in any order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FreightTemplateBean;
import com.nordelin.tjhx.bean.callback.WxAddGoodsBean;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjhx.bean.request.WxAddGoodsReqData;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.mvp.contract.WxAddGoodsContract;
import com.nordelin.tjhx.mvp.model.WxAddGoodsModel;
import com.nordelin.tjhx.mvp.model.entity.Picture;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddGoodsPresenter extends BasePrensenterImpl<WxAddGoodsContract.View> implements WxAddGoodsContract.Presenter {
    private WxAddGoodsModel model = new WxAddGoodsModel();

    public WxAddGoodsPresenter(WxAddGoodsContract.View view) {
        super(view);
    }

    @Override
    public void getFreightTemplates(FreightTemplateGetListReqData freightTemplateGetListReqData) {
        mSubscription.add(model.getFreightTemplates(freightTemplateGetListReqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<FreightTemplateBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<FreightTemplateBean>> t) {
                        // When data is null, no templates and no callback reach the view.
                        if (t.data != null) {
                            mView.getFreightTemplatesRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * forBoss only goes to the model. The result reaches the same view callback as
     * addGoodsToWxCustomer, so the view cannot tell the two apart.
     */
    @Override
    public void addGoodsToWx(WxAddGoodsReqData goodsReqData, boolean forBoss) {
        mSubscription.add(model.addGoodsToWx(goodsReqData, forBoss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxAddGoodsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxAddGoodsBean> t) {
                        // data is handed over without a null check.
                        mView.addGoodsToWxRet(t.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception message is shown; the view gets no separate failure
                        // callback for adding goods.
                        mView.showMsg(e.getMessage());
                    }
                }, mContext)));
    }

    @Override
    public void addGoodsToWxCustomer(long subordinateUid, WxAddGoodsReqData goodsReqData) {
        // subordinateUid and goodsReqData pass to the model unchanged. Apart from the model method
        // used, this path behaves like addGoodsToWx.
        mSubscription.add(model.addGoodsToWxCustomer(subordinateUid, goodsReqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxAddGoodsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxAddGoodsBean> t) {
                        mView.addGoodsToWxRet(t.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(e.getMessage());
                    }
                }, mContext)));
    }

    /**
     * isDetail and picture are captured with the request and handed back unchanged on success or
     * failure. This lets the view match each response to the picture that started it, wherever
     * that picture now is.
     */
    @Override
    public void uploadToWxImg(boolean isDetail, Picture picture, WxImgUploadReqData wxImgUploadReqData) {
        mSubscription.add(model.uploadToWxImg(wxImgUploadReqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxImgUploadBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxImgUploadBean> t) {
                        // Only code 0 counts as success. Any other code is treated as failure even
                        // though the request completed: the server's message is shown, then
                        // uploadToWxImgFail is called with the same isDetail and picture.
                        if (t.code == 0) {
                            mView.uploadToWxImgRet(isDetail, picture, t.data);
                        } else {
                            mView.showMsg(t.getMsg());
                            mView.uploadToWxImgFail(isDetail, picture);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error takes the same route as a nonzero code, message first and
                        // then uploadToWxImgFail, so the view handles every upload failure in one
                        // callback.
                        mView.showMsg(e.getMessage());
                        mView.uploadToWxImgFail(isDetail, picture);
                    }
                }, mContext, true)));
    }
}
