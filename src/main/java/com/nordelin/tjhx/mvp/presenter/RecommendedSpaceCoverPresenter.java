/*
 * Fetches the recommended space cover pictures each time it is called and passes the list to the
 * view; the request runs on the io scheduler and the result is delivered on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.mvp.contract.RecommendedSpaceCoverContract;
import com.nordelin.tjhx.mvp.model.RecommendedSpaceCoverModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendedSpaceCoverPresenter extends BasePrensenterImpl<RecommendedSpaceCoverContract.View> implements RecommendedSpaceCoverContract.Presenter {

    private RecommendedSpaceCoverModel model;

    public RecommendedSpaceCoverPresenter(RecommendedSpaceCoverContract.View view) {
        super(view);
        model = new RecommendedSpaceCoverModel();
    }

    @Override
    public void getRecommendedSpacePics() {
        mSubscription.add(model.getRecommendedSpacePics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<SpaceCoverBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<SpaceCoverBean>> getRecommendedSpacePics) {
                        // A response without data produces no view callback, so the view only
                        // receives a non-null list, which may still be empty.
                        if (getRecommendedSpacePics.data != null) {
                            mView.getRecommendedSpacePicsRet(getRecommendedSpacePics.data);
                        }

                    }

                    // Failures are not reported, so the view keeps whatever covers it already had.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
