/*
 * Lists commission plans as keyword-filtered pages and deletes a plan by id, each request running
 * on the io scheduler with callbacks on the Android main thread. Pages reach the view as a list
 * and an isLastPage flag; errors from the list call go to getError, and a null data field yields
 * no callback. A delete reports back through deleteCommissionPlanRet without data, and the
 * presenter does not reload the list afterwards.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.CommissionPlanBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.CommissionPlansContract;
import com.nordelin.tjhx.mvp.model.CommissionPlansModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommissionPlansPresenter extends BasePrensenterImpl<CommissionPlansContract.View> implements CommissionPlansContract.Presenter {

    public CommissionPlansPresenter(CommissionPlansContract.View view) {
        super(view);
    }

    private CommissionPlansModel model = new CommissionPlansModel();

    @Override
    public void getCommissionPlans(String keyword, int page, int pageSize) {
        mSubscription.add(model.getCommissionPlans(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<CommissionPlanBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<CommissionPlanBean>> commissionPlanBeanBaseNordelinResponse) {
                        // With null data, neither getCommissionPlansRet nor getError is called for
                        // this page.
                        if(commissionPlanBeanBaseNordelinResponse.data != null) {
                            mView.getCommissionPlansRet(commissionPlanBeanBaseNordelinResponse.data.list, commissionPlanBeanBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }

    @Override
    public void deleteCommissionPlan(long id) {
        mSubscription.add(model.deleteCommissionPlan(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Fires for every parsed response regardless of its code, while a failed
                        // delete calls no view method.
                        mView.deleteCommissionPlanRet();
                    }

                    @Override
                    public void onError(Throwable e) {}
                },mContext)));
    }
}
