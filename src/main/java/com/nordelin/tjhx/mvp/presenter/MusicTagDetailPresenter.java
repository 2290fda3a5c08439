/*
 * Loads pages of background music filtered by tag name and delivers them to the tag detail view.
 * The request goes through MusicTagDetailModel on an io thread, and results arrive on the Android
 * main thread. The subscription joins the base presenter's mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MusicTagDetailContract;
import com.nordelin.tjhx.mvp.model.MusicTagDetailModel;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MusicTagDetailPresenter extends BasePrensenterImpl<MusicTagDetailContract.View> implements MusicTagDetailContract.Presenter {

    private MusicTagDetailModel model = new MusicTagDetailModel();

    public MusicTagDetailPresenter(MusicTagDetailContract.View view) {
        super(view);
    }

    @Override
    public void getBgmsByTag(String tagName, int pageNum, final int pageSize) {
        // tagName, pageNum and pageSize reach the model unchanged; pageNum is not echoed back, so
        // the view tracks the current page itself.
        mSubscription.add(model.getBgmsByTag(tagName, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>>(){
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<BackgroundMusicEntity>> response) {
                        // Null data is dropped without any callback; only an error raised by the
                        // request reaches getError.
                        if (response.data != null) {
                            mView.setBgms(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }


}
