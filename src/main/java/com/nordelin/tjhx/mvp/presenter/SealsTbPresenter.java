/*
 * Fetches two remote results for a screen and hands each to its view: a type listing selected by
 * an int, and about/version details requested with a string map. Both requests follow the same
 * path. The model supplies an Rx Observable, the work runs on the io scheduler, and the result is
 * delivered on the Android main thread. A SealsSubscriber wraps a listener whose onNext passes the
 * data to a view setter and whose onError goes to getError. Each subscription is added to the
 * inherited mSubscription, which every request of this presenter shares.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.SealsTbContract;
import com.nordelin.tjhx.mvp.model.SealsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SealsTbPresenter extends BasePrensenterImpl<SealsTbContract.View> implements SealsTbContract.Presenter {

    /**
     * Created with the presenter, so both request methods reuse this one model instance.
     */
    private SealsModel model = new SealsModel();

    public SealsTbPresenter(SealsTbContract.View view) {
        super(view);
    }

    @Override
    public void getTbType(int type) {
        mSubscription.add(model.getTbType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<GetTypeBean>() {
                    @Override
                    public void onNext(GetTypeBean data) {
                        mView.setTbType(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getAboutDetail(HashMap<String, String> map) {
        // The about details come from the model's version-check call, and the caller's map is
        // passed to it unchanged.
        mSubscription.add(model.getVersionCheck(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AboutBean>() {
                    @Override
                    public void onNext(AboutBean data) {
                        mView.setAboutDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
