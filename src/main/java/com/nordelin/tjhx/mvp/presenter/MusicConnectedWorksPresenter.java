/*
 * Fetches one page of works connected to a background music item and reports it to the view on the
 * Android main thread. The request runs on an io thread through MusicConnectedWorksModel and is
 * added to mSubscription. Its NordelinSubscriber is built with an extra true argument after
 * mContext.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.MusicConnectedWorksContract;
import com.nordelin.tjhx.mvp.model.MusicConnectedWorksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MusicConnectedWorksPresenter extends BasePrensenterImpl<MusicConnectedWorksContract.View> implements MusicConnectedWorksContract.Presenter {

    private MusicConnectedWorksModel model = new MusicConnectedWorksModel();

    public MusicConnectedWorksPresenter(MusicConnectedWorksContract.View view) {
        super(view);
    }

    @Override
    public void getBgmConnectedWorks(long bgmId, long randSeed, final int pageNum, final int pageSize) {
        // bgmId, randSeed, pageNum and pageSize go to the model unchanged; pageNum is final
        // because the anonymous listener reads it to echo it back to the view.
        mSubscription.add(model.getBgmConnectedWorks(bgmId, randSeed, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectShowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectShowBean>> response) {
                        // Both conditions must hold. Code 0 with data delivers the page, while
                        // code 1, or code 0 with null data, calls getError(null), so getError here
                        // can receive a null Throwable.
                        if (response.code == 0 && response.data != null) {
                            mView.getBgmConnectedWorksRet(pageNum, response.data.list, response.data.isLastPage);
                        } else {
                            mView.getError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, true)));
    }
}
