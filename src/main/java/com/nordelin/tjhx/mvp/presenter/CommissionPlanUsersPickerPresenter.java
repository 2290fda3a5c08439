/*
 * Loads commission plan users page by page for a picker, filtered by keyword, running the request
 * on the io scheduler and answering on the Android main thread. Only one list request is kept
 * alive at a time through mUsersRequest, so a request superseded by a newer keyword or page does
 * not reach the view. A page reaches the view as its list and its isLastPage flag. Errors go to
 * getError, and a null data field produces no callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PlanUserBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlanUsersPickerContract;
import com.nordelin.tjhx.mvp.model.CommissionPlanUsersPickerModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommissionPlanUsersPickerPresenter extends BasePrensenterImpl<CommissionPlanUsersPickerContract.View> implements CommissionPlanUsersPickerContract.Presenter {

    public CommissionPlanUsersPickerPresenter(CommissionPlanUsersPickerContract.View view) {
        super(view);
    }

    private CommissionPlanUsersPickerModel model = new CommissionPlanUsersPickerModel();

    /** The list request in flight: a new one ends it, so only the latest request's page reaches the view. */
    private Subscription mUsersRequest;

    @Override
    public void getCommissionPlanUsers(String keyword, int page, int pageSize) {
        // This must run before the assignment on the next line: once mUsersRequest is replaced,
        // the earlier subscription can no longer be found to end it.
        mSubscription.remove(mUsersRequest);
        // The assignment stores the subscription returned by subscribe, so the next call removes
        // exactly this request.
        mSubscription.add(mUsersRequest = model.getCommissionPlanUsers(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PlanUserBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PlanUserBean>> commissionPlanUserBeanBaseNordelinResponse) {
                        if(commissionPlanUserBeanBaseNordelinResponse.data != null) {
                            mView.getCommissionPlanUsersRet(commissionPlanUserBeanBaseNordelinResponse.data.list, commissionPlanUserBeanBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }
}
