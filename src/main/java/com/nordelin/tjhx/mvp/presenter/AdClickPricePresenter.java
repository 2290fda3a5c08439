/*
 * Reads and saves the click price of one work through AdClickPriceModel. Both requests run on an
 * io thread with results on the main thread, and each subscription goes into mSubscription from
 * the base presenter. The view hears only of success: getWorkClickPriceRet with the
 * ClickPriceBean, or saveWorkClickPriceRet with no data; failures leave the view untouched.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ClickPriceBean;
import com.nordelin.tjhx.mvp.contract.AdClickPriceContract;
import com.nordelin.tjhx.mvp.model.AdClickPriceModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdClickPricePresenter extends BasePrensenterImpl<AdClickPriceContract.View> implements AdClickPriceContract.Presenter{

    private AdClickPriceModel model;

    public AdClickPricePresenter(AdClickPriceContract.View view) {
        super(view);
        model = new AdClickPriceModel();
    }

    @Override
    public void getWorkClickPrice(long workId) {
        mSubscription.add(model.getWorkClickPrice(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ClickPriceBean>>(new NordelinNetListener<BaseNordelinResponse<ClickPriceBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ClickPriceBean> clickPriceBeanBaseNordelinResponse) {
                        // Null data is skipped, so in that case the view gets no call at all, just
                        // as on failure.
                        if(clickPriceBeanBaseNordelinResponse.data!=null){
                            mView.getWorkClickPriceRet(clickPriceBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }

    @Override
    public void saveWorkClickPrice(long workId, double price) {
        // price is sent as given, with no rounding or range check here; onNext ignores the
        // response body and only signals that the save went through.
        mSubscription.add(model.saveWorkClickPrice(workId, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.saveWorkClickPriceRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }
}
