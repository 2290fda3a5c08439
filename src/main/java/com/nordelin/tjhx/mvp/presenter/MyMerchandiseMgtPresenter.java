/*
 * Manages products bound to a works item. It binds a set of products with listing and delisting
 * times, fetches the commission protocol, lists the products already bound, and fetches model
 * tags. The first three requests go through MyMerchandiseMgtModel, while the tag lookup goes
 * through a separate AdMarketDetailModel. Each request runs on the RxJava io scheduler, is
 * observed on the Android main thread and is kept in the inherited mSubscription. Each success
 * hands the response's data straight to one view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.mvp.contract.MyMerchandiseMgtContract;
import com.nordelin.tjhx.mvp.model.AdMarketDetailModel;
import com.nordelin.tjhx.mvp.model.MyMerchandiseMgtModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMerchandiseMgtPresenter extends BasePrensenterImpl<MyMerchandiseMgtContract.View> implements MyMerchandiseMgtContract.Presenter {

    private MyMerchandiseMgtModel model = new MyMerchandiseMgtModel();
    /**
     * This second model is used only by getModelTags. Both models are created with the presenter
     * and live as long as it does.
     */
    private AdMarketDetailModel adMarketDetailModel = new AdMarketDetailModel();

    public MyMerchandiseMgtPresenter(MyMerchandiseMgtContract.View view) {
        super(view);
    }

    /**
     * All search fields and forBoss pass through unchanged. The view hears only that the
     * call finished, not what it returned.
     */
    @Override
    public void bindingWorksSpuList(long worksId, String productIds, String listingTime, String delistingTime, boolean forBoss) {
        mSubscription.add(model.bindingWorksSpuList(worksId, productIds, listingTime, delistingTime, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.bindingWorksSpuListRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getCommissionProtocol(boolean useLocalServer) {
        // useLocalServer is forwarded to the model unchanged. Unlike the paged loaders elsewhere,
        // data is not checked, so getCommissionProtocolRet may receive null and must handle it.
        mSubscription.add(model.getCommissionProtocol(useLocalServer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommissionProtocolBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommissionProtocolBean> baseNordelinResponse) {
                        mView.getCommissionProtocolRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWorksBindingProducts(long worksId, boolean useLocalServer) {
        // The bound products arrive as an ArrayList and are passed on as the same reference with
        // no null check. An empty list and a null data field both reach the view as they are.
        mSubscription.add(model.getWorksBindingProducts(worksId, useLocalServer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ArrayList<BindingProductBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ArrayList<BindingProductBean>> baseNordelinResponse) {
                        mView.getWorksBindingProductsRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getModelTags(long worksUid) {
        // This call takes worksUid rather than worksId and goes through adMarketDetailModel. The
        // tag list, possibly null, goes to getModelTagsRet as is.
        mSubscription.add(adMarketDetailModel.getModelTags(worksUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> baseNordelinResponse) {
                        mView.getModelTagsRet(baseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
