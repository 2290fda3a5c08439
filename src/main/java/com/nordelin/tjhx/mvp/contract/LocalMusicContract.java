/*
 * Declares one argument-free request and a View callback that receives a List of LocalMusicEntity,
 * the same type that ExtractMusicContract uses.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;

import java.util.List;

public interface LocalMusicContract {

    interface Presenter extends BasePresenter {
        void getLocalMusics();
    }

    interface View extends BaseView {
        void getLocalMusicsRet(List<LocalMusicEntity> musics);
    }
}
