/*
 * Searches for people who could be added as authorizers of one project and adds a chosen one. Both
 * methods send the project id to AuthorizerAddModel, run the call on an IO thread and deliver the
 * result on the main thread. Search results go to the view as returned, an addition only signals
 * completion, and every failure goes to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.mvp.contract.AuthorizerAddContract;
import com.nordelin.tjhx.mvp.model.AuthorizerAddModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizerAddPresenter extends BasePrensenterImpl<AuthorizerAddContract.View> implements AuthorizerAddContract.Presenter {
    /**
     * Set once in the constructor and shared by the search and the add call.
     */
    private AuthorizerAddModel model;

    public AuthorizerAddPresenter(AuthorizerAddContract.View mView) {
        super(mView);
        model = new AuthorizerAddModel();
    }

    @Override
    public void searchWorksAuthorizers(long myProjectId, String keyword) {
        mSubscription.add(model.searchWorksAuthorizers(myProjectId,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WorksAuthorizerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WorksAuthorizerBean>> response) {
                        // response.data is handed over without a null check, so the view must cope
                        // with a null or empty list.
                        mView.searchWorksAuthorizersRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void addWorksAuthorizer(long myProjectId, long authorizerId) {
        mSubscription.add(model.addWorksAuthorizer(myProjectId,authorizerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // No data comes back to the view, only a signal that the authorizer was
                        // added, so any list shown has to be refreshed by the view itself.
                        mView.addWorksAuthorizerRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
