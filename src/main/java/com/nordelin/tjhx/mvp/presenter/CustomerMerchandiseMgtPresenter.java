/*
 * Handles a customer's merchandise: it binds products to one of the customer's works, reads the
 * customer's commission protocol, lists the products bound to a work, and loads tags for a work.
 * The first three requests go through CustomerMerchandiseMgtModel and the tag request goes through
 * AdMarketDetailModel. Each request runs on the io scheduler, is observed on the main thread, and
 * is added to mSubscription. Every call that returns data passes response.data to its view
 * callback without a null check.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.mvp.contract.CustomerMerchandiseMgtContract;
import com.nordelin.tjhx.mvp.model.AdMarketDetailModel;
import com.nordelin.tjhx.mvp.model.CustomerMerchandiseMgtModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerMerchandiseMgtPresenter extends BasePrensenterImpl<CustomerMerchandiseMgtContract.View> implements CustomerMerchandiseMgtContract.Presenter {

    private CustomerMerchandiseMgtModel model;
    /**
     * Used only by getModelTags, so tag loading shares its data source with the ad market detail
     * code.
     */
    private AdMarketDetailModel adMarketDetailModel;


    public CustomerMerchandiseMgtPresenter(CustomerMerchandiseMgtContract.View view) {
        super(view);
        model = new CustomerMerchandiseMgtModel();
        adMarketDetailModel = new AdMarketDetailModel();
    }

    @Override
    public void bindingWorksSpuListCustomer(long userId, long worksId, String productIds, String listingTime, String delistingTime) {
        // productIds is one string and the listing and delisting times are strings, all handed to
        // the model without parsing or validation.
        mSubscription.add(model.bindingWorksSpuListCustomer(userId, worksId, productIds, listingTime, delistingTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse value) {
                        // The callback takes no arguments, so the view learns only that the
                        // binding succeeded.
                        mView.bindingWorksSpuListCustomerRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getCommissionProtocolCustomer(long userId) {
        mSubscription.add(model.getCommissionProtocolCustomer(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommissionProtocolBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<GetCommissionProtocolBean> response) {
                        // The protocol bean is passed on even when it is null.
                        mView.getCommissionProtocolCustomerRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWorksBindingProductsCustomer(long userId, long worksId) {
        mSubscription.add(model.getWorksBindingProductsCustomer(userId, worksId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ArrayList<BindingProductBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<ArrayList<BindingProductBean>> response) {
                        // The bound product list is passed on unchecked and may be null.
                        mView.getWorksBindingProductsCustomerRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getModelTags(long worksUid) {
        mSubscription.add(adMarketDetailModel.getModelTags(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        // Tags come from AdMarketDetailModel keyed by worksUid. The list goes to the
                        // view unchecked and may be null.
                        mView.getModelTagsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
