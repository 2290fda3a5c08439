/*
 * Fetches order lists for the order screen from three model calls and delivers each reply to the
 * view. getMyOrder, getMyTbOrder and getMyJDOrder each pass the caller's string map unchanged to
 * the matching MyOrderModel method, run it on the io scheduler, observe on the main thread and add
 * the subscription to the inherited mSubscription. All three end in the same setMyOrder and
 * getError callbacks.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.MyOrderBean;
import com.nordelin.tjhx.mvp.contract.MyOrderContract;
import com.nordelin.tjhx.mvp.model.MyOrderModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderPresenter extends BasePrensenterImpl<MyOrderContract.View> implements MyOrderContract.Presenter {

    MyOrderModel model = new MyOrderModel();

    public MyOrderPresenter(MyOrderContract.View view) {
        super(view);
    }

    @Override
    public void getMyOrder(HashMap<String, String> body) {

        // Nothing here cancels an earlier request before this one starts, so when two queries
        // overlap, both replies reach setMyOrder in the order they complete, not the order they
        // were sent.
        mSubscription.add(model.getMyOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<MyOrderBean>() {
                    @Override
                    public void onNext(MyOrderBean myOrderBean) {
                        mView.setMyOrder(myOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getMyTbOrder(HashMap<String, String> body) {

        mSubscription.add(model.getMyTbOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<MyOrderBean>() {
                    @Override
                    public void onNext(MyOrderBean myOrderBean) {
                        // Same setter as getMyOrder: the MyOrderBean carries no tag from this
                        // presenter, so the view must track which of the three calls it made.
                        mView.setMyOrder(myOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getMyJDOrder(HashMap<String, String> body) {

        mSubscription.add(model.getMyJDOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<MyOrderBean>() {
                    @Override
                    public void onNext(MyOrderBean myOrderBean) {
                        mView.setMyOrder(myOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }
}
