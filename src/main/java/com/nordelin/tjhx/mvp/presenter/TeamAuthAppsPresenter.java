/*
 * Fetches, through TeamAuthAppsModel, the authorization applications belonging to a user's
 * subordinates. The request runs on the RxJava io scheduler, and the list is returned on the
 * Android main thread to getSubordinateAuthAppsRet.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;
import com.nordelin.tjhx.mvp.contract.TeamAuthAppsContract;
import com.nordelin.tjhx.mvp.model.TeamAuthAppsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamAuthAppsPresenter extends BasePrensenterImpl<TeamAuthAppsContract.View> implements TeamAuthAppsContract.Presenter {

    private TeamAuthAppsModel model = new TeamAuthAppsModel();

    public TeamAuthAppsPresenter(TeamAuthAppsContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateAuthApps(long userId) {
        mSubscription.add(model.getSubordinateAuthApps(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<TeamAuthAppBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<TeamAuthAppBean>> listBaseNordelinResponse) {
                        // A null list produces no view call. A non-null but empty list is still
                        // passed on, so the view sees empty results but never missing ones.
                        if(listBaseNordelinResponse.data != null){
                            mView.getSubordinateAuthAppsRet(listBaseNordelinResponse.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
