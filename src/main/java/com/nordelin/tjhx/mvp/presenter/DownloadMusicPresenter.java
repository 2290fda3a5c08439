/*
 * Binds a DownloadMusicContract.View to the base presenter and adds no requests or state of its
 * own.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.DownloadMusicContract;

public class DownloadMusicPresenter extends BasePrensenterImpl<DownloadMusicContract.View> implements DownloadMusicContract.Presenter {

    public DownloadMusicPresenter(DownloadMusicContract.View rootView) {
        super(rootView);
    }

}
