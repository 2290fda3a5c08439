/*
 * Drives two requests for the project edit screen: loading photographic equipment by phone number
 * and activating a solver by id. Both run on the io scheduler, return on the main thread and
 * report to the view only from onNext, through NordelinSubscriber wrappers added to the inherited
 * mSubscription. Neither onError does anything, so failures get no view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditContract;
import com.nordelin.tjhx.mvp.model.ProjectEditModel;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditPresenter extends BasePrensenterImpl<ProjectEditContract.View> implements ProjectEditContract.Presenter {

    private ProjectEditModel model = new ProjectEditModel();

    public ProjectEditPresenter(ProjectEditContract.View view) {
        super(view);
    }

    @Override
    public void getPhotographicEquipment(String phoneNumber) {
        // The loading indicator is shown on mContext before the request is built. Nothing in this
        // method hides it again.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.getPhotographicEquipment(phoneNumber).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<PhotographicEquipmentBean>>(new NordelinNetListener<BaseNordelinResponse<PhotographicEquipmentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PhotographicEquipmentBean> response) {
                        // Non-null data goes to the view, and the return skips the toast. A null
                        // data field shows a short toast instead, and the view is not called.
                        if (response.data != null) {
                            mView.setPhotographicEquipment(response.data);
                            return;
                        }
                        ToastUtils.showShort("返回的项目数据为空");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void activateSolver(long id) {
        mSubscription.add(model.activateSolver(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.activateSolverRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

}
