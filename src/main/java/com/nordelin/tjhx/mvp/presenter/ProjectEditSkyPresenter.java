/*
 * Backs the project edit screen: each view request goes to a model, runs on an RxJava io thread
 * and calls the view back on the Android main thread. ProjectSettingModel serves the edit info,
 * background-music link, attribute, tag, default-setting and cover requests, and
 * ProjectEditSkyModel serves only activateSolver. Every method follows the same path: it builds
 * the model's Observable, subscribes on Schedulers.io() and observes on
 * AndroidSchedulers.mainThread(). It wraps a NordelinNetListener in a NordelinSubscriber with the
 * inherited mContext and adds the subscription to the inherited mSubscription. The calls are
 * independent asynchronous requests, so their replies can reach the view in any order.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditSkyContract;
import com.nordelin.tjhx.mvp.model.ProjectEditSkyModel;
import com.nordelin.tjhx.mvp.model.ProjectSettingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditSkyPresenter extends BasePrensenterImpl<ProjectEditSkyContract.View> implements ProjectEditSkyContract.Presenter {

    /**
     * Six of the seven request methods use this model: edit info, background music, attributes,
     * tags, default settings and cover. It is created once in the constructor.
     */
    private ProjectSettingModel projectSettingModel;
    /**
     * Used only by activateSolver.
     */
    private ProjectEditSkyModel model;

    /**
     * Both models are built here, before any request method can run, so neither field is null when
     * a request starts.
     */
    public ProjectEditSkyPresenter(ProjectEditSkyContract.View mView){
        super(mView);
        projectSettingModel = new ProjectSettingModel();
        model = new ProjectEditSkyModel();
    }

    @Override
    public void getProjectEditInfo(long id) {
        // subscribeOn keeps the model's network work off the main thread, and observeOn moves
        // onNext back onto it so the view may touch UI safely.
        mSubscription.add(projectSettingModel.getProjectEditInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectEditInfoBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectEditInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectEditInfoBean> o) {
                        // A response whose data is null produces no view call, so the screen keeps
                        // whatever edit info it already shows.
                        if (o.data != null){
                            mView.setProjectEditInfo(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void correlateModelBgm(long modelId, long bgmId) {
        // Links a background-music id to the model. correlateModelBgmRet fires on any onNext
        // without reading the response body.
        mSubscription.add(projectSettingModel.correlateModelBgm(modelId, bgmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.correlateModelBgmRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    /**
     * longitude and latitude are boxed Doubles, so null can reach the model unchanged.
     */
    @Override
    public void updateModelAttr(long modelId, String name, String poiName, String address, String adCode, Double longitude, Double latitude, String desc, String contact) {
        // The two trailing nulls fill the last two slots of updateModelAttr. ProjectNotesPresenter
        // calls the same method with its notes in the first of those slots, while here that slot
        // receives null.
        mSubscription.add(projectSettingModel.updateModelAttr(modelId, name, poiName, address, adCode,
                longitude, latitude, desc, contact, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.updateModelAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void saveTags(long modelId, String tags) {
        // The tags go to the model as one String, exactly as the caller built it. saveTagsRet
        // fires on any onNext.
        mSubscription.add(projectSettingModel.saveTags(modelId, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.saveTagsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void setProjectDefaultSettings(long modelId, boolean autoMoveEnabled, boolean autoRotateEnabled, boolean gyEnabled, boolean thumbEnabled, boolean moved) {
        // All five flags are primitive booleans, so each request passes an explicit true or false
        // for every setting and none can be null.
        mSubscription.add(projectSettingModel.setProjectDefaultSettings(modelId, autoMoveEnabled, autoRotateEnabled, gyEnabled, thumbEnabled, moved)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.setProjectDefaultSettingsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void setProjectCoverAttr(long modelId, long w, long h) {
        // Width and height are forwarded as longs without range checks, so zero or negative values
        // reach the model as given.
        mSubscription.add(projectSettingModel.setProjectCoverAttr(modelId, w, h)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.setProjectCoverAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void activateSolver(long id) {
        // This is the only request routed through ProjectEditSkyModel. id is passed straight to
        // activateSolver, and activateSolverRet fires on any onNext.
        mSubscription.add(model.activateSolver(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.activateSolverRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );

    }
}
