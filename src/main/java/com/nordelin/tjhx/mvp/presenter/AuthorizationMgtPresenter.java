/*
 * Drives the screen that manages who is authorized on one project and which items each authorizer
 * may use. Each of the four methods takes an observable from AuthorizationMgtModel, runs the
 * request on an RxJava IO thread, switches to the Android main thread for the callbacks, and wraps
 * them in a NordelinSubscriber built with the inherited mContext. The subscription is added to the
 * inherited mSubscription. List results and removals go to the view, item toggles update the
 * passed bean and Switch directly, and every failure goes to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.widget.Switch;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AuthorizeItemBean;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.mvp.contract.AuthorizationMgtContract;
import com.nordelin.tjhx.mvp.model.AuthorizationMgtModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizationMgtPresenter extends BasePrensenterImpl<AuthorizationMgtContract.View> implements AuthorizationMgtContract.Presenter {
    /**
     * Set once in the constructor and used by every request below; nothing else assigns it.
     */
    private AuthorizationMgtModel model;

    public AuthorizationMgtPresenter(AuthorizationMgtContract.View mView) {
        super(mView);
        model = new AuthorizationMgtModel();
    }

    @Override
    public void getWorksAuthorizers(long myProjectId, String keyword) {
        // The keyword goes to the model as given, and response.data is passed on without a null
        // check, so whatever it holds, null included, reaches getWorksAuthorizersRet.
        mSubscription.add(model.getWorksAuthorizers(myProjectId,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WorksAuthorizerBean>>>() {
        @Override
        public void onNext(BaseNordelinResponse<List<WorksAuthorizerBean>> response) {
            mView.getWorksAuthorizersRet(response.data);
        }

        @Override
        public void onError(Throwable e) {
            mView.getError(e);
        }
    }, mContext)));
    }

    @Override
    public void removeWorksAuthorizer(int position, long myProjectId, long authorizerId) {
        mSubscription.add(model.removeWorksAuthorizer(myProjectId,authorizerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The response body is not read; the view gets back the position the
                        // caller supplied, so it removes the row it asked to remove.
                        mView.removeWorksAuthorizerRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void authorizeWorksItem(AuthorizeItemBean authorize, Switch switchView, long myProjectId, long authorizerId) {
        // Only the item id is taken from the bean for the request; the bean and the Switch
        // themselves are captured by the callback, so the same instances are changed when the
        // reply arrives.
        mSubscription.add(model.authorizeWorksItem(myProjectId,authorizerId,authorize.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The bean and the Switch are turned on only after the server accepts the
                        // grant; on error neither is touched and the view only receives the
                        // throwable.
                        authorize.setSelected(true);
                        switchView.setChecked(true);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void unauthorizeWorksItem(AuthorizeItemBean authorize, Switch switchView, long myProjectId, long authorizerId) {
        mSubscription.add(model.unauthorizeWorksItem(myProjectId,authorizerId,authorize.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Mirror of the grant case: both are turned off only once the revoke
                        // succeeds, and a failure leaves them as they were.
                        authorize.setSelected(false);
                        switchView.setChecked(false);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
