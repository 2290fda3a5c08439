/*
 * Binds MusicProjectsContract.View to the base presenter and declares a MusicProjectsModel field,
 * but defines no requests.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.MusicProjectsContract;
import com.nordelin.tjhx.mvp.model.MusicProjectsModel;

public class MusicProjectsPresenter extends BasePrensenterImpl<MusicProjectsContract.View> implements MusicProjectsContract.Presenter {

    private MusicProjectsModel model;

    public MusicProjectsPresenter(MusicProjectsContract.View view) {
        super(view);
    }
}
