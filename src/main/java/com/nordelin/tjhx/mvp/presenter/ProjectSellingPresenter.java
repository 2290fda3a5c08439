/*
 * Handles the sell screen through ProjectSellingModel: it loads a project's detail and submits a
 * sale. Network work runs on an io thread, and view callbacks run on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.mvp.contract.ProjectSellingContract;
import com.nordelin.tjhx.mvp.model.ProjectSellingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSellingPresenter extends BasePrensenterImpl<ProjectSellingContract.View> implements ProjectSellingContract.Presenter {

    private ProjectSellingModel model;
    public ProjectSellingPresenter(ProjectSellingContract.View mView) {
        super(mView);
        model = new ProjectSellingModel();
    }

    @Override
    public void getProjectDetail(long id, boolean initDefaultValue) {
        // initDefaultValue is never sent to the model. It is captured and passed back unchanged
        // with the detail, so setProjectDetail receives the same flag the caller gave.
        mSubscription.add(model.getProjectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectDetailBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> o) {
                        // A reply with null data produces no setProjectDetail call.
                        if (o.data != null){
                            mView.setProjectDetail(o.data,initDefaultValue);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void sellProject(long id, String phoneOrCode, double cost, String remark) {
        // cost is a primitive double, so a value is always sent. phoneOrCode and remark are forwarded
        // as given.
        mSubscription.add(model.sellProject(id,phoneOrCode,cost,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        // Called on any onNext, without checking the response body.
                        mView.sellProjectRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
