/*
 * Lets the user find models that can be authorized and authorize one of them for a single account.
 * getProjects asks AuthorizeToViewPCModel for candidates by keyword and hands the view just the
 * list inside the returned page. authorizeWorksItem sends one model and one account and reports
 * the first result. Both run the request on an IO thread, deliver on the main thread, and forward
 * failures to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PCAuthResultBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SliceModelBean;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewPCContract;
import com.nordelin.tjhx.mvp.model.AuthorizeToViewPCModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizeToViewPCPresenter extends BasePrensenterImpl<AuthorizeToViewPCContract.View> implements AuthorizeToViewPCContract.Presenter {
    /**
     * Set once in the constructor and shared by both requests.
     */
    private AuthorizeToViewPCModel model;

    public AuthorizeToViewPCPresenter(AuthorizeToViewPCContract.View mView) {
        super(mView);
        model = new AuthorizeToViewPCModel();
    }

    @Override
    public void getProjects(String keyword) {
        mSubscription.add(model.getCanAuthorizeModels(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SliceModelBean>>>() {
        @Override
        public void onNext(BaseNordelinResponse<Pagelist<SliceModelBean>> response) {
            // Only the page's list reaches the view; its paging fields are dropped, and a missing
            // page body becomes null rather than an empty list.
            mView.setProjects(response.data == null ? null : response.data.list);
        }

        @Override
        public void onError(Throwable e) {
            mView.getError(e);
        }
    }, mContext)));
    }

    @Override
    public void authorizeWorksItem(long modelId, String accountUid) {
        // The model takes arrays, so the single id and uid are each wrapped in a one-element
        // array; for example modelId 42 with uid "a1" is sent as [42] and ["a1"].
        mSubscription.add(model.authorizeWorks(new long[]{modelId}, new String[]{accountUid})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PCAuthResultBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PCAuthResultBean>> response) {
                        // With one model and one account sent, only the first result is read. An
                        // empty or missing list still counts as success: a fixed message is shown
                        // and authorizeWorksItemRet is not called.
                        if(response.data == null || response.data.size() == 0){
                            mView.showMsg("认证成功，但未获取到结果");
                        }else{
                            mView.authorizeWorksItemRet(response.data.get(0));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
