/*
 * Binds MusicLibraryImportContract.View to the base presenter and adds no requests or state of its
 * own.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.MusicLibraryImportContract;

public class MusicLibraryImportPresenter extends BasePrensenterImpl<MusicLibraryImportContract.View> implements MusicLibraryImportContract.Presenter {

    public MusicLibraryImportPresenter(MusicLibraryImportContract.View view) {
        super(view);
    }
}
