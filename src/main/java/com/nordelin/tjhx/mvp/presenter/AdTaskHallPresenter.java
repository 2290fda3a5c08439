/*
 * Backs a task hall: it lists tasks open to be taken, lists tasks already taken, and takes a
 * single task. Both list methods take the same parameters and hand their page to the same view
 * callback, getAdPromotionTasksRet. Nothing in that callback says which list the page came from,
 * so the view has to remember which one it asked for. Every request runs on an io() thread,
 * reports on the main thread and joins the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdTaskHallContract;
import com.nordelin.tjhx.mvp.model.AdTaskHallModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交单推广任务大厅
 */
public class AdTaskHallPresenter extends BasePrensenterImpl<AdTaskHallContract.View> implements AdTaskHallContract.Presenter {
    private AdTaskHallModel model = new AdTaskHallModel();

    public AdTaskHallPresenter(AdTaskHallContract.View mView) {
        super(mView);
    }

    @Override
    public void getAvailableAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // radius, longitude and latitude are boxed Double, so any of them can be null. The model
        // receives them unchanged, together with keyword, pageNum and pageSize.
        mSubscription.add(model.getAvailableAdPromotionTasks(keyword, radius, longitude, latitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdPromotionTaskBean>> response) {
                        // A reply whose data is null skips the view entirely. Otherwise list and
                        // isLastPage pass straight through.
                        if (response.data != null)
                            mView.getAdPromotionTasksRet(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both list requests send their errors along the same getError path.
                        mView.getError(e);
                    }

                }, mContext)));
    }

    /**
     * This request has the same shape as getAvailableAdPromotionTasks; only the model method,
     * getRecvAdPromotionTasks, differs.
     */
    @Override
    public void getRecvAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        mSubscription.add(model.getRecvAdPromotionTasks(keyword, radius, longitude, latitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdPromotionTaskBean>> response) {
                        // The page lands in getAdPromotionTasksRet, the same callback the
                        // available list uses. If the two requests overlap, the view receives
                        // their pages in the order the replies arrive.
                        if (response.data != null)
                            mView.getAdPromotionTasksRet(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext)));
    }

    /**
     * Takes one task. Here the WeChat openid and unionid are strings, openid first, in the same order as
     * the model call.
     */
    @Override
    public void recvAdPromotionTask(long taskId, String openid, String unionid) {
        // The reply type is a single AdPromotionTaskRecvBean rather than a page.
        mSubscription.add(model.recvAdPromotionTask(taskId, openid, unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPromotionTaskRecvBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdPromotionTaskRecvBean> response) {
                        // recvAdPromotionTaskRet fires only when data is non-null.
                        if (response.data != null)
                            mView.recvAdPromotionTaskRet(response.data);
                    }

                    // This listener does not call getError, unlike the two list requests, so a
                    // failed take produces no view callback from here.
                    @Override
                    public void onError(Throwable e) {

                    }

                }, mContext)));
    }
}
