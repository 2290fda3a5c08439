/*
 * Fetches notices for one view: getNotice passes the caller's map unchanged to NoticeModel, runs
 * the request on the io scheduler, and delivers the GetNoticeBean to setNotice, or any error to
 * getError, on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetNoticeBean;
import com.nordelin.tjhx.mvp.contract.NoticeContract;
import com.nordelin.tjhx.mvp.model.NoticeModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresenter extends BasePrensenterImpl<NoticeContract.View> implements NoticeContract.Presenter {

    NoticeModel model = new NoticeModel();

    public NoticePresenter(NoticeContract.View view) {
        super(view);
    }

    @Override
    public void getNotice(HashMap<String, String> body) {
        // Each call adds a new subscription and none is removed here, so repeated calls run side
        // by side and every reply is delivered.
        mSubscription.add(model.getNotice(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetNoticeBean>() {
                    @Override
                    public void onNext(GetNoticeBean getNoticeBean) {
                        mView.setNotice(getNoticeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

}
