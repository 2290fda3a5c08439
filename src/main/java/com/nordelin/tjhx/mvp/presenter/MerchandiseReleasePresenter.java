/*
 * Backs a merchandise release screen: it sends new or edited merchandise to the server, loads an
 * existing item for editing and the catalog options to choose from, and uploads main and detail
 * pictures. Every request comes from the model as an observable that runs on an IO thread and is
 * observed on the Android main thread. Each one is handed to a NordelinSubscriber whose listener
 * reports to the view or, for uploads, to a callback the caller supplies. Each subscription is
 * added to the inherited mSubscription. Picture uploads go through a list one file at a time, and
 * each success handler starts the next upload.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjhx.bean.callback.MerchandiseEditBean;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.mvp.contract.MerchandiseReleaseContract;
import com.nordelin.tjhx.mvp.model.MerchandiseReleaseModel;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchandiseReleasePresenter extends BasePrensenterImpl<MerchandiseReleaseContract.View> implements MerchandiseReleaseContract.Presenter {

    /**
     * Created once in the constructor and used by every request method; nothing in this class
     * replaces it.
     */
    private MerchandiseReleaseModel model;

    public MerchandiseReleasePresenter(MerchandiseReleaseContract.View View) {
        super(View);
        model = new MerchandiseReleaseModel();
    }

    /**
     * The response body is not read: success only triggers addMerchandiseRet. Both listener
     * callbacks arrive on the main thread, so the view can be touched directly.
     */
    @Override
    public void addMerchandise(long catalogId, String picUrls, String title, String detail, double originalPrice,
                               double currentPrice, int inventory, int maxQuantity, String startTime, String endTime, String notes) {
        mSubscription.add(model.addMerchandise(catalogId, picUrls, title, detail, originalPrice, currentPrice,
                                               inventory, maxQuantity, startTime, endTime, notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.addMerchandiseRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    /**
     * Follows the addMerchandise flow, with merchandiseId naming the item to overwrite; success
     * triggers saveMerchandiseRet.
     */
    @Override
    public void saveMerchandise(long merchandiseId, long catalogId, String picUrls, String title, String detail, double originalPrice,
                                double currentPrice, int inventory, int maxQuantity, String startTime, String endTime, String notes) {
        mSubscription.add(model.saveMerchandise(merchandiseId, catalogId, picUrls, title, detail, originalPrice, currentPrice,
                                               inventory, maxQuantity, startTime, endTime, notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveMerchandiseRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void getMerchandiseEditInfo(long merchandiseId) {
        mSubscription.add(model.getMerchandiseEditInfo(merchandiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseEditBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseEditBean> response) {
                        // A successful response without data is dropped, so the view gets neither
                        // a result nor an error.
                        if (response.data != null)
                            mView.getMerchandiseEditInfoRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void getMerchandiseCatalogOptions() {
        mSubscription.add(model.getMerchandiseCatalogOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MerchandiseCatalogOptionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MerchandiseCatalogOptionBean>> response) {
                        // Null data is dropped in the same way, so the view may never receive any
                        // options.
                        if (response.data != null)
                            mView.getMerchandiseCatalogOptionsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    /**
     * Uploads the paths one at a time and removes each entry from the given list once it is
     * handled, so the list must be non-null and mutable, and this call consumes it. For [a, b, c]
     * where b is missing, a is sent and, on success, reported through onItemUploadDone and
     * removed. Then b is skipped with a message and removed, c is sent and removed, and the empty
     * list yields onSuccess.
     */
    @Override
    public void uploadMerchandisePics(List<String> uploads, MerchandiseReleaseContract.FilesUploadCallback callback) {
        // An empty list ends the recursion; if the list is empty on the first call, success is
        // reported at once and no request is made.
        if (uploads.size() > 0) {
            String filePath = uploads.get(0);
            File file = new File(filePath);
            // A missing file is not an error: the view is told about it and the file is skipped.
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part 和后台约定好Key，这里是 file
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mSubscription.add(model.uploadMerchandisePic(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                                callback.onItemUploadDone(response.data);
                                // Removal happens only after success, so on failure the failed
                                // path and all later paths stay in the list and no further upload
                                // starts.
                                uploads.remove(0);
                                // The next upload starts from this handler on the main thread, so
                                // uploads from one list never overlap and their results reach the
                                // callback in list order.
                                uploadMerchandisePics(uploads, callback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors go to the callback, not the view, and end the chain
                                // without onSuccess.
                                callback.onError(e);
                            }
                        }, mContext) )  );
            } else {
                // This branch recurses at once on the calling thread, so a run of missing files is
                // skipped within this one call.
                mView.showMsg("图片不存在，已忽略：" + filePath);
                uploads.remove(0);
                uploadMerchandisePics(uploads, callback);
            }
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Works like uploadMerchandisePics, except that each file goes to the model's detail-picture
     * upload and the recursion stays in this method.
     */
    @Override
    public void uploadMerchandiseDetailPics(List<String> uploads, MerchandiseReleaseContract.FilesUploadCallback callback) {
        if (uploads.size() > 0) {
            String filePath = uploads.get(0);
            File file = new File(filePath);
            if (file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // MultipartBody.Part 和后台约定好Key，这里是 file
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mSubscription.add(model.uploadMerchandiseDetailPic(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UploadFileBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<UploadFileBean> response) {
                                callback.onItemUploadDone(response.data);
                                uploads.remove(0);
                                uploadMerchandiseDetailPics(uploads, callback);
                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(e);
                            }
                        }, mContext) )  );
            } else {
                mView.showMsg("图片不存在，已忽略：" + filePath);
                uploads.remove(0);
                uploadMerchandiseDetailPics(uploads, callback);
            }
        } else {
            // Reached only after every path has been uploaded or skipped.
            callback.onSuccess();
        }
    }

}
