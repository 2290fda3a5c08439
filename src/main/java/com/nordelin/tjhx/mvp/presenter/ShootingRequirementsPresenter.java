/*
 * Requests one page of ShootingOrderBean items from ShootingRequirementsModel for a keyword, a
 * page number and a page size, then delivers the page items with the isLastPage flag to the view.
 * The work runs on the IO scheduler, the results arrive on the Android main thread, and the
 * subscription is stored in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.mvp.contract.ShootingRequirementsContract;
import com.nordelin.tjhx.mvp.model.ShootingRequirementsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through the requirements for one keyword.
 */
public class ShootingRequirementsPresenter extends BasePrensenterImpl<ShootingRequirementsContract.View> implements ShootingRequirementsContract.Presenter{

    private ShootingRequirementsModel model = new ShootingRequirementsModel();

    public ShootingRequirementsPresenter(ShootingRequirementsContract.View view) {
        super(view);
    }

    @Override
    public void getShootingRequirements(String keyword, int pageNum, int pageSize) {

        mSubscription.add(
                model.getShootingRequirements(keyword, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ShootingOrderBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<ShootingOrderBean>> baseNordelinResponse) {
                                // When data is null the view gets no callback, neither results nor
                                // an error.
                                if (baseNordelinResponse.data != null)
                                    mView.setShootingRequirements(baseNordelinResponse.data.list, baseNordelinResponse.data.isLastPage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
