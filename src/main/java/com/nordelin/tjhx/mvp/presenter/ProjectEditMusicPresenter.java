/*
 * Loads pages of background music for the project editor. getBgms queries the model by name and
 * page on the io scheduler, then on the main thread passes the list and the last-page flag to the
 * view, or passes the error on failure.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.GetBgmsBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditMusicContract;
import com.nordelin.tjhx.mvp.model.ProjectEditMusicModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditMusicPresenter extends BasePrensenterImpl<ProjectEditMusicContract.View> implements ProjectEditMusicContract.Presenter {

    private ProjectEditMusicModel model = new ProjectEditMusicModel();

    public ProjectEditMusicPresenter(ProjectEditMusicContract.View view) {
        super(view);
    }

    @Override
    public void getBgms(String bgmName, int pageNo, int pageSize) {
        mSubscription.add(model.getBgms(bgmName, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<GetBgmsBean>>(new NordelinNetListener<BaseNordelinResponse<GetBgmsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetBgmsBean> response) {
                        if (response.data != null) {
                            // The fields are read directly rather than through getters, and a null
                            // data field skips the view call entirely.
                            mView.setBgms(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are forwarded to the view through getError, so the view decides
                        // what the user sees on failure.
                        mView.getError(e);
                    }
                }, mContext)));
    }

}
