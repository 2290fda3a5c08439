/*
 * Passes the shared LocalMusicModel's list of local music to the view through one callback, which
 * it keeps so that destory can unregister it.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.LocalMusicContract;
import com.nordelin.tjhx.mvp.model.LocalMusicModel;

public class LocalMusicPresenter extends BasePrensenterImpl<LocalMusicContract.View> implements LocalMusicContract.Presenter {

    public LocalMusicPresenter(LocalMusicContract.View mView) {
        super(mView);
    }

    @Override
    public void getLocalMusics() {
        // The callback is created once and reused, so repeated calls give preload the same
        // instance that destory later removes.
        if (callback == null)
            callback = localMusics -> mView.getLocalMusicsRet(localMusics);
        LocalMusicModel.getInstance().preload(callback);
    }

    LocalMusicModel.DataCallback callback;

    @Override
    public void destory() {
        super.destory();
        if (callback != null)
            LocalMusicModel.getInstance().unregisterDataCallback(callback);
    }
}
