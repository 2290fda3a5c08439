/*
 * Puts a project on the market at a given price through ProjectSendToMarketModel. The request runs
 * on an io thread, and the view is told on the main thread once the model emits.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ProjectSendToMarketContract;
import com.nordelin.tjhx.mvp.model.ProjectSendToMarketModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSendToMarketPresenter extends BasePrensenterImpl<ProjectSendToMarketContract.View> implements ProjectSendToMarketContract.Presenter {

    /**
     * Created in the constructor and used by the single request this presenter makes.
     */
    private ProjectSendToMarketModel model;
    public ProjectSendToMarketPresenter(ProjectSendToMarketContract.View mView) {
        super(mView);
        model = new ProjectSendToMarketModel();
    }

    @Override
    public void onShelfMarket(long projectId, Double price) {
        // price is a boxed Double, so null is forwarded to the model unchanged.
        // onShelfMarketRet fires on any onNext, and a failure gives the view no callback.
        mSubscription.add(model.onShelfMarket(projectId, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.onShelfMarketRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
