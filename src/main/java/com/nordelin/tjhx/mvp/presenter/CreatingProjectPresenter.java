/*
 * Creates a project and fetches photographic equipment for a phone number through
 * CreatingProjectModel, and calls ToolUtils.showLodaing with mContext before each request starts.
 * Both requests run on the io scheduler and are observed on the main thread. When the response
 * carries data, the view receives it. When data is null, a short toast is shown instead, with the
 * same text in both methods, saying the returned project data is empty. Before the new project
 * reaches the view, two of its fields are overwritten from the bean the caller sent.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.bean.callback.ProjectBean;
import com.nordelin.tjhx.mvp.contract.CreatingProjectContract;
import com.nordelin.tjhx.mvp.model.CreatingProjectModel;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreatingProjectPresenter extends BasePrensenterImpl<CreatingProjectContract.View> implements CreatingProjectContract.Presenter {

    /**
     * Package-private, unlike the private model fields of the other presenters.
     */
    CreatingProjectModel model;

    public CreatingProjectPresenter(CreatingProjectContract.View view) {
        super(view);
        model = new CreatingProjectModel();
    }


    @Override
    public void createProject(ProjectBean bean) {
        // Runs on the calling thread before the request is subscribed.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.createProject(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<ProjectBean> value) {
                        // The server's ProjectBean gets modelName and address copied from the
                        // request bean, so the view shows the values the user submitted, not those
                        // in the response.
                        if (value.data != null) {
                            value.data.modelName = bean.modelName;
                            value.data.address = bean.address;
                            mView.setNewProject(value.data);
                        } else ToastUtils.showShort("返回的项目数据为空");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getPhotographicEquipment(String phoneNumber) {
        // Same showLodaing call as createProject, made before the request is subscribed.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.getPhotographicEquipment(phoneNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PhotographicEquipmentBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<PhotographicEquipmentBean> value) {
                        // The null case shows the project-data toast text even though this call
                        // returns equipment.
                        if (value.data != null) {
                            mView.setPhotographicEquipment(value.data);
                        } else ToastUtils.showShort("返回的项目数据为空");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
