/*
 * Loads one page of ad cost works for a keyword, a click date, a page number and a page size
 * through AdCostSubModel and passes it to the view. The request runs on an io thread, the result
 * arrives on the main thread, and the subscription goes into mSubscription from the base
 * presenter. clickDate is forwarded as an unparsed string.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdCostWorkBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdCostSubContract;
import com.nordelin.tjhx.mvp.model.AdCostSubModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdCostSubPresenter extends BasePrensenterImpl<AdCostSubContract.View> implements AdCostSubContract.Presenter {

    private AdCostSubModel model;

    public AdCostSubPresenter(AdCostSubContract.View view) {
        super(view);
        model = new AdCostSubModel();
    }

    @Override
    public void getAdCostWorkList(String keyword, String clickDate, int pageNum, int pageSize) {
        mSubscription.add(model.getAdCostWorkList(keyword, clickDate, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<AdCostWorkBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCostWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdCostWorkBean>> pagelistBaseNordelinResponse) {
                        // With non-null data the view gets the page's list and isLastPage; with
                        // null data nothing is called. Errors reach the view through getError.
                        if(pagelistBaseNordelinResponse.data!=null){
                            mView.getAdCostWorkListRet(pagelistBaseNordelinResponse.data.list,pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                },mContext)));
    }
}
