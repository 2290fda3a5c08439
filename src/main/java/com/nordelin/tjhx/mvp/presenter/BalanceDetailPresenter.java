/*
 * Fetches balance details with the given parameter map from BalanceDetailModel, running the
 * request on an IO thread and handing the result to the view on the main thread; failures go to
 * mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.BalanceDetailBean;
import com.nordelin.tjhx.mvp.contract.BalanceDetailContract;
import com.nordelin.tjhx.mvp.model.BalanceDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for balance details. It uses SealsSubscriber, whose listener receives the bean
 * directly rather than a BaseNordelinResponse wrapper.
 */
public class BalanceDetailPresenter extends BasePrensenterImpl<BalanceDetailContract.View> implements BalanceDetailContract.Presenter {
    /**
     * Package-private, unlike the other presenters' model fields; set once in the constructor.
     */
    BalanceDetailModel model;

    public BalanceDetailPresenter(BalanceDetailContract.View mView) {
        super(mView);
        model = new BalanceDetailModel();
    }

    @Override
    public void getBalanceDetail(HashMap<String, String> map) {
        // The map is passed to the model as is.
        mSubscription.add(model.getBalanceDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<BalanceDetailBean>() {
                    @Override
                    public void onNext(BalanceDetailBean balanceDetailBean) {
                        // The bean is given to the view directly, with no null check here.
                        mView.setBalanceDetail(balanceDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
