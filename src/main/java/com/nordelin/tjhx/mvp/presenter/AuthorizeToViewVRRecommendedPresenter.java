/*
 * Pages through a recommended list of FootmarkBean entries and authorizes an item on one of them
 * for an authorizer, via AuthorizeToViewVRRecommendedModel. The keyword, page number and page size
 * go to getMyRecommendedList unchanged, and each Pagelist reaches the view as its list plus
 * isLastPage flag. A successful authorization hands back the same FootmarkBean that was passed in.
 * Requests run on an IO thread, callbacks on the main thread, and failures go to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewVRRecommendedContract;
import com.nordelin.tjhx.mvp.model.AuthorizeToViewVRRecommendedModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizeToViewVRRecommendedPresenter extends BasePrensenterImpl<AuthorizeToViewVRRecommendedContract.View> implements AuthorizeToViewVRRecommendedContract.Presenter {
    /**
     * Set once in the constructor and used by both requests.
     */
    private AuthorizeToViewVRRecommendedModel model;

    public AuthorizeToViewVRRecommendedPresenter(AuthorizeToViewVRRecommendedContract.View mView) {
        super(mView);
        model = new AuthorizeToViewVRRecommendedModel();
    }

    @Override
    public void getProjects(String keyword, int currentPage, int pageSize) {
        // Although the method is called getProjects, it asks for the recommended list rather than
        // the user's own projects.
        mSubscription.add(model.getMyRecommendedList(keyword,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> response) {
                        // A null page body is skipped, so the view receives nothing for that
                        // request and keeps its current entries.
                        Pagelist<FootmarkBean> bean = response.data;
                        if (bean != null) {
                            //将获取到的数据交给UI进行处理
                            mView.setProjects(bean.list, bean.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void authorizeWorksItem(FootmarkBean work, long authorizerUid, long authorizeItemId) {
        // The uid comes from the FootmarkBean and is sent with authorizerUid. The same bean is returned,
        // so the view can update that entry.
        mSubscription.add(model.authorizeWorksItem(work.getUid(),authorizerUid,authorizeItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The response body is not read; the captured bean identifies which entry
                        // the view should update.
                        mView.authorizeWorksItemRet(work);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
