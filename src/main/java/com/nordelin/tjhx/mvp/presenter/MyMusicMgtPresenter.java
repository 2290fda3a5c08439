/*
 * Manages the user's music library. It loads tracks page by page, uploads a file as a multipart
 * form part, updates a track's name and tags, and deletes a track. Each method gets an observable
 * from MyMusicMgtModel, runs it on the RxJava io scheduler, observes it on the Android main thread
 * and stores the subscription in the inherited mSubscription. Only getMyMusics forwards failures
 * to the view; the other three report success alone. The edit and delete results carry back the
 * list position the caller passed in.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MyMusicMgtContract;
import com.nordelin.tjhx.mvp.model.MyMusicMgtModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMusicMgtPresenter extends BasePrensenterImpl<MyMusicMgtContract.View> implements MyMusicMgtContract.Presenter {

    private MyMusicMgtModel model = new MyMusicMgtModel();

    public MyMusicMgtPresenter(MyMusicMgtContract.View view) {
        super(view);
    }

    @Override
    public void getMyMusics(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.getMyMusics(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MusicBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MusicBean>> musicBeanPagelistBaseNordelinResponse) {
                        // A null data field is ignored, so no rows are delivered and getError is
                        // not called either.
                        if (musicBeanPagelistBaseNordelinResponse.data != null) {
                            mView.getMyMusicsRet(musicBeanPagelistBaseNordelinResponse.data.list,
                                    musicBeanPagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadMyMusic(File file) {
        // file must be non-null, because building the part calls getName on it here, on the
        // caller's thread. okhttp reads the file's bytes only when the request body is written, so
        // a missing or unreadable file shows up as a request failure on the io thread rather than
        // here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named uploadFile, and the file's own name becomes the part's filename.
        // For example, a File for song.mp3 in any directory is sent with filename song.mp3.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        mSubscription.add(model.uploadMyMusic(body, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MusicBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MusicBean> musicBeanBaseNordelinResponse) {
                        mView.uploadMyMusicRet();
                    }

                    // Upload errors are not forwarded: the view's getError rolls back a list page.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * Only name is echoed back to the view, so the row's tags must be updated elsewhere if
     * shown.
     */
    @Override
    public void updateMusicInfo(final int position, long musicId, final String name, final String tags) {
        // musicId picks the track. position never leaves the device and is only echoed to the view
        // together with the new name.
        mSubscription.add(model.updateMusicInfo(musicId, name, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.updateMusicInfoRet(position, name);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteMyMusic(final int position, long musicId) {
        // deleteMyMusicRet is called only after the server confirms. It gets the position given
        // here, which is not checked again against the list.
        mSubscription.add(model.deleteMyMusic(musicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteMyMusicRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
