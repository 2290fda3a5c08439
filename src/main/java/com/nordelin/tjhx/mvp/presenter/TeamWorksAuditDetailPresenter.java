/*
 * Loads the audit details of one work from a team member and posts an audit decision on its logos,
 * both through TeamWorksAuditDetailModel. Each request is built on the IO scheduler, observed on
 * the main thread and tracked in the inherited mSubscription. The view gets the detail bean
 * through getSubordinateWorkAuditDetailRet and only a bare signal through auditWorkLogosStateRet.
 * The two calls are independent, so fresh details after an audit have to come from another
 * getSubordinateWorkAuditDetail call.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TeamWorkAuditDetailBean;
import com.nordelin.tjhx.mvp.contract.TeamWorksAuditDetailContract;
import com.nordelin.tjhx.mvp.model.TeamWorksAuditDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamWorksAuditDetailPresenter extends BasePrensenterImpl<TeamWorksAuditDetailContract.View> implements TeamWorksAuditDetailContract.Presenter{

    private TeamWorksAuditDetailModel model;

    public TeamWorksAuditDetailPresenter(TeamWorksAuditDetailContract.View mView) {
        super(mView);
        model = new TeamWorksAuditDetailModel();
    }

    @Override
    public void getSubordinateWorkAuditDetail(long subordinateId, long workId) {
                // subordinateId and workId go to the model unchanged; this presenter validates
                // neither.
                mSubscription.add(model.getSubordinateWorkAuditDetail(subordinateId, workId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new NordelinSubscriber<>(
                                        new NordelinNetListener<BaseNordelinResponse<TeamWorkAuditDetailBean>>() {
                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(BaseNordelinResponse<TeamWorkAuditDetailBean> response) {
                                                // A response without data ends here: the view is not
                                                // called, so it keeps whatever it showed before.
                                                if (response.data != null) {
                                                    mView.getSubordinateWorkAuditDetailRet(response.data);
                                                }
                                            }
                                        }, mContext
                                )
                        )
                );
    }

    @Override
    public void auditWorkLogosState(long subordinateId, long workId, String state) {
        // state is passed as a String straight to the model; this presenter checks none of its
        // values.
        mSubscription.add(model.auditWorkLogosState(subordinateId, workId, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new NordelinSubscriber<>(
                                new NordelinNetListener<BaseNordelinResponse>() {
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(BaseNordelinResponse response) {
                                        // The response is not inspected; reaching onNext is the
                                        // only signal the view gets, and it carries no data.
                                        mView.auditWorkLogosStateRet();
                                    }
                                }, mContext
                        ))
        );
    }
}
