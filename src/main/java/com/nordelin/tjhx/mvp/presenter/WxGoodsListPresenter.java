/*
 * Drives the product list screen: it loads SPU pages, lists, delists and deletes single SPUs,
 * edits their notes, and fetches a mini program code for a scene string, all through
 * WxGoodsListModel. Each request runs on the io scheduler, is observed on the main thread, and is
 * registered in the inherited mSubscription. The per-item calls take a list position that is never
 * sent to the model. It only comes back in the view callback, so the view can find the row the
 * result belongs to. getWxSpuList is the one call that forwards its error to the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxDeleteSpuReqData;
import com.nordelin.tjhx.bean.request.WxListOrDelistSpuReqData;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;
import com.nordelin.tjhx.mvp.contract.WxGoodsListContract;
import com.nordelin.tjhx.mvp.model.WxGoodsListModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxGoodsListPresenter extends BasePrensenterImpl<WxGoodsListContract.View>
        implements WxGoodsListContract.Presenter {
    private WxGoodsListModel model;

    public WxGoodsListPresenter(WxGoodsListContract.View view) {
        super(view);
        model = new WxGoodsListModel();
    }

    @Override
    public void getWxSpuList(WxSpuGetListReqData requestData, boolean forBoss) {
        mSubscription.add(model.getWxSpuList(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxSpuGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxSpuGetListBean>> listBaseNordelinResponse) {
                        // The list goes to the view without a null check, so getWxSpuListRet must
                        // cope with null data.
                        mView.getWxSpuListRet(listBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reaches the view through getError with the original exception;
                        // no other method in this class does so.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void listingSpu(int position, WxListOrDelistSpuReqData requestData,
                           boolean forBoss) {
        // position is not part of requestData; only the callback below holds it. If rows shift
        // before the answer, for example a row removed above position 5, the echoed 5 no longer
        // points at the same item.
        mSubscription.add(model.listingSpu(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Success is assumed from any onNext; the response itself is not
                        // inspected.
                        mView.listingSpuRet(position);
                    }

                    // Empty: on failure listingSpuRet is not called.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void delistingSpu(int position, WxListOrDelistSpuReqData requestData,
                             boolean forBoss) {
        mSubscription.add(model.delistingSpu(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // As with listingSpu, only the echoed position tells the view which row
                        // this result belongs to.
                        mView.delistingSpuRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteSpu(int position, WxDeleteSpuReqData requestData, boolean forBoss) {
        mSubscription.add(model.deleteSpu(requestData, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Nothing from the response is passed on; the echoed position is the only
                        // link between this result and the row.
                        mView.deleteSpuRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWxMiniProgramCode(String scene) {
        mSubscription.add(model.getWxMiniProgramCode(scene).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> baseNordelinResponse) {
                        // A null payload is dropped without a view call.
                        if (baseNordelinResponse.data != null) {
                            mView.getWxMiniProgramCodeRet(baseNordelinResponse.data);
                        }
                    }

                    // Failures give no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void updateSpuNotes(int position, long spu_id, String product_remark, boolean forBoss){
        // Both position and product_remark are echoed from the arguments. For position 3 and
        // remark "fragile", the view receives updateSpuNotesRet(3, "fragile") once the request
        // answers.
        mSubscription.add(model.updateSpuNotes(spu_id, product_remark, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.updateSpuNotesRet(position, product_remark);
                    }

                    // No view callback on failure.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
