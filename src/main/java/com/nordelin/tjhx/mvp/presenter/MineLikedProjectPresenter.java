/*
 * Loads one page of liked projects. getProjects asks MineLikedProjectModel on the io scheduler and
 * switches to the main thread. When data is present, it passes the list and isLastPage to
 * setProjects; failures go to getError. The subscription joins the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.contract.MineLikedProjectsContract;
import com.nordelin.tjhx.mvp.model.MineLikedProjectModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineLikedProjectPresenter extends BasePrensenterImpl<MineLikedProjectsContract.View> implements MineLikedProjectsContract.Presenter {

    /**
     * Created once in the constructor and used only by getProjects.
     */
    MineLikedProjectModel model;

    public MineLikedProjectPresenter(MineLikedProjectsContract.View mView) {
        super(mView);
        model = new MineLikedProjectModel();
    }

    @Override
    public void getProjects(int page, int pageSize) {
        mSubscription.add(model.getLikedProjects(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> searchProjectsBeanBaseNordelinResponse) {
                        // When data is null, neither setProjects nor getError runs, so the view
                        // hears nothing back for that page.
                        if (searchProjectsBeanBaseNordelinResponse.data != null) mView.setProjects(searchProjectsBeanBaseNordelinResponse.data.list, searchProjectsBeanBaseNordelinResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
