/*
 * Saves a project's notes by reusing ProjectSettingModel.updateModelAttr, the same method the edit
 * screen uses for attributes. The request runs on an io thread, and the view is told on the main
 * thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ProjectNotesContract;
import com.nordelin.tjhx.mvp.model.ProjectSettingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectNotesPresenter extends BasePrensenterImpl<ProjectNotesContract.View> implements ProjectNotesContract.Presenter {

    private ProjectSettingModel model;

    public ProjectNotesPresenter(ProjectNotesContract.View mView){
        super(mView);
        model = new ProjectSettingModel();
    }

    @Override
    public void saveNotes(long id, String notes) {
        // Only the tenth argument carries data. id comes first, eight nulls cover the
        // name-to-contact fields, notes fills the slot that ProjectEditSkyPresenter leaves null,
        // and the last slot is null in both presenters.
        mSubscription.add(model.updateModelAttr(id,null,null,null,null,null
                ,null,null,null, notes,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        // saveNotesRet fires on any onNext, without reading the response.
                        mView.saveNotesRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
