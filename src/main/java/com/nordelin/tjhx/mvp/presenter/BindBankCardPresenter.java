/*
 * Backs the bind-bank-card screen with four independent requests: loading the current card info,
 * submitting Alipay details, sending a verification code and loading an image code. Each method
 * takes an Observable from the single model, subscribes on the io scheduler and hands the bean to
 * a matching view setter on the main thread. This presenter uses its own BindBankCardModel, so it
 * shares no state with other screens that make the same kinds of requests.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CardDetailBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.BindBankCardContract;
import com.nordelin.tjhx.mvp.model.BindBankCardModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindBankCardPresenter extends BasePrensenterImpl<BindBankCardContract.View> implements BindBankCardContract.Presenter {

    /**
     * Created with the presenter and used by every method below.
     */
    BindBankCardModel model = new BindBankCardModel();

    public BindBankCardPresenter(BindBankCardContract.View mView) {
        super(mView);
    }

    /**
     * Takes no input and sends the CardDetailBean to setBankCardInfo.
     */
    @Override
    public void getBankCardInfo(){
        mSubscription.add(model.getBankCardInfo().subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SealsSubscriber(new SealsListener <CardDetailBean>() {
                        @Override
                        public void onNext(CardDetailBean bean) {
                              mView.setBankCardInfo(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                              mView.getError(e);
                        }
                   }, mContext, "")));
     }

    /**
     * Although the method is named getAlipay, it submits the caller's params through the model's
     * setAlipay, and the CommonBean reply goes to the view's setAlipay.
     */
    @Override
    public void getAlipay(HashMap <String, String> params){
        mSubscription.add(model.setAlipay(params).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new SealsSubscriber(new SealsListener <CommonBean>() {
                     @Override
                     public void onNext(CommonBean bean){
                           mView.setAlipay(bean);
                     }

                     @Override
                     public void onError(Throwable e) {
                           mView.getError(e);
                     }
             }, mContext, "")));
    }

    /**
     * The map is passed through unchanged, and the reply goes to setVerificationCode.
     */
    @Override
    public void getVerificationCode(HashMap <String, String> params){
        mSubscription.add(model.getVerificationCode(params).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new SealsSubscriber(new SealsListener <VerificationBean>() {
                     @Override
                     public void onNext(VerificationBean bean) {
                        mView.setVerificationCode(bean);
                     }

                     @Override
                     public void onError(Throwable e) {
                        mView.getError(e);
                     }
              }, mContext, "")));
    }

    /**
     * Takes one String rather than a map, and the ImageCodeBean goes to setImageCode.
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
                     public void onError(Throwable e) {
                         mView.getError(e);
                     }
              }, mContext, "")));
    }
}
