/*
 * Backs a quote picker with the same main quote and sub quote operations as QuotationMgtPresenter,
 * but calls QuotesPickerModel. Each method turns its arguments into one model request, runs it on
 * the io scheduler, observes it on the Android main thread and registers the subscription in
 * mSubscription. On success the listener forwards the response data, together with any row
 * positions the caller passed in, to the matching view callback. Positions never go to the model;
 * they only tell the view where to apply the result.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.mvp.contract.QuotesPickerContract;
import com.nordelin.tjhx.mvp.model.QuotesPickerModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotesPickerPresenter extends BasePrensenterImpl<QuotesPickerContract.View> implements QuotesPickerContract.Presenter {

    /**
     * Set once in the constructor and shared by all request methods below.
     */
    private QuotesPickerModel model;

    public QuotesPickerPresenter(QuotesPickerContract.View view) {
        super(view);
        model = new QuotesPickerModel();

    }

    @Override
    public void getMainQuotes(String keyword) {
        // Lists main quotes filtered by keyword. The call carries no uid, so the model decides
        // which quotes are returned.
        mSubscription.add(model.getMyMainQuotes(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MainQuoteBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MainQuoteBean>> listBaseNordelinResponse) {
                        //界面显示
                        mView.getMainQuotesRet(listBaseNordelinResponse.data);
                    }

                    // A failure ends here without a view callback, so a failed search leaves the
                    // view unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void addMainQuote(String mainquote) {
        // The view adds the bean returned in data, not the raw text that was sent.
        mSubscription.add(model.addMyMainQuote(mainquote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MainQuoteBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MainQuoteBean> mainQuoteInfo) {
                        //界面显示
                        mView.addMainQuoteRet(mainQuoteInfo.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteMainQuote(int position,long quoteId) {
        // The response body is not read; reaching onNext is what triggers
        // deleteMainQuoteRet(position). For example, deleteMainQuote(0, 12) deletes quote 12 and
        // then asks the view to remove its first row.
        mSubscription.add(model.deleteMyMainQuote(quoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse mainQuotedelResult) {
                        //界面显示
                        mView.deleteMainQuoteRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void editMainQuote(int position, long id,String mainquote) {
        // The closure keeps position so the view can swap the row at that index for the returned
        // bean.
        mSubscription.add(model.editMyMainQuote(id,mainquote)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MainQuoteBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MainQuoteBean> mainQuoteInfo) {
                        //界面显示
                        mView.editMainQuoteRet(position,mainQuoteInfo.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));

    }

    @Override
    public void addSubQuote(int mainPos,long mainQuoteId, String subName, double subPrice, String subUnit, String subRemark) {
        // subPrice is a double and is passed to the model unchanged. mainPos only comes back to
        // the view, so it can attach the new sub quote to the right main row.
        mSubscription.add(model.addMySubQuote(mainQuoteId, subName, subPrice, subUnit, subRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubQuoteBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubQuoteBean> subQuotes) {
                        //界面显示
                        mView.addSubQuoteRet(mainPos,subQuotes.data);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteSubQuote(int mainPos,int subPos,long mainQuoteId,long subQuoteId) {
        // The request needs both mainQuoteId and subQuoteId. On success the view is told to drop
        // sub row subPos under main row mainPos.
        mSubscription.add(
                model.deleteMySubQuote(mainQuoteId, subQuoteId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse positionInfo) {
                                //界面显示
                                mView.deleteSubQuoteRet(mainPos,subPos);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext)));
    }

    @Override
    public void editSubQuote(int mainPos,int subPos, long mainQuoteId, long subQuoteId, String subName, double subPrice, String subUnit, String subRemark) {
        // Sends every field, not only the changed ones. The returned bean and both positions let
        // the view replace exactly one sub row.
        mSubscription.add(model.editMySubQuote(mainQuoteId, subQuoteId, subName, subPrice, subUnit, subRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubQuoteBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubQuoteBean> positionInfo) {
                        //界面显示
                        mView.editSubQuoteRet(mainPos,subPos,positionInfo.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));

    }
}
