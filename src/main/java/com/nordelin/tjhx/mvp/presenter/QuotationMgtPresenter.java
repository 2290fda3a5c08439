/*
 * Drives quotation management for main quotes and the sub quotes listed under them. Each method
 * sends one request through QuotationMgtModel and reports the result back to the view. Every call
 * runs the model's observable on the io scheduler and delivers its result on the Android main
 * thread. The result goes to a NordelinSubscriber that wraps a listener together with mContext,
 * and each subscription is collected in the shared mSubscription. Row positions passed in are
 * never given to the model; they come back unchanged in the view callback so the view knows which
 * row to update.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;
import com.nordelin.tjhx.mvp.contract.QuotationMgtContract;
import com.nordelin.tjhx.mvp.model.QuotationMgtModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的报价
 */
public class QuotationMgtPresenter extends BasePrensenterImpl<QuotationMgtContract.View> implements QuotationMgtContract.Presenter {

    /**
     * Set once in the constructor and used by every request method; the model builds the
     * observables, and the presenter only schedules them and subscribes.
     */
    private QuotationMgtModel model;

    public QuotationMgtPresenter(QuotationMgtContract.View view) {
        super(view);
        model = new QuotationMgtModel();

    }

    @Override
    public void getMainQuotes(String keyword) {
        // Loads the main quotes matching keyword. The list in data goes to the view without a null
        // check, so a response without data reaches the view as null.
        mSubscription.add(model.getMyMainQuotes(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MainQuoteBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MainQuoteBean>> listBaseNordelinResponse) {
                        //界面显示
                        mView.getMainQuotesRet(listBaseNordelinResponse.data);
                    }

                    // No view callback runs on failure, so the view keeps whatever it already
                    // showed.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void addMainQuote(String mainquote) {
        // Creates a main quote from mainquote. The view receives the bean returned in data rather
        // than the string that was sent.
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
        // Only quoteId goes to the model. The callback captures position and passes it to
        // deleteMainQuoteRet once onNext runs. For example, deleteMainQuote(2, 57) deletes quote
        // 57 and then tells the view to drop row 2. The response body is not read.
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
        // Renames main quote id to mainquote. The view gets position plus the bean from data, so
        // it can replace that one row in place.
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
        // Adds a sub quote with name, price, unit and remark under main quote mainQuoteId. mainPos
        // is kept only for the callback, which lets the view insert the returned SubQuoteBean
        // under the matching main row.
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
        // The model needs both ids to identify the sub quote. mainPos and subPos only locate the
        // row in the view: for example, (1, 3) tells the view which main row to look in and which
        // of its sub rows to remove.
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
        // Sends every field of the sub quote, not only the changed ones. On success the view
        // receives both positions and the bean from data, so it can replace a single sub row.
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
