/*
 * Fetches one page of recommended background music for a given seed, page number and page size.
 * The view gets the page's items together with whether that page was the last. The request runs on
 * the io scheduler, the result returns on the main thread, and the subscription is added to
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthContract;
import com.nordelin.tjhx.mvp.model.PanoramaEarthModel;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PanoramaEarthPresenter extends BasePrensenterImpl<PanoramaEarthContract.View> implements PanoramaEarthContract.Presenter {

    private PanoramaEarthModel model = new PanoramaEarthModel();

    public PanoramaEarthPresenter(PanoramaEarthContract.View view) {
        super(view);
    }

    /**
     * Each call requests one page; the caller keeps the page counter and can stop once the view
     * has been told isLastPage.
     */
    @Override
    public void getRecommendedBgms(long rand, int page, int pageSize) {
        // The seed, page and page size go to the model unchanged.
        mSubscription.add(model.getRecommendedBgms(rand, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<BackgroundMusicEntity>> baseNordelinResponse) {
                        // A null page is dropped, and failures below are dropped too, so the view
                        // gets no callback in either case.
                        if (baseNordelinResponse.data != null) {
                            mView.getRecommendedBgmsRet(baseNordelinResponse.data.list, baseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
