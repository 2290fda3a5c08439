/*
 * Requests a list of WxAddWorkBean entries for a subordinate and a keyword, and hands the list to
 * the view on the main thread. The model call runs on the IO scheduler, and no state is kept
 * between calls.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.mvp.contract.WxAddWorksCustomerContract;
import com.nordelin.tjhx.mvp.model.WxAddWorksCustomerModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddWorksCustomerPresenter extends BasePrensenterImpl<WxAddWorksCustomerContract.View> implements WxAddWorksCustomerContract.Presenter {
    private WxAddWorksCustomerModel model = new WxAddWorksCustomerModel();

    public WxAddWorksCustomerPresenter(WxAddWorksCustomerContract.View view) {
        super(view);
    }

    @Override
    public void getWxAvailableWorksCustomer(long subordinateUid, String keyword) {
        // subordinateUid and keyword are passed unchanged. Each call starts a new request, and a
        // response is not matched to the keyword that produced it.
        mSubscription.add(model.getWxAvailableWorksCustomer(subordinateUid , keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<WxAddWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxAddWorkBean>> t) {
                        // Only a null list is dropped; an empty list still reaches the view.
                        if (t.data != null) {
                            mView.getWxAvailableWorksCustomerRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
