/*
 * Loads one page of published promotion tasks for a list screen. The model's request runs on an
 * io() thread and its result is observed on the Android main thread. On success the page's list
 * and isLastPage flag go to getAdPromotionTasksRet; on failure the view gets getError. The
 * subscription is added to the inherited mSubscription, and the inherited mContext is handed to
 * the NordelinSubscriber wrapper.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdPromotionTasksContract;
import com.nordelin.tjhx.mvp.model.AdPromotionTasksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 交单推广 发布的推广任务列表
 */
public class AdPromotionTasksPresenter extends BasePrensenterImpl<AdPromotionTasksContract.View> implements AdPromotionTasksContract.Presenter {
    /**
     * A single model instance, created with the field and used for every request this presenter
     * makes.
     */
    private AdPromotionTasksModel model = new AdPromotionTasksModel();

    public AdPromotionTasksPresenter(AdPromotionTasksContract.View mView) {
        super(mView);
    }

    /**
     * Fetches one page of published tasks. keyword, radius, location, pageNum and pageSize are
     * passed to the model unchanged.
     */
    @Override
    public void getAdPromotionTasks(String keyword, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // subscribeOn puts the model's request on an io() thread and observeOn brings onNext and
        // onError back to the main thread, which is why both callbacks can touch the view
        // directly.
        mSubscription.add(model.getAdPromotionTasks(keyword, radius, longitude, latitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdPromotionTaskBean>> response) {
                        // When data is null, neither getAdPromotionTasksRet nor getError is called
                        // for that reply.
                        if (response.data != null)
                            mView.getAdPromotionTasksRet(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext)));
    }
}
