/*
 * Loads pages of recommended background music for the top-music view. The request goes through
 * MusicLibraryTopModel on an io thread, and results return on the Android main thread. The
 * subscription is added to the mSubscription held by the base presenter.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MusicLibraryTopContract;
import com.nordelin.tjhx.mvp.model.MusicLibraryTopModel;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MusicLibraryTopPresenter extends BasePrensenterImpl<MusicLibraryTopContract.View> implements MusicLibraryTopContract.Presenter {

    private MusicLibraryTopModel model = new MusicLibraryTopModel();

    public MusicLibraryTopPresenter(MusicLibraryTopContract.View view) {
        super(view);
    }

    /**
     * Returns one page of recommended music for the seed rand. The view gets the page list and isLastPage
     * only when data is present. Null data or a failure leaves it without a callback.
     */
    @Override
    public void getRecommendedBgms(long rand, int pageNum, final int pageSize) {
        // rand, pageNum and pageSize go to the model unchanged; no page number comes back in the
        // callback, so the view must track which page it asked for.
        mSubscription.add(model.getRecommendedBgms(rand, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>>(){
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<BackgroundMusicEntity>> response) {
                        if (response.data != null) {
                            mView.getRecommendedBgmsRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request does reach the view here through getError; only null
                        // data goes without a callback.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
