/*
 * Reads and saves a store's mini-program link settings (appId, originId and path) through
 * CityExpressMgtModel. Both calls run on the io scheduler and report back on the main thread:
 * getWxStoreInfo delivers the stored bean to getWxStoreInfoRet, and saveWxStoreInfo signals
 * completion through saveWxStoreInfoRet without any payload.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxStoreBean;
import com.nordelin.tjhx.mvp.contract.CityExpressMiniProgramContract;
import com.nordelin.tjhx.mvp.model.CityExpressMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityExpressMiniProgramPresenter extends BasePrensenterImpl<CityExpressMiniProgramContract.View> implements CityExpressMiniProgramContract.Presenter {

    private CityExpressMgtModel model = new CityExpressMgtModel();

    public CityExpressMiniProgramPresenter(CityExpressMiniProgramContract.View view) {
        super(view);
    }

    @Override
    public void getWxStoreInfo() {
        mSubscription.add(model.getWxStoreInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxStoreBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxStoreBean> baseLzyResponse) {
                        // The view is called only when the response carries data, so
                        // getWxStoreInfoRet never receives null from here.
                        if (baseLzyResponse.data != null)
                            mView.getWxStoreInfoRet(baseLzyResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void saveWxStoreInfo(String appId, String originId, String path) {
        // The three strings are sent to the model in the same order. onNext ignores the response's
        // fields and notifies the view on any delivered response, so the view should reload with
        // getWxStoreInfo if it needs the stored values.
        mSubscription.add(model.saveWxStoreInfo(appId, originId, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.saveWxStoreInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
