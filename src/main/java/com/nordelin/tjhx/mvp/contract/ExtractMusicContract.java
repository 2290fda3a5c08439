/*
 * Declares one argument-free request and a View callback that receives a List of LocalMusicEntity,
 * the same entity type that LocalMusicContract uses.
 */
package com.nordelin.tjhx.mvp.contract;

import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.BaseView;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;

import java.util.List;

public interface ExtractMusicContract {

    interface Presenter extends BasePresenter {
        void getExtractedMusics();
    }

    interface View extends BaseView {
        void getExtractedMusicsRet(List<LocalMusicEntity> musics);
    }
}
