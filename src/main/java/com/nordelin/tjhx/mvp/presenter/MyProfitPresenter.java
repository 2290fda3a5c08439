/*
 * Loads profit figures and an IsAppyCashBean for the profit screen. Each of the three methods
 * starts one MyProfitModel request on the io scheduler, delivers its result on the main thread and
 * keeps the subscription in the inherited mSubscription. getProfit and getProfitNew both yield a
 * GetProfitBean but report to separate setters, setProfit and setProfitNew. Failures from all
 * three share getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetProfitBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.mvp.contract.MyProfitContract;
import com.nordelin.tjhx.mvp.model.MyProfitModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyProfitPresenter extends BasePrensenterImpl<MyProfitContract.View> implements MyProfitContract.Presenter {

    /**
     * Created with the presenter and shared by all three requests.
     */
    MyProfitModel model = new MyProfitModel();

    public MyProfitPresenter(MyProfitContract.View view) {
        super(view);
    }

    @Override
    public void getProfit() {
        mSubscription.add(model.getProfit().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetProfitBean>() {
                    @Override
                    public void onNext(GetProfitBean getProfitBean) {
                        mView.setProfit(getProfitBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getIsAppyCash() {
        // Takes no arguments, and the IsAppyCashBean is handed to setIsAppyCash without being
        // inspected here.
        mSubscription.add(model.getIsAppyCash().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<IsAppyCashBean>() {
                    @Override
                    public void onNext(IsAppyCashBean getIsAppyCashBean) {
                        mView.setIsAppyCash(getIsAppyCashBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getProfitNew(int type) {
        // type goes to model.getProfitNew unchanged, and no range check is made here.
        mSubscription.add(model.getProfitNew(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetProfitBean>() {
                    @Override
                    public void onNext(GetProfitBean getProfitBean) {
                        // Keep this on setProfitNew rather than setProfit: both accept the same
                        // bean type, so a mix-up would compile and fail silently.
                        mView.setProfitNew(getProfitBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }
}
