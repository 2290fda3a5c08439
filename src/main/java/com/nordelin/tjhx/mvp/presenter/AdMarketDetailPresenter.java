/*
 * Drives an ad market detail view through AdMarketDetailModel: it fetches tags for worksUid, saves
 * tags, creates and pays for an ad order in one request, and queries an order's trade state. Each
 * method runs its request on an io thread, delivers the result on the main thread, and adds the
 * subscription to mSubscription from the base presenter. The methods share no state besides model
 * and mSubscription, so any link between the order call and the status query, such as which
 * orderId to query, runs through the view. In every method a failure leaves the view untouched.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TradeStateBean;
import com.nordelin.tjhx.bean.callback.UnifiedOrderBeanV2;
import com.nordelin.tjhx.mvp.contract.AdMarketDetailContract;
import com.nordelin.tjhx.mvp.model.AdMarketDetailModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdMarketDetailPresenter extends BasePrensenterImpl<AdMarketDetailContract.View> implements AdMarketDetailContract.Presenter {

    private AdMarketDetailModel model;


    public AdMarketDetailPresenter(AdMarketDetailContract.View mView) {
        super(mView);
        model = new AdMarketDetailModel();
    }

    @Override
    public void getModelTags(long worksUid) {
        mSubscription.add(model.getModelTags(worksUid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<String>>>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
            @Override
            public void onNext(BaseNordelinResponse<List<String>> listBaseNordelinResponse) {
                // The tag list reaches the view only when data is non-null; an empty list still
                // goes through.
                if(listBaseNordelinResponse.data!=null){
                    mView.getModelTagsRet(listBaseNordelinResponse.data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },mContext)));
    }

    @Override
    public void saveTags(long uid, String tags) {
        // tags travels as one string, so any joining or splitting of separate tags happens outside
        // this class; success is signalled with no data.
        mSubscription.add(model.saveTags(uid,tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.saveTagsRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }

    @Override
    public void createAndPayForAdOrder(long id, String positionIds, String startDate, int weeks) {
        // Creates the order and returns payment data in one call. weeks is an int passed on
        // unchanged.
        mSubscription.add(model.createAndPayForAdOrder(id,positionIds,startDate,weeks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<UnifiedOrderBeanV2>>(new NordelinNetListener<BaseNordelinResponse<UnifiedOrderBeanV2>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnifiedOrderBeanV2> listBaseNordelinResponse) {
                        // The view receives the UnifiedOrderBeanV2 only when data is non-null, so
                        // with null data the view is never told the order call returned.
                        if(listBaseNordelinResponse.data!=null){
                            mView.createAndPayForAdOrderRet(listBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }

    @Override
    public void adUnifiedOrderQuery(long orderId) {
        mSubscription.add(model.adUnifiedOrderQuery(orderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse<TradeStateBean>>(new NordelinNetListener<BaseNordelinResponse<TradeStateBean>>() {
            @Override
            public void onNext(BaseNordelinResponse<TradeStateBean> tradeStateBeanBaseNordelinResponse) {
                // The TradeStateBean reaches the view only when data is non-null; with null data
                // or a failed query the view receives no call, so code waiting on
                // adUnifiedOrderQueryRet gets nothing.
                if(tradeStateBeanBaseNordelinResponse.data!=null){
                    mView.adUnifiedOrderQueryRet(tradeStateBeanBaseNordelinResponse.data);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },mContext)));
    }
}
