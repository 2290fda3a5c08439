/*
 * Fetches the online service details and passes them to the view, forwarding failures to getError.
 * The request from OnlineServiceModel runs on the RxJava io scheduler and is observed on the
 * Android main thread. Its subscription is held in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.OnlineServiceBean;
import com.nordelin.tjhx.mvp.contract.OnlineServiceContract;
import com.nordelin.tjhx.mvp.model.OnlineServiceModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This presenter uses SealsSubscriber rather than NordelinSubscriber, so onNext receives the bean
 * itself, not a response wrapper.
 */
public class OnlineServicePresenter extends BasePrensenterImpl<OnlineServiceContract.View> implements OnlineServiceContract.Presenter {

    OnlineServiceModel model = new OnlineServiceModel();

    public OnlineServicePresenter(OnlineServiceContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineService() {
        mSubscription.add(model.getOnlineService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<OnlineServiceBean>() {
                    @Override
                    public void onNext(OnlineServiceBean onlineServiceBean) {
                        // The bean is handed over without a null check, so setOnlineService must
                        // accept whatever the subscriber delivers.
                        mView.setOnlineService(onlineServiceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));

    }
}
