/*
 * Fetches the hottest search words through ProjectSearchModel on an io thread and hands a non-null
 * list to the search view on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ProjectSearchContract;
import com.nordelin.tjhx.mvp.model.ProjectSearchModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSearchPresenter extends BasePrensenterImpl<ProjectSearchContract.View> implements ProjectSearchContract.Presenter {
    private ProjectSearchModel model;
    public ProjectSearchPresenter(ProjectSearchContract.View mView) {
        super(mView);
        model = new ProjectSearchModel();
    }

    @Override
    public void getHottestSearchWords() {
        // The argument 8 is fixed here, so the view has no way to request a different value.
        mSubscription.add(model.getHottestSearchWords(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<String>>>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> o) {
                        // A null list produces no callback, so the screen keeps any words it
                        // already shows.
                        if (o.data != null){
                            mView.setHottestSearchWords(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
