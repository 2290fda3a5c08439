/*
 * Reads, creates and updates the designer's design quote for the quotation management screen. Each
 * of the three methods runs one QuotationMgtDesignerModel request on the io scheduler, delivers on
 * the Android main thread, adds its subscription to mSubscription, and reports success through a
 * matching ...Ret view method. All three ignore errors.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.DesignQuoteBean;
import com.nordelin.tjhx.mvp.contract.QuotationMgtDesignerContract;
import com.nordelin.tjhx.mvp.model.QuotationMgtDesignerModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotationMgtDesignerPresenter extends BasePrensenterImpl<QuotationMgtDesignerContract.View> implements QuotationMgtDesignerContract.Presenter {

    private QuotationMgtDesignerModel model = new QuotationMgtDesignerModel();

    public QuotationMgtDesignerPresenter(QuotationMgtDesignerContract.View mView) {
        super(mView);
    }

    @Override
    public void getDesignQuote() {
        mSubscription.add(model.getDesignQuote()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<DesignQuoteBean>>(new NordelinNetListener<BaseNordelinResponse<DesignQuoteBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DesignQuoteBean> response) {
                        // Unlike the other loaders here, data is passed without a null check, so
                        // getDesignQuoteRet can receive null and must handle it.
                        mView.getDesignQuoteRet(response.data);
                    }

                    // Failures are dropped, and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void addDesignQuote(DesignQuoteBean designQuoteBean) {
        // The whole bean is sent as a new quote, and onNext does not read the response, so nothing
        // from it reaches the view.
        mSubscription.add(model.addDesignQuote(designQuoteBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.addDesignQuoteRet();
                    }

                    // As with the load, an error gives the view no callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void editDesignQuote(long uid, DesignQuoteBean designQuoteBean) {
        // uid selects the quote to update and designQuoteBean carries its new values; success
        // calls editDesignQuoteRet with no data.
        mSubscription.add(model.editDesignQuote(uid, designQuoteBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.editDesignQuoteRet();
                    }

                    // A failed update is silent as well.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
