/*
 * Fetches one page of commission records for a date range from one of seven model queries and
 * hands the page to the income view. Each method builds the same pipeline: the model returns an
 * observable, the request runs on the io scheduler, results come back on the Android main thread,
 * and a NordelinSubscriber built with mContext forwards them to an inline listener. The
 * subscription is stored in mSubscription, which comes from BasePrensenterImpl along with mView
 * and mContext. All seven queries report through the same setIncomeRecords call, so the view
 * cannot tell which query produced a page and must track the active one itself. Calls are
 * independent, so overlapping requests can deliver pages in whatever order the network completes
 * them.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.IncomeRecordBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.CheckIncomeContract;
import com.nordelin.tjhx.mvp.model.CheckIncomeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter holds no paging or filter state of its own; every argument is passed straight
 * through to the model on each call.
 */
public class CheckIncomePresenter extends BasePrensenterImpl<CheckIncomeContract.View> implements CheckIncomeContract.Presenter {

    /**
     * One model instance serves all seven queries; the presenter uses it only to obtain
     * observables.
     */
    private CheckIncomeModel model = new CheckIncomeModel();

    public CheckIncomePresenter(CheckIncomeContract.View view) {
        super(view);
    }

    /**
     * 获取项目提成列表
     */
    @Override
    public void getProjectIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread) is
        // what lets the listener touch mView safely. Removing observeOn would run the view
        // callbacks on an io thread. pageNum and pageSize go to the model unchanged; for example,
        // pageNum 2 with pageSize 20 asks for the second page of 20 records.
        mSubscription.add(model.getProjectIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        // A response whose data is null produces no view call, so the view keeps
                        // its current list and paging flag. isLastPage is forwarded alongside the
                        // list so the view can decide whether to request another page.
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    // A failed request goes to getError; the records shown stay as they are.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 获取引流推广提成列表
     */
    @Override
    public void getFlowPromotionIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // Same pipeline and view callbacks as getProjectIncomes; only the model query,
        // getFlowPromotionIncomes, differs.
        mSubscription.add(model.getFlowPromotionIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 获取项目推广提成列表
     */
    @Override
    public void getProjectPromotionIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // Identical in shape to the two methods above; records come from the model's
        // getProjectPromotionIncomes query.
        mSubscription.add(model.getProjectPromotionIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Unlike its neighbours this method has no doc comment, but it behaves the same way, using the
     * model's getReceiptSaleIncomes query.
     */
    @Override
    public void getReceiptSaleIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        mSubscription.add(model.getReceiptSaleIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 获取中台销售提成列表
     */
    @Override
    public void getMiddleSaleIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // Uses the model's getMiddleSaleIncomes query; a null data field is skipped and an error
        // goes to getError, as in the other six.
        mSubscription.add(model.getMiddleSaleIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 获取广告主总提成列表
     */
    @Override
    public void getAdTotalIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // Uses the model's getAdTotalIncomes query with the same date range and paging arguments.
        mSubscription.add(model.getAdTotalIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * 获取广告主推广任务提成列表
     */
    @Override
    public void getAdPromotionTaskIncomes(String beginDate,String endDate, int pageNum, int pageSize) {
        // Uses the model's getAdPromotionTaskIncomes query, the seventh of the methods that feed
        // setIncomeRecords.
        mSubscription.add(model.getAdPromotionTaskIncomes(beginDate, endDate, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecordBean>> baseLzyResponse) {
                        if (baseLzyResponse.data != null)
                            mView.setIncomeRecords(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
