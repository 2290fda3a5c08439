/*
 * Loads the user's own projects page by page and authorizes an item on a chosen project for an
 * authorizer, through AuthorizeToViewModel. The keyword, page number and page size go to the model
 * unchanged, and each page reaches the view with its isLastPage flag so the view can tell whether
 * to ask for more. A successful authorization returns the same ProjectShowBean the caller passed
 * in. Requests run on an IO thread and the callbacks run on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.contract.AuthorizeToViewContract;
import com.nordelin.tjhx.mvp.model.AuthorizeToViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorizeToViewPresenter extends BasePrensenterImpl<AuthorizeToViewContract.View> implements AuthorizeToViewContract.Presenter {
    /**
     * Set once in the constructor and used by both requests.
     */
    private AuthorizeToViewModel model;

    public AuthorizeToViewPresenter(AuthorizeToViewContract.View mView) {
        super(mView);
        model = new AuthorizeToViewModel();
    }

    @Override
    public void getProjects(String keyword, int currentPage, int pageSize) {
        mSubscription.add(model.getMyProjects(keyword,currentPage,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // A null body makes no call to the view at all, so the list it already
                        // shows stays as it was.
                        SearchProjectsBean bean = response.data;
                        if (bean != null) {
                            //将获取到的数据交给UI进行处理
                            mView.setProjects(bean.list, bean.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void authorizeWorksItem(ProjectShowBean work, long authorizerUid, long authorizeItemId) {
        // The work's uid is sent along with authorizerUid. The same work object is handed back, so the
        // view can update that exact item.
        mSubscription.add(model.authorizeWorksItem(work.getUid(),authorizerUid,authorizeItemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Called only when the request succeeds; the response body is never read,
                        // only the captured work is handed back.
                        mView.authorizeWorksItemRet(work);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
