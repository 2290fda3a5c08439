/*
 * Handles assigning a team's shooting demands to takers through TeamAssignCameristModel. It pages
 * through subordinates' demands, pages through the takers available for one demand, and posts the
 * chosen pairing. Requests run on the RxJava io scheduler and return on the Android main thread.
 * The two list calls unwrap a Pagelist, give the view its list plus the isLastPage flag, and send
 * failures to mView.getError. The assign call only notifies the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.bean.callback.TeamVrOrderBean;
import com.nordelin.tjhx.mvp.contract.TeamAssignCameristContract;
import com.nordelin.tjhx.mvp.model.TeamAssignCameristModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamAssignCameristPresenter extends BasePrensenterImpl<TeamAssignCameristContract.View> implements TeamAssignCameristContract.Presenter {

    /**
     * One model instance, created with the presenter, serves all three requests.
     */
    private TeamAssignCameristModel model = new TeamAssignCameristModel();

    public TeamAssignCameristPresenter(TeamAssignCameristContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateShootingDemands(long userId, Boolean allocated, String keyword, int pageNum, int pageSizeEach) {
        // allocated is a boxed Boolean, so it may be null. It is forwarded unchanged, together with
        // the paging values.
        mSubscription.add(model.getSubordinateShootingDemands(userId, allocated, keyword, pageNum, pageSizeEach)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TeamVrOrderBean>> teamVrOrderBeanPagelistBaseNordelinResponse) {
                        // Without a payload, the view is not called. Otherwise only the list and
                        // isLastPage are passed on, and the rest of the Pagelist stays in the
                        // presenter.
                        if (teamVrOrderBeanPagelistBaseNordelinResponse.data != null) {
                            mView.setShootingDemands(teamVrOrderBeanPagelistBaseNordelinResponse.data.list, teamVrOrderBeanPagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getAvailableTakers(long demandId, String keyword, int pageNum, int pageSizeEach) {
        // keyword may be any string, null included. It is forwarded as given.
        mSubscription.add(model.getAvailableTakers(demandId, keyword, pageNum, pageSizeEach)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TakerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TakerBean>> takerBeanPagelistBaseNordelinResponse) {
                        if (takerBeanPagelistBaseNordelinResponse.data != null) {
                            // The takers are unwrapped the same way as the demands: a null payload
                            // means no view call, otherwise the view gets the list and the
                            // last-page flag.
                            mView.setTakers(takerBeanPagelistBaseNordelinResponse.data.list, takerBeanPagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void assignTeamVrOrder(long demandId, long takerId) {
        // Both ids go to the model as given. assignTeamVrOrderRet takes no arguments, so the
        // response body is never read.
        mSubscription.add(model.assignTeamVrOrder(demandId, takerId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse booleanBaseNordelinResponse) {
                        mView.assignTeamVrOrderRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
