/*
 * Reads WeChat user info and submits withdrawal requests either to WeChat or to a bank. Each is
 * one model call on the IO scheduler, with view callbacks on the main thread. The two submit
 * methods both take a caller-built string map and differ only in the model method and view
 * callback they use. Nothing here links or orders the calls.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalApplyContract;
import com.nordelin.tjhx.mvp.model.WithdrawalApplyModel;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalApplyPresenter extends BasePrensenterImpl<WithdrawalApplyContract.View> implements WithdrawalApplyContract.Presenter {
    private WithdrawalApplyModel model = new WithdrawalApplyModel();

    public WithdrawalApplyPresenter(WithdrawalApplyContract.View view) {
        super(view);
    }

    @Override
    public void getWxUserInfo() {
        mSubscription.add(model.getWxUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxUserInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUserInfoBean> t) {
                        // data goes to the view even when it is null.
                        mView.getWxUserInfoRet(t.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void commitWithdrawalWx(Map<String, String> params) {
        // params reaches the model exactly as given; the presenter adds and checks nothing, so
        // every value the request needs must be put in by the caller.
        mSubscription.add(model.commitWithdrawalWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse t) {
                        // The callback carries no data: any response that reaches onNext, whatever
                        // its body, triggers commitWithdrawalWxRet.
                        mView.commitWithdrawalWxRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void commitWithdrawalBank(Map<String, String> params) {
        mSubscription.add(model.commitWithdrawalBank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse t) {
                        // The same rule as the WeChat path holds: any response reaching onNext
                        // counts as success for the bank submit.
                        mView.commitWithdrawalBankRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
