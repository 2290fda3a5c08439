/*
 * Loads the list of works the user can add, either by keyword with a forBoss flag or for one
 * customer id. Each non-null list goes to the view through getWxAvailableWorksRet. Both methods
 * build the request Observable from WxAddWorksModel, run it on the RxJava io scheduler, deliver
 * results on the Android main thread, and register the subscription in the inherited
 * mSubscription. Both paths end in the same view callback, so the view cannot tell from the call
 * which method produced the list.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.mvp.contract.WxAddWorksContract;
import com.nordelin.tjhx.mvp.model.WxAddWorksModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddWorksPresenter extends BasePrensenterImpl<WxAddWorksContract.View>
        implements WxAddWorksContract.Presenter {

    private WxAddWorksModel model;

    /**
     * Each presenter builds its own WxAddWorksModel. mView, mContext and mSubscription, used
     * below, are not declared here and come from BasePrensenterImpl.
     */
    public WxAddWorksPresenter(WxAddWorksContract.View view) {
        super(view);
        model = new WxAddWorksModel();
    }

    @Override
    public void getWxAvailableWorks(String keyword, boolean forBoss) {
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread) is
        // needed because onNext touches the view, which Android only lets the main thread update.
        mSubscription.add(model.getWxAvailableWorks(keyword, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<WxAddWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxAddWorkBean>> baseNordelinResponse) {
                        // A response whose data is null produces no view call at all, while an
                        // empty list is still delivered.
                        if (baseNordelinResponse.data != null) {
                            mView.getWxAvailableWorksRet(baseNordelinResponse.data);
                        }
                    }

                    // Left empty: a failed request triggers no view callback from this presenter.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));

    }

    @Override
    public void getWxAvailableWorksCustomer(long customer_id, String keyword) {
        // Same handling as getWxAvailableWorks, but scoped to customer_id, and no forBoss flag
        // is passed to the model.
        mSubscription.add(model.getWxAvailableWorksCustomer(customer_id,keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<WxAddWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxAddWorkBean>> baseNordelinResponse) {
                        // The same null rule applies here, and the result lands in the same
                        // getWxAvailableWorksRet as the keyword search.
                        if (baseNordelinResponse.data != null) {
                            mView.getWxAvailableWorksRet(baseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
