/*
 * Loads and edits the contents of a folder-based file space for one view. Each public method calls
 * one SpaceResourceModel method, runs the request on the RxJava io scheduler, switches to the
 * Android main thread and hands the outcome to the matching view callback. The two folder-listing
 * methods first reshape the server response: they merge its folder and file lists into one
 * List<BaseFileBean> and link each returned folder to the folder that was requested. Every
 * subscription is added to the inherited mSubscription, results reach the inherited mView, and
 * mContext is handed to every NordelinSubscriber.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BaseFileBean;
import com.nordelin.tjhx.bean.callback.FolderBean;
import com.nordelin.tjhx.bean.callback.ListFolderBean;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjhx.mvp.contract.SpaceResourceContract;
import com.nordelin.tjhx.mvp.model.SpaceResourceModel;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SpaceResourcePresenter extends BasePrensenterImpl<SpaceResourceContract.View> implements SpaceResourceContract.Presenter {

    /**
     * One model instance is created with the presenter, and every request in this class goes
     * through it.
     */
    private SpaceResourceModel model = new SpaceResourceModel();

    public SpaceResourcePresenter(SpaceResourceContract.View view) {
        super(view);
    }

    @Override
    public void getDiskFolderFiles(FolderBean folder) {
        // A null folder is allowed. The model then receives a null id, and the same null is handed
        // back to the view together with the list.
        mSubscription.add(model.getDiskFolderFiles(folder == null ? null : folder.getId()).map(new Func1<BaseNordelinResponse<ListFolderBean>, BaseNordelinResponse<List<BaseFileBean>>>() {
            @Override
            public BaseNordelinResponse<List<BaseFileBean>> call(BaseNordelinResponse<ListFolderBean> listFolderBeanBaseNordelinResponse) {
                // A new response is built instead of changing the incoming one, because the
                // payload type changes from ListFolderBean to List<BaseFileBean>. The code,
                // message and msg values are copied across unchanged.
                BaseNordelinResponse<List<BaseFileBean>> ret = new BaseNordelinResponse<>();
                ret.code = listFolderBeanBaseNordelinResponse.code;
                ret.message = listFolderBeanBaseNordelinResponse.message;
                ret.msg = listFolderBeanBaseNordelinResponse.msg;
                // ret.data is filled only when the code is 0 and the payload is non-null. Any
                // other code, or a null payload, leaves ret.data unassigned, and onNext still
                // passes that unset data to the view.
                if(listFolderBeanBaseNordelinResponse.code == 0 && listFolderBeanBaseNordelinResponse.data != null) {
                    List<BaseFileBean> list = new ArrayList<>();
                    if (listFolderBeanBaseNordelinResponse.data.getFolderList() != null) {
                        // Each child folder gets the requested folder as its parentFolder, so the
                        // folders form a chain back up. For a listing requested with a null
                        // folder, that parent is null.
                        for (FolderBean spaceFolderRsBean : listFolderBeanBaseNordelinResponse.data.getFolderList()) {
                            spaceFolderRsBean.parentFolder = folder;
                        }
                        // Folders are added before files, so in the merged list every folder comes
                        // before every file. For example, 2 folders and 3 files give a 5-element
                        // list with the folders at indexes 0 and 1.
                        list.addAll(listFolderBeanBaseNordelinResponse.data.getFolderList());
                    }
                    // A null folder list or a null file list is skipped. A successful payload with
                    // both lists null therefore yields an empty list, not null.
                    if (listFolderBeanBaseNordelinResponse.data.getFileList() != null) {
                        list.addAll(listFolderBeanBaseNordelinResponse.data.getFileList());
                    }
                    ret.data = list;
                }
                return ret;
            }
        }).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BaseFileBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BaseFileBean>> listBaseNordelinResponse) {
                        // The folder captured from the method argument is passed back with the
                        // list, so each result is paired with the folder it was requested for,
                        // even when calls overlap.
                        mView.getDiskFolderFilesRet(folder, listBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * This works like the single-argument overload, but userUid also goes to the model. The view
     * callback does not receive userUid.
     */
    @Override
    public void getDiskFolderFiles(long userUid, FolderBean folder) {
        // Apart from passing userUid to the model, the mapping and callback below repeat the
        // single-argument overload line for line. The two stay in step only if they are edited
        // together.
        mSubscription.add(model.
                getDiskFolderFiles(userUid, folder == null ? null : folder.getId()).map(new Func1<BaseNordelinResponse<ListFolderBean>, BaseNordelinResponse<List<BaseFileBean>>>() {
            @Override
            public BaseNordelinResponse<List<BaseFileBean>> call(BaseNordelinResponse<ListFolderBean> listFolderBeanBaseNordelinResponse) {
                BaseNordelinResponse<List<BaseFileBean>> ret = new BaseNordelinResponse<>();
                ret.code = listFolderBeanBaseNordelinResponse.code;
                ret.message = listFolderBeanBaseNordelinResponse.message;
                ret.msg = listFolderBeanBaseNordelinResponse.msg;
                if(listFolderBeanBaseNordelinResponse.code == 0 && listFolderBeanBaseNordelinResponse.data != null) {
                    List<BaseFileBean> list = new ArrayList<>();
                    if (listFolderBeanBaseNordelinResponse.data.getFolderList() != null) {
                        for (FolderBean spaceFolderRsBean : listFolderBeanBaseNordelinResponse.data.getFolderList()) {
                            spaceFolderRsBean.parentFolder = folder;
                        }
                        list.addAll(listFolderBeanBaseNordelinResponse.data.getFolderList());
                    }
                    if (listFolderBeanBaseNordelinResponse.data.getFileList() != null) {
                        list.addAll(listFolderBeanBaseNordelinResponse.data.getFileList());
                    }
                    ret.data = list;
                }
                return ret;
            }
        }).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BaseFileBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BaseFileBean>> listBaseNordelinResponse) {
                        mView.getDiskFolderFilesRet(folder, listBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void saveDiskFile(UploadSpaceFileReqData reqData) {
        // Unlike the other calls in this class, this one passes two extra false arguments to
        // NordelinSubscriber. The request object goes to the model unchanged.
        mSubscription.add(model.saveDiskFile(reqData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse aBoolean) {
                        // The response body is ignored, and the view gets only an argument-free
                        // notification.
                        mView.saveDiskFileRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext, false, false)));
    }

    @Override
    public void deleteFoldersAndFiles(Long[] folderIds, Long[] fileIds) {
        // Folders and files are deleted in one request. Both id arrays go to the model as given,
        // with no null or empty check here.
        mSubscription.add(model.deleteFoldersAndFiles(folderIds, fileIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse aBoolean) {
                        mView.deleteFoldersAndFilesRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void diskFileLngLat(long id, String longitude, String latitude) {
        // Longitude and latitude travel as unparsed strings, together with the file id.
        mSubscription.add(model.diskFileLngLat(id, longitude, latitude)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse tagIndexBeanBaseNordelinResponse) {
                        mView.diskFileLngLatRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
