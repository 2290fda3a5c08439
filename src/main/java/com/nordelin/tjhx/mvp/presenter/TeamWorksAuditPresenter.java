/*
 * Fetches the list of works awaiting audit for one team member through TeamWorksAuditModel and
 * hands it to the view on the main thread. The request runs on the IO scheduler, and its
 * Subscription is kept in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditBean;
import com.nordelin.tjhx.mvp.contract.TeamWorksAuditContract;
import com.nordelin.tjhx.mvp.model.TeamWorksAuditModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamWorksAuditPresenter extends BasePrensenterImpl<TeamWorksAuditContract.View> implements TeamWorksAuditContract.Presenter{

    private TeamWorksAuditModel model;

    public TeamWorksAuditPresenter(TeamWorksAuditContract.View mView) {
        super(mView);
        model = new TeamWorksAuditModel();
    }


    @Override
    public void getSubordinateWorkAudits(long subordinateId) {
        // Each call starts a new request and nothing in this method cancels an earlier one, so two
        // quick calls can both deliver to getSubordinateWorkAuditsRet.
        mSubscription.add(model.getSubordinateWorkAudits(subordinateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new NordelinSubscriber<>(
                                new NordelinNetListener<BaseNordelinResponse<List<TeamWorkAuditBean>>>() {
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(BaseNordelinResponse<List<TeamWorkAuditBean>> response) {
                                        // Only null data skips the view call; an empty list is
                                        // non-null and is passed on, so the view has to handle the
                                        // empty case itself.
                                        if (response.data != null) {
                                            mView.getSubordinateWorkAuditsRet(response.data);
                                        }
                                    }
                                }, mContext
                        ))
        );
    }
}
