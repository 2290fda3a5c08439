/*
 * Fetches the commission plans the user is involved in, as keyword-filtered pages, by running the
 * model request on the io scheduler and handing the result to the view on the Android main thread.
 * Each page is unwrapped from Pagelist into its list and its isLastPage flag. Earlier requests are
 * not ended when a new one starts, so several pages may be in flight at once and reach the view in
 * the order they finish.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.CommissionPlanInvolvedBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.CommissionPlansInvolvedContract;
import com.nordelin.tjhx.mvp.model.CommissionPlansInvolvedModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommissionPlansInvolvedPresenter extends BasePrensenterImpl<CommissionPlansInvolvedContract.View> implements CommissionPlansInvolvedContract.Presenter {

    public CommissionPlansInvolvedPresenter(CommissionPlansInvolvedContract.View view) {
        super(view);
    }

    private CommissionPlansInvolvedModel model = new CommissionPlansInvolvedModel();

    @Override
    public void getCommissionPlansInvolved(String keyword, int page, int pageSize) {
        mSubscription.add(model.getCommissionPlansInvolved(keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<CommissionPlanInvolvedBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<CommissionPlanInvolvedBean>> commissionPlanInvolvedBeanBaseNordelinResponse) {
                        // A null data field skips the view entirely, while errors are handed to
                        // getError rather than dropped.
                        if(commissionPlanInvolvedBeanBaseNordelinResponse.data != null) {
                            mView.getCommissionPlansInvolvedRet(commissionPlanInvolvedBeanBaseNordelinResponse.data.list, commissionPlanInvolvedBeanBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }
}
