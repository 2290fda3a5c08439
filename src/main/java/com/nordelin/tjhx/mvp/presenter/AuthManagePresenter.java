/*
 * Runs a single Taobao auth request for the view: getTaoBaoAuthApi forwards the caller's params to
 * the model on the io scheduler and delivers the TaobaoAuthBean or the error on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.TaobaoAuthBean;
import com.nordelin.tjhx.mvp.contract.AuthManageContract;
import com.nordelin.tjhx.mvp.model.AuthManageModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthManagePresenter extends BasePrensenterImpl<AuthManageContract.View> implements AuthManageContract.Presenter {

    AuthManageModel model = new AuthManageModel();

    public AuthManagePresenter(AuthManageContract.View mView) {
        super(mView);
    }

    @Override
    public void getTaoBaoAuthApi(HashMap <String, String> params){
        // The subscription joins mSubscription in the base class, and each call starts a separate
        // request.
        mSubscription.add(model.getTaoBaoAuthApi(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SealsSubscriber(new SealsListener<TaobaoAuthBean>() {
            @Override
            public void onNext(TaobaoAuthBean bean) {
                mView.setTaoBaoAuthApi(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));
    }

}
