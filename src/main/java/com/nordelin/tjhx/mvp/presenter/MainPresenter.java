/*
 * Asks the model for app update information and passes non-null results to the view on the main
 * thread. A missing body or a failure produces no callback, so the view hears nothing when no
 * update info arrives.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.UpdateInfoBean;
import com.nordelin.tjhx.mvp.contract.MainContract;
import com.nordelin.tjhx.mvp.model.MainModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePrensenterImpl<MainContract.View> implements MainContract.Presenter {

    private MainModel model = new MainModel();

    public MainPresenter(MainContract.View mView) {
        super(mView);
    }

    @Override
    public void getUpdateInfo() {
        // The request is registered in the inherited mSubscription; the network work runs on IO
        // and the listener on the main thread.
        mSubscription.add(model.getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UpdateInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UpdateInfoBean> updateInfoBeanBaseNordelinResponse) {
                        if (updateInfoBeanBaseNordelinResponse.data != null)
                            mView.getUpdateInfoRet(updateInfoBeanBaseNordelinResponse.data);
                    }

                    // Errors are dropped, so a failed update check simply shows nothing.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
