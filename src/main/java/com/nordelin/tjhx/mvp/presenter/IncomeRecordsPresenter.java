/*
 * Loads paged income records of five kinds for a date range: goods sales, merchant promotion,
 * goods promotion, union goods promotion and enterprise projects. Every method forwards start,
 * end, page number and page size to CheckIncomeModel unchanged, runs the request on the io
 * scheduler and delivers the result on the main thread. A successful reply with data calls the
 * single setIncomeRecords view callback with the page list and isLastPage. A failure calls
 * getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.IncomeRecEnterpriseProjectBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.IncomeRecordsContract;
import com.nordelin.tjhx.mvp.model.CheckIncomeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeRecordsPresenter extends BasePrensenterImpl<IncomeRecordsContract.View> implements IncomeRecordsContract.Presenter{
    /**
     * The model is CheckIncomeModel, not a class named after this presenter; it supplies all five
     * income queries.
     */
    private CheckIncomeModel model;
    public IncomeRecordsPresenter(IncomeRecordsContract.View mView) {
        super(mView);
        model = new CheckIncomeModel();
    }

    @Override
    public void getGoodsSaleIncomes(String start, String end, int pageNum, int pageSize) {
        // start and end are passed as strings without any parsing or checking here, so their
        // format is whatever the model and server accept.
        mSubscription.add(model.getGoodsSaleIncomes(start, end, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // The list element type differs per method, here
                            // IncomeRecGoodsSaleBean, but all of them go through setIncomeRecords.
                            mView.setIncomeRecords(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void getMerchantPromotionIncomes(String start, String end, int pageNum, int pageSize) {
        // Merchant promotion incomes take the same date range and paging parameters; the page
        // number is used exactly as the caller passes it, with no offset applied here.
        mSubscription.add(model.getMerchantPromotionIncomes(start, end, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // Delivered the same way as goods sales, with
                            // IncomeRecMerchantPromotionBean elements.
                            mView.setIncomeRecords(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void getGoodsPromotionIncomes(String start, String end, int pageNum, int pageSize) {
        // Goods promotion and union goods promotion share the IncomeRecGoodsPromotionBean type and
        // differ only in which model query they call.
        mSubscription.add(model.getGoodsPromotionIncomes(start, end, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            mView.setIncomeRecords(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void getUnionGoodsPromotionIncomes(String start, String end, int pageNum, int pageSize) {
        // Union goods promotion takes the same parameters and bean type as
        // getGoodsPromotionIncomes but runs a different model query.
        mSubscription.add(model.getUnionGoodsPromotionIncomes(start, end, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            mView.setIncomeRecords(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void getEnterpriseProjectIncomes(String start, String end, int pageNum, int pageSize) {
        // Enterprise project incomes follow the same pattern, with pages of
        // IncomeRecEnterpriseProjectBean.
        mSubscription.add(model.getEnterpriseProjectIncomes(start, end, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecEnterpriseProjectBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecEnterpriseProjectBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // As in the other four methods, a reply whose data is null produces no
                            // callback, neither records nor an error.
                            mView.setIncomeRecords(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }
}
