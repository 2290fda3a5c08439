/*
 * Sends one message built from six caller-supplied strings through the model and tells the view
 * when the request returns. The request runs on the io scheduler, the callback comes on the main
 * thread, and the subscription goes into mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthVrContract;
import com.nordelin.tjhx.mvp.model.PanoramaEarthVrModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PanoramaEarthVrPresenter extends BasePrensenterImpl<PanoramaEarthVrContract.View> implements PanoramaEarthVrContract.Presenter {

    private PanoramaEarthVrModel model = new PanoramaEarthVrModel();

    public PanoramaEarthVrPresenter(PanoramaEarthVrContract.View view) {
        super(view);
    }

    @Override
    public void commitImMessage(String targetType, String targetId, String fromAppKey, String fromPkgName, String msgType, String msgBody) {
        // All six strings go to the model as given; nothing is formatted or
        // checked here.
        mSubscription.add(model.commitImMessage(targetType, targetId, fromAppKey, fromPkgName, msgType, msgBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Called for any response that reaches onNext, without reading it;
                        // failures produce no view call, so a view waiting on commitImMessageRet
                        // hears nothing after an error.
                        mView.commitImMessageRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
