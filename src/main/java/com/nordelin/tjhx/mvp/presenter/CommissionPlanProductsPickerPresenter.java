/*
 * Feeds a product picker for commission plans. One call searches products by keyword within a list
 * of category ids, and the other lists categories matching a keyword; both run on the io scheduler
 * with results delivered on the Android main thread. The product search reports through a pair of
 * view methods, one for results and one for failure. The category lookup passes on whatever data
 * arrives and ignores failures. Each subscription is added to the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.CatBean;
import com.nordelin.tjhx.bean.callback.PlanProductBean;
import com.nordelin.tjhx.mvp.contract.CommissionPlanProductsPickerContract;
import com.nordelin.tjhx.mvp.model.CommissionPlanProductsPickerModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommissionPlanProductsPickerPresenter extends BasePrensenterImpl<CommissionPlanProductsPickerContract.View> implements CommissionPlanProductsPickerContract.Presenter {

    public CommissionPlanProductsPickerPresenter(CommissionPlanProductsPickerContract.View view) {
        super(view);
    }

    private final CommissionPlanProductsPickerModel model = new CommissionPlanProductsPickerModel();

    @Override
    public void getCommissionPlanProducts(String keyword, List<Long> catIds) {
        mSubscription.add(model.getCommissionPlanProducts(keyword, catIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PlanProductBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<List<PlanProductBean>> listBaseNordelinResponse) {
                        // Code 0 passes data to the view even when it is null; any other code ends
                        // in getCommissionPlanProductsFail, the same as a thrown error.
                        if(listBaseNordelinResponse.code == 0) {
                            mView.getCommissionPlanProductsRet(listBaseNordelinResponse.data);
                        } else {
                            mView.getCommissionPlanProductsFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error and a non-zero code share one failure method, so the
                        // view handles both kinds of failure in a single place.
                        mView.getCommissionPlanProductsFail();
                    }
                },mContext,true)));
    }

    @Override
    public void getCommissionPlanProductCats(String keyword) {
        mSubscription.add(model.getCommissionPlanProductCats(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<CatBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<List<CatBean>> subCatBeanBaseNordelinResponse) {
                        // No null or code check here: the view receives data as it arrives, null
                        // included, and errors are dropped.
                        mView.getCommissionPlanProductCatsRet(subCatBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) { }
                },mContext)));
    }
}
