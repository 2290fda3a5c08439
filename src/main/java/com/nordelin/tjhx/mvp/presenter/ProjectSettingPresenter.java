/*
 * Drives the project settings screen by turning each view request into one server call through
 * ProjectSettingModel and reporting the outcome to ProjectSettingContract.View. Every method
 * follows the same path: it builds the model's Observable, runs it on the io scheduler, delivers
 * results on the Android main thread, and hands them to a matching ...Ret view method inside a
 * NordelinSubscriber. Each subscription is added to mSubscription from the base class, which also
 * supplies mView and mContext. Only the upload methods pass failures to the view through getError;
 * elsewhere onError is empty. deleteWorkExpress chains a second, detached request after the first
 * one succeeds.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.widget.Toast;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;
import com.nordelin.tjhx.mvp.contract.ProjectSettingContract;
import com.nordelin.tjhx.mvp.model.ProjectSettingModel;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ProjectSettingPresenter extends BasePrensenterImpl<ProjectSettingContract.View> implements ProjectSettingContract.Presenter {

    /**
     * Created with the presenter and used by every method below to build its request Observable.
     */
    private ProjectSettingModel model = new ProjectSettingModel();

    public ProjectSettingPresenter(ProjectSettingContract.View view) {
        super(view);
    }

    /**
     * Loads the editable fields of the project identified by projectUid and hands them to
     * setProjectEditInfo.
     */
    @Override
    public void getProjectEditInfo(long projectUid) {
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread) is
        // needed because the listener calls the view, which touches UI.
        mSubscription.add(model.getProjectEditInfo(projectUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectEditInfoBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectEditInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectEditInfoBean> response) {
                        // A null data body is dropped without any callback, so the view may never
                        // hear back from this call.
                        if (response.data != null)
                            mView.setProjectEditInfo(response.data);
                    }

                    // Empty, so a failed request gives the view no callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getWorkExpressInfo(long uid) {
        // Same load pattern as getProjectEditInfo: the view gets a result only when data is
        // non-null, and errors are dropped.
        mSubscription.add(model.getWorkExpressInfo(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<WorkExpressBean>>(new NordelinNetListener<BaseNordelinResponse<WorkExpressBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WorkExpressBean> response) {
                        if (response.data != null) {
                            mView.getWorkExpressInfoRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }

    //上传音乐至用户音乐库
    @Override
    public void uploadMyMusic(File file) {
        // The whole file becomes the part body, sent under the form field uploadFile with the
        // file's own name; the other uploads in this class use the field name file instead.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 =
                MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        // This method always passes null as the model's second argument.
        mSubscription.add(model.uploadMyMusic(file1,null).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse<MusicBean>>(new NordelinNetListener<BaseNordelinResponse<MusicBean>>() {
            @Override
            public void onNext(BaseNordelinResponse<MusicBean> response) {
                // Any code other than 0 shows the server's message as a short toast, using the
                // application context.
                if (response.code != 0)
                    Toast.makeText(mContext.getApplicationContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
                // This still runs after a non-zero code, so uploadMyMusicRet can receive null data
                // and must handle it.
                mView.uploadMyMusicRet(response.data);
            }
            @Override
            public void onError(Throwable e) {
                // Unlike the metadata calls, upload failures reach the view.
                mView.getError(e);
            }
        },mContext,true)));
    }

    @Override
    public void correlateModelBgm(long modelUid, long bgmUid) {
        // Any response that reaches onNext counts as success here, and neither its code nor its
        // data is read.
        mSubscription.add(model.correlateModelBgm(modelUid,bgmUid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
            @Override
            public void onNext(BaseNordelinResponse response) {
                mView.correlateModelBgmRet();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mContext)));
    }

    /**
     * 暂不支持修改属性图片
     */
    @Override
    public void updateModelAttr(long modelUid, String modelName, String poiName, String address, String adCode, Double longitude, Double latitude, String desc, String contact, String monitoringPassword) {
        // The model takes one more argument than this method has, between contact and monitoringPassword.
        // null is always sent there, matching the note above.
        mSubscription.add(model.updateModelAttr(modelUid,modelName,poiName,address,adCode,longitude,latitude,desc,contact,null,monitoringPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Success is reported without reading the response; a failure is silent
                        // because onError is empty.
                        mView.updateModelAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void saveTags(long projectUid, String tags) {
        // tags goes to the model as one String, unchanged.
        mSubscription.add(model.saveTags(projectUid,tags)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
            @Override
            public void onNext(BaseNordelinResponse response) {
                mView.saveTagsRet();
            }

            @Override
            public void onError(Throwable e) {
            }
        },mContext)));
    }

    @Override
    public void setProjectDefaultSettings(long projectUid, boolean autoMoveEnabled, boolean autoRotateEnabled, boolean gyEnabled, boolean thumbEnabled, boolean moved) {
        // All five flags go to the model in the order received, and onNext calls the view without
        // reading the response.
        mSubscription.add(model.setProjectDefaultSettings(projectUid, autoMoveEnabled, autoRotateEnabled, gyEnabled, thumbEnabled, moved).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectDefaultSettingsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * Sends the project cover's width and height. A failed request calls nothing on
     * the view.
     */
    @Override
    public void setProjectCoverAttr(long projectUid, long w, long h) {
        // w and h are passed as given, with no check for zero or negative sizes.
        mSubscription.add(model.setProjectCoverAttr(projectUid, w, h).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectCoverAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void setProjectCoverVideo(long projectUid, String coverVideo) {
        // coverVideo is forwarded unchanged; a null or empty string is not filtered here.
        mSubscription.add(model.setProjectCoverVideo(projectUid, coverVideo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectCoverVideoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void uploadPlan(long uid, File file) {

        // Same multipart shape as uploadLogo and uploadCityExpress, with form field file and the
        // file's own name; only the model method and the view callback differ.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // On success uploadPlanRet gets nothing from the response; on failure getError receives
        // the throwable.
        mSubscription.add(model.uploadPlan(uid, file1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadPlanRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadLogo(long uid, File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Differs from uploadPlan only in the model call and the view method it notifies.
        mSubscription.add(model.uploadLogo(uid, file1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadLogoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void uploadCityExpress(long uid, File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part file1 =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Same flow again, with errors sent to getError.
        mSubscription.add(model.uploadCityExpress(uid, file1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadCityExpressRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void saveWorkExpressInfo(long projectUid, int expressType) {
        // expressType is sent as given, and this method does not check its range.
        mSubscription.add(model.saveWorkExpressInfo(projectUid, expressType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveWorkExpressInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteWorkExpress(long uid) {
        //删除oss文件
        String objectName = String.format(Locale.CHINA, "panorama/%d/express_logo.png", uid);
        // objectName depends on uid alone, e.g. uid 42 gives panorama/42/express_logo.png;
        // Locale.CHINA only fixes how %d is formatted. The model is asked to delete that object
        // first.
        mSubscription.add(model.deleteWorkOssObject(uid, objectName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    // Runs only after the delete succeeds. The follow-up registerWorkOssAttr call
                    // passes null for four fields and false for the last, is not added to
                    // mSubscription, has no observeOn, and ignores both its result and its error.
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        //并设置oss属性存在为false,不关心返回结果
                        model.registerWorkOssAttr(uid, null,null,null,null,false).subscribeOn(Schedulers.io()).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                            }
                        });
                        // This is called right after the follow-up request starts, not after it
                        // finishes, so the view cannot learn whether that request succeeded.
                        mView.deleteWorkExpressRet();
                    }

                    // If the delete fails, the follow-up request is never sent and the view gets
                    // no callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void saveWorkExpressWxStoreInfo(long worksUid, String appId, String originId, String path) {
        // appId, originId and path are forwarded unchanged together with worksUid.
        mSubscription.add(model.saveWorkExpressWxStoreInfo(worksUid, appId, originId, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveWorkExpressWxStoreInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWorksCategories(long worksUid) {
        mSubscription.add(model.getWorksCategories(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<CategoryBean>>>(new NordelinNetListener<BaseNordelinResponse<List<CategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryBean>> response) {
                        // The category list is passed only when data is non-null; an empty list
                        // still reaches the view.
                        if (response.data != null)
                            mView.getWorksCategoriesRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
