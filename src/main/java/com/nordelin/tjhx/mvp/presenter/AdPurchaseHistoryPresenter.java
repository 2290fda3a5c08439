/*
 * Fetches an advertising cost summary and hands it to the view. The model's observable runs on an
 * io() thread, the result is observed on the Android main thread, and the subscription joins the
 * inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdCostSummaryBean;
import com.nordelin.tjhx.mvp.contract.AdPurchaseHistoryContract;
import com.nordelin.tjhx.mvp.model.AdPurchaseHistoryModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPurchaseHistoryPresenter extends BasePrensenterImpl<AdPurchaseHistoryContract.View> implements AdPurchaseHistoryContract.Presenter {
    private AdPurchaseHistoryModel model = new AdPurchaseHistoryModel();

    public AdPurchaseHistoryPresenter(AdPurchaseHistoryContract.View mView) {
        super(mView);
    }

    @Override
    public void getAdCostSummary() {
        // No arguments are sent, so each call asks for the same summary and adds one more
        // subscription.
        mSubscription.add(model.getAdCostSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdCostSummaryBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdCostSummaryBean> response) {
                        // getAdCostSummaryRet only ever receives a non-null bean; a reply without
                        // data ends here with no view callback.
                        if (response.data != null)
                            mView.getAdCostSummaryRet(response.data);
                    }

                    // The view receives nothing from this listener when the request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, mContext)));
    }
}
