/*
 * Fetches pages of pending income records of four kinds, goods sales, merchant promotion, goods
 * promotion and union goods promotion, each through its own CanWithdrawalSoonRecordsModel call.
 * All four take the same time range and page arguments and pass them through unchanged, and all
 * four end in the same view method, setIncomeRecords, with the page's list and its isLastPage
 * flag, so the view can append pages until the flag is set. A response without data produces no
 * view call at all, while a request error goes to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.CanWithdrawalSoonRecordsContract;
import com.nordelin.tjhx.mvp.model.CanWithdrawalSoonRecordsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CanWithdrawalSoonRecordsPresenter extends BasePrensenterImpl<CanWithdrawalSoonRecordsContract.View> implements CanWithdrawalSoonRecordsContract.Presenter {

    private CanWithdrawalSoonRecordsModel model;

    public CanWithdrawalSoonRecordsPresenter(CanWithdrawalSoonRecordsContract.View view) {
        super(view);
        model = new CanWithdrawalSoonRecordsModel();
    }

    @Override
    public void getGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // startTime, endTime, pageNum and pageSize are forwarded as given; paging state lives with
        // the caller, which must advance pageNum itself, for example asking for page 2 after page
        // 1 returned isLastPage false.
        mSubscription.add(model.getGoodsSalePreIncomes(startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsSaleBean>> response) {
                        // When data is null neither setIncomeRecords nor getError fires, so the
                        // view must not wait on a reply.
                        if (response.data != null){
                            mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request reach the view unchanged through getError.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchantPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Same flow as the goods-sales query but with merchant promotion record beans in the list.
        mSubscription.add(model.getMerchantPromotionPreIncomes(startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecMerchantPromotionBean>> response) {
                        if (response.data != null){
                            mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Goods promotion records; shares the IncomeRecGoodsPromotionBean type with the union
        // query below, so the view gets the same list type from both.
        mSubscription.add(model.getGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>> response) {
                        if (response.data != null){
                            mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getUnionGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // Union variant of the goods promotion query, differing only in the model call.
        mSubscription.add(model.getUnionGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<IncomeRecGoodsPromotionBean>> response) {
                        if (response.data != null){
                            mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
