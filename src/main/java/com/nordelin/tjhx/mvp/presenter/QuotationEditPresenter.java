/*
 * Saves a quotation for the quotation edit screen, either as a new entry through addMyQuotation or
 * as a change to an existing one by uid through editMyQuotation. Each method runs its model
 * request on the io scheduler, delivers on the Android main thread, and on success calls the
 * matching ...Ret view method with no data.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.QuotationBean;
import com.nordelin.tjhx.mvp.contract.QuotationEditContract;
import com.nordelin.tjhx.mvp.model.QuotationEditModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotationEditPresenter extends BasePrensenterImpl<QuotationEditContract.View> implements QuotationEditContract.Presenter {

    private QuotationEditModel model = new QuotationEditModel();

    public QuotationEditPresenter(QuotationEditContract.View mView) {
        super(mView);
    }

    @Override
    public void addMyQuotation(QuotationBean quotationBean) {
        mSubscription.add(model.addMyQuotation(quotationBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    // Any response that reaches onNext is treated as success, and its code is not
                    // checked.
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.addMyQuotationRet();
                    }

                    // Errors are dropped, so a failed save gives the view no callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void editMyQuotation(long uid, QuotationBean quotationBean) {
        // The whole quotationBean is sent with uid; this method does not check that uid refers to
        // an existing quotation.
        mSubscription.add(model.editMyQuotation(uid, quotationBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.editMyQuotationRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
