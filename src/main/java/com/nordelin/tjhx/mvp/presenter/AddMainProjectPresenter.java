/*
 * Lists projects page by page and marks one of them as the main work. getProjects hands each
 * page's list and isLastPage flag to setProjects and sends errors to getError. markAsMainWork
 * sends only workId to the model and hands the list position back unchanged through
 * markAsMainWorkRet on success. Both requests run on an io() thread and report on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.contract.AddMainProjectContract;
import com.nordelin.tjhx.mvp.model.AddMainProjectModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMainProjectPresenter extends BasePrensenterImpl<AddMainProjectContract.View> implements AddMainProjectContract.Presenter {
    private AddMainProjectModel model = new AddMainProjectModel();

    public AddMainProjectPresenter(AddMainProjectContract.View mView) {
        super(mView);
    }

    /**
     * Pages through projects through the model's getMyProjects. keyword, pageNum and
     * pageSize are passed unchanged.
     */
    @Override
    public void getProjects(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.getMyProjects(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // setProjects is skipped when data is null. Otherwise the page's list and
                        // isLastPage flag pass through unchanged.
                        if (response.data != null)
                            mView.setProjects(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page load reaches the view through getError.
                        mView.getError(e);
                    }

                }, mContext)));
    }

    @Override
    public void markAsMainWork(int position, long workId) {
        // position is never sent to the model. The anonymous listener captures it, so it must stay
        // effectively final, and returns it on success. For example, markAsMainWork(3, id) ends in
        // markAsMainWorkRet(3).
        mSubscription.add(model.markAsMainWork(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any reply counts as success; the response body is not read.
                        mView.markAsMainWorkRet(position);
                    }

                    // A failed mark gives the view neither markAsMainWorkRet nor getError.
                    @Override
                    public void onError(Throwable e) {
                    }

                }, mContext)));
    }
}
