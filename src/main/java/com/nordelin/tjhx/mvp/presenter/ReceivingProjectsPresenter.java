/*
 * Loads the projects being received by the logged-in user one page at a time and hands each page
 * to the view, with a flag saying whether it is the last page. The request runs on the io
 * scheduler, and its result or error is delivered to the view on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.ReceivingProjectsContract;
import com.nordelin.tjhx.mvp.model.ReceivingProjectsModel;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivingProjectsPresenter extends BasePrensenterImpl<ReceivingProjectsContract.View> implements ReceivingProjectsContract.Presenter {

    private ReceivingProjectsModel model;

    public ReceivingProjectsPresenter(ReceivingProjectsContract.View view) {
        super(view);
        model = new ReceivingProjectsModel();
    }

    @Override
    public void getReceivingProjects(int pageIndex, int pageSize) {
        // The uid is read from NordelinLoginManager on each call, so every request uses whoever is
        // logged in at that moment. The five nulls and the 0 are the same on every call; only
        // pageIndex and pageSize vary.
        mSubscription.add(model.getReceiveRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid()
                , null, null, null, null, null, 0, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ReceivingProjectBean>> receivingProjects) {
                        // A response without data produces no callback at all, neither rows nor an
                        // error.
                        if (receivingProjects.data != null) {
                            mView.setReceivingProjects(receivingProjects.data.list, receivingProjects.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
