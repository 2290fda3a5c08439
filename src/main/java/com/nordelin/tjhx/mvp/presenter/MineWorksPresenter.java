/*
 * Runs a project list and its per-item actions. getProjects loads pages from MineWorksModel and
 * keeps a handle on its request, so a newer call replaces an older one. The other methods each
 * send one action for a project id. On success, most report back the adapter position, together
 * with the value they sent, so the view learns which item and which new state the success belongs
 * to. All requests subscribe on the io scheduler, call back on the main thread and are added to
 * the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.contract.MineWorksContract;
import com.nordelin.tjhx.mvp.model.MineWorksModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineWorksPresenter extends BasePrensenterImpl<MineWorksContract.View> implements MineWorksContract.Presenter {

    /**
     * Created once in the constructor and shared by every request method.
     */
    MineWorksModel model;

    public MineWorksPresenter(MineWorksContract.View mView) {
        super(mView);
        model = new MineWorksModel();
    }

    /** The list request in flight: a new one ends it, so only the latest request's page reaches the view. */
    private Subscription mProjectsRequest;

    @Override
    public void getProjects(String keyword, int page, int pageSize) {
        // The previous list request is removed before the new one is subscribed. This way a slow
        // reply for an earlier keyword or page cannot arrive after the latest one and overwrite
        // it. For example, if the user searches "ab" and then "abc", only the "abc" page reaches
        // setProjects.
        mSubscription.remove(mProjectsRequest);
        // Assigning inside add keeps mProjectsRequest pointing at the subscription just added, so
        // the next call removes exactly this one. The action methods below never touch it, so a
        // new list load does not end them.
        mSubscription.add(mProjectsRequest = model.getMyProjects(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> searchProjectsBeanBaseNordelinResponse) {
                        // When data is null, neither setProjects nor getError runs.
                        if (searchProjectsBeanBaseNordelinResponse.data != null) mView.setProjects(searchProjectsBeanBaseNordelinResponse.data.list, searchProjectsBeanBaseNordelinResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void setProjectOnlineStatus(int position, long projectId, boolean onlineStatus) {
        // The server receives only projectId and the new status. The position and onlineStatus are
        // echoed from this call's own arguments, not read from the response, so the view is given
        // the value it asked for.
        mSubscription.add(model.setProjectOnlineStatus(projectId, onlineStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setProjectOnlineStatusRet(position, onlineStatus);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void deleteProject(long projectId, int position) {
        // Parameters come in the order projectId then position, the reverse of the other
        // position-taking methods here, so callers must match this order.
        mSubscription.add(model.deleteProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setDeleteProjectRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void setOpenInOfficial(int position, long projectId, boolean openInOfficial) {
        // Once the request succeeds, openInOfficial is echoed back with the position, in the same
        // way as setProjectOnlineStatus.
        mSubscription.add(model.setOpenInOfficial(projectId, openInOfficial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setOpenInOfficialRet(position, openInOfficial);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void verifyProject(int position, long projectId) {
        // Only the position is reported. The response body is not inspected, so any onNext counts
        // as success.
        mSubscription.add(model.verifyProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.verifyProjectRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void offShelfMarket(int position, long projectId) {
        // Success is reported through downShelfMarketRet with the position only.
        mSubscription.add(model.offShelfMarket(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.downShelfMarketRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getMyMainWork() {
        // Takes no arguments and passes the response data to getMyMainWorkRet without a null
        // check, so the view may receive null.
        mSubscription.add(model.getMyMainWork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<ProjectShowBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectShowBean> getMyMainWork) {
                        mView.getMyMainWorkRet(getMyMainWork.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void deleteMainWorkMark(long projectId) {
        // Takes no position, and its callback has no arguments, so the callback carries no
        // identity of the item.
        mSubscription.add(model.deleteMainWorkMark(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteMainWorkMarkRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void stickUpProject(int position, long projectId, boolean isStickUp) {
        // Echoes isStickUp back with the position, so one method and one callback serve both
        // pinning and unpinning.
        mSubscription.add(model.stickUpProject(projectId, isStickUp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.stickUpProjectRet(position, isStickUp);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void enableAuthorize(int position, long projectId) {
        // Paired with disableAuthorize as two separate requests rather than one boolean toggle.
        // Each reports only the position.
        mSubscription.add(model.enableAuthorize(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.enableAuthorizeRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void disableAuthorize(int position, long projectId) {
        // The counterpart of enableAuthorize. The view learns only the position, not which state
        // was set, so it must know from the callback's name.
        mSubscription.add(model.disableAuthorize(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse disableAuthorize) {
                        mView.disableAuthorizeRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void copyModel(int position, long projectId) {
        // On success the view gets only the position of the item that was passed in. The response
        // body is not read.
        mSubscription.add(model.copyModel(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.copyModelRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }


    @Override
    public void distributeModel(long projectId, String userPhone) {
        // The recipient is identified by userPhone. The callback has no arguments, so a view that
        // sends several distributions at once cannot tell their replies apart.
        mSubscription.add(model.distributeModel(projectId, userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.distributeModelRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void setMapOnline(int position, long projectId, boolean isMapOnline) {
        // Uses the same echo pattern as setProjectOnlineStatus: it sends projectId with
        // isMapOnline and returns both the position and the flag.
        mSubscription.add(model.setMapOnline(projectId, isMapOnline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setMapOnlineRet(position, isMapOnline);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

}
