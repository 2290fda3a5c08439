/*
 * Submits a new promotion task for an ad position and tells the view once a reply arrives. The ten
 * arguments go to the model in the order they are received. The request runs on an io() thread and
 * the reply is observed on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.AdReleaseTaskContract;
import com.nordelin.tjhx.mvp.model.AdReleaseTaskModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交单推广 发布任务
 */
public class AdReleaseTaskPresenter extends BasePrensenterImpl<AdReleaseTaskContract.View> implements AdReleaseTaskContract.Presenter {
    private AdReleaseTaskModel model = new AdReleaseTaskModel();

    public AdReleaseTaskPresenter(AdReleaseTaskContract.View mView) {
        super(mView);
    }


    @Override
    public void commitAdPositionPromotionTask(long adPositionId, String name, double charge, int limit, String address, String poiName, double longitude, double latitude, Double radius, String expireTime) {
        // radius is the only boxed Double here, so it alone can be passed as null; longitude and
        // latitude are primitive doubles and must always have a value.
        mSubscription.add(model.commitAdPositionPromotionTask(adPositionId, name, charge, limit, address, poiName, longitude, latitude, radius, expireTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any reply that reaches onNext counts as success, and
                        // commitAdPositionPromotionTaskRet takes no arguments.
                        mView.commitAdPositionPromotionTaskRet();
                    }

                    // No view callback is made from this listener on failure.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, mContext)));
    }
}
