/*
 * Loads pages of notification push messages and marks notifications read. Each call runs the
 * model's observable on an io thread and delivers results on the Android main thread to the
 * contract view. Both requests are wrapped in a NordelinSubscriber built with mContext and added
 * to the mSubscription held by the base presenter. The view gets the page list with its last-page
 * flag, errors from the list request, and a true flag once the read-status call answers.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MsgNotificationContract;
import com.nordelin.tjhx.mvp.model.MsgNotificationModel;
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgNotificationPresenter extends BasePrensenterImpl<MsgNotificationContract.View> implements MsgNotificationContract.Presenter {

    /**
     * One model instance, built with the presenter and used by both requests.
     */
    private MsgNotificationModel model = new MsgNotificationModel();

    public MsgNotificationPresenter(MsgNotificationContract.View view) {
        super(view);
    }


    /**
     * status, keyword and pageNum are passed to the model unchanged. A response without data
     * produces no view callback, so the list keeps its current state.
     */
    @Override
    public void getNotificationMsgs(Boolean status, String keyword, int pageNum, final int pageSize) {
        // subscribeOn(io) keeps the request off the main thread; observeOn(mainThread) is needed
        // because both callbacks call straight into the view.
        mSubscription.add(model.getNotificationMsgs(status, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>> response) {
                        if (response.data != null) {
                            // The list and isLastPage are passed through as received, and no page
                            // number goes back, so the view decides whether to append or replace.
                            mView.setNotificationMsgs( response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void registerReadedStatus() {
        // Takes no arguments, unlike the MsgUserPresenter form that passes bizTypes, so nothing
        // here selects which notifications are marked.
        mSubscription.add(model.registerReadedStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // true is sent whatever the response holds; neither code nor data is
                        // inspected.
                        mView.registerReadedStatusRet(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
