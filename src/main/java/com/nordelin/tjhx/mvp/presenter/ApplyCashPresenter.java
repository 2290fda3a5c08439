/*
 * Backs the apply-cash screen with four independent requests: submitting the application, sending
 * a verification code, loading the user's base info and loading an image code. Each method asks
 * the shared model for an Observable, runs it on the io scheduler, and delivers the bean to a
 * matching view setter on the main thread. Nothing here orders or cancels the calls, so the view
 * decides when each one runs.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.ApplyCashContract;
import com.nordelin.tjhx.mvp.model.ApplyCashModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyCashPresenter extends BasePrensenterImpl<ApplyCashContract.View> implements ApplyCashContract.Presenter {

    /**
     * Shared by all four requests; it is created once with the presenter and never replaced.
     */
    ApplyCashModel model = new ApplyCashModel();

    public ApplyCashPresenter(ApplyCashContract.View mView) {
        super(mView);
    }

    /**
     * Submits the application. The map goes to the model's addApplyCash, and the CommonBean reply
     * goes to setApplyCash.
     */
    @Override
    public void getApplyCash(HashMap <String, String> params){
         mSubscription.add(model.addApplyCash(params).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SealsSubscriber(new SealsListener <CommonBean>() {
                       @Override
                       public void onNext(CommonBean bean) {
                           mView.setApplyCash(bean);
                       }

                       @Override
                       public void onError(Throwable e) {
                           mView.getError(e);
                       }
                   }, mContext, "")));
     }

    /**
     * Requests a verification code with the caller's params and passes the reply to
     * setVerificationCode.
     */
    @Override
    public void getVerificationCode(HashMap <String, String> params){
        mSubscription.add(model.getVerificationCode(params).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SealsSubscriber(new SealsListener <VerificationBean>() {
                       @Override
                       public void onNext(VerificationBean bean){
                           mView.setVerificationCode(bean);
                       }

                       @Override
                       public void onError(Throwable e){
                          mView.getError(e);
                       }
                   }, mContext, "")));
    }

    /**
     * Takes no input, because the model chooses whose info to load. The UserInfoBean goes to
     * setUserBaseInfo.
     */
    @Override
    public void getUserBaseInfo(){
        mSubscription.add(model.getUserBaseInfo().subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new SealsSubscriber(new SealsListener <UserInfoBean>() {
                     @Override
                     public void onNext(UserInfoBean bean) {
                          mView.setUserBaseInfo(bean);
                     }

                     @Override
                     public void onError(Throwable e) {
                          mView.getError(e);
                     }
              }, mContext, "")));
    }

    /**
     * Unlike the other requests, this one takes a single String instead of a map and passes it
     * straight to the model.
     */
    @Override
    public void getImageCode(String params){
        mSubscription.add(model.getImageCode(params).subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .subscribe(new SealsSubscriber(new SealsListener <ImageCodeBean>() {
                    @Override
                    public void onNext(ImageCodeBean bean) {
                        mView.setImageCode(bean);
                    }

                    @Override
                    public void onError(Throwable e){
                           mView.getError(e);
                    }
          }, mContext, "")));
    }
}
