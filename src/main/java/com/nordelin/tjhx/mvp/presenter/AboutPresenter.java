/*
 * Fetches the about details for the view: getAboutDetail passes the caller's params to the model's
 * version check, runs that request on the RxJava io scheduler, and hands the AboutBean or the
 * error back to the view on the Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.mvp.contract.AboutContract;
import com.nordelin.tjhx.mvp.model.AboutModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutPresenter extends BasePrensenterImpl<AboutContract.View> implements AboutContract.Presenter {

    /**
     * One model per presenter, created along with it; every request this class makes goes through
     * it.
     */
    AboutModel model = new AboutModel();
    public AboutPresenter(AboutContract.View mView) {
        super(mView);
    }

    @Override
    public void getAboutDetail (HashMap <String, String> params){
        // The params map goes to the model unchanged, and the subscription is kept in
        // mSubscription from the base class.
        mSubscription.add(model.getVersionCheck(params).subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new SealsSubscriber(new SealsListener <AboutBean>() {
                 @Override
                 public void onNext (AboutBean aboutBean){
                      mView.setAboutDetail(aboutBean);
                 }
                 @Override
                 public void onError (Throwable e){
                      mView.getError(e);
                 }
             }, mContext, "")));
    }

}
