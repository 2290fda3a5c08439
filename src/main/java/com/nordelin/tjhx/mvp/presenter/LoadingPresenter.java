/*
 * Preloads the first page of recommended projects, the only request this presenter makes, and
 * answers each outcome through preLoadRet.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.LoadingContract;
import com.nordelin.tjhx.mvp.model.HomeProjectsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingPresenter extends BasePrensenterImpl<LoadingContract.View> implements LoadingContract.Presenter {

    private HomeProjectsModel model;

    public LoadingPresenter(LoadingContract.View mView) {
        super(mView);
        model = new HomeProjectsModel();
    }

    @Override
    public void preLoadFirstPageProjects(String remoteLngLat, long randSeed) {
        // This asks for page 1 with 16 items, with null as the first argument. Every outcome
        // becomes a single preLoadRet call: code 0 with data gives data.list, while any other
        // code, missing data or an error gives null.
        mSubscription.add(model.getRecommendsProject(null, remoteLngLat, randSeed, 1, 16)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(preLoadRetBaseNordelinResponse -> {
                    // Only code 0 together with non-null data counts as success; data.list itself
                    // is forwarded as it is, even if empty.
                    if (preLoadRetBaseNordelinResponse.code == 0 && preLoadRetBaseNordelinResponse.data != null) {
                        mView.preLoadRet(preLoadRetBaseNordelinResponse.data.list);
                    } else {
                        mView.preLoadRet(null);
                    }
                }, throwable -> {
                    mView.preLoadRet(null);
                })
        );
    }
}
