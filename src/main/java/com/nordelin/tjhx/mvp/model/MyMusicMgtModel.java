/*
 * Uploads, lists, updates and deletes the user's music through the shared API client. Each method
 * forwards its arguments unchanged and returns the client's Observable.
 */
package com.nordelin.tjhx.mvp.model;

import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.Pagelist;

import okhttp3.MultipartBody;

import rx.Observable;

public class MyMusicMgtModel {

    /**
     * The multipart part must already carry the file body; tags is sent alongside it.
     */
    public Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(MultipartBody.Part file, String tags) {
        return BaseClient.getNordelinApi().uploadMyMusic(file, tags);
    }

    /**
     * page and pageSize are forwarded as given, and no bounds are checked here.
     */
    public Observable<BaseNordelinResponse<Pagelist<MusicBean>>> getMyMusics(String keyword, int page, int pageSize) {
        return BaseClient.getNordelinApi().getMyMusics(keyword, page, pageSize);
    }

    /**
     * name and tag are always sent together with the id, so a caller changing only one must still
     * supply the other.
     */
    public Observable<BaseNordelinResponse> updateMusicInfo(long id, String name, String tag) {
        return BaseClient.getNordelinApi().updateMusicInfo(id, name, tag);
    }

    public Observable<BaseNordelinResponse> deleteMyMusic(long id) {
        return BaseClient.getNordelinApi().deleteMyMusic(id);
    }
}
