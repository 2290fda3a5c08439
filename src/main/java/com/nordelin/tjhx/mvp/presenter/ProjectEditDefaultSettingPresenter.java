/*
 * Fetches a project's default settings for the edit screen. getProjectDefaultSettings asks the
 * model on the io scheduler, switches to the main thread and passes non-null data to the view
 * through getProjectDefaultSettingsRet.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditDefaultSettingContract;
import com.nordelin.tjhx.mvp.model.ProjectEditDefaultSettingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditDefaultSettingPresenter extends BasePrensenterImpl<ProjectEditDefaultSettingContract.View> implements ProjectEditDefaultSettingContract.Presenter {

    private ProjectEditDefaultSettingModel model = new ProjectEditDefaultSettingModel();

    public ProjectEditDefaultSettingPresenter(ProjectEditDefaultSettingContract.View view) {
        super(view);
    }

    @Override
    public void getProjectDefaultSettings(long projectId) {
        mSubscription.add(model.getProjectDefaultSettings(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectDefaultSettingBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectDefaultSettingBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDefaultSettingBean> response) {
                        // When data is null the call ends silently, so the view's callback runs
                        // only with a settings object. onError is empty too, so any feedback on
                        // failure can only come from NordelinSubscriber.
                        if (response.data != null) {
                            mView.getProjectDefaultSettingsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

}
