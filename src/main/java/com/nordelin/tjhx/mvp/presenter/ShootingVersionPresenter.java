/*
 * Fetches the list of ShootingVersionBean entries for a keyword from ShootingVersionModel and
 * passes any non-null list to the view's getShootingVersionsRet. The request is subscribed on the
 * IO scheduler, observed on the Android main thread, and kept in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.ShootingVersionContract;
import com.nordelin.tjhx.mvp.model.ShootingVersionModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShootingVersionPresenter extends BasePrensenterImpl<ShootingVersionContract.View> implements ShootingVersionContract.Presenter{

    /**
     * Created with the presenter; the single request in this class goes through it.
     */
    private ShootingVersionModel model = new ShootingVersionModel();

    public ShootingVersionPresenter(ShootingVersionContract.View view) {
        super(view);
    }

    /**
     * Loads every version for keyword in a single request, with no paging.
     */
    @Override
    public void getShootingVersions(String keyword) {

        mSubscription.add(
                model.getShootingVersions(keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<ShootingVersionBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<ShootingVersionBean>> baseNordelinResponse) {
                                // Null data is dropped here, so getShootingVersionsRet is only
                                // ever called with a list. That list can still be empty.
                                if (baseNordelinResponse.data != null)
                                    mView.getShootingVersionsRet(baseNordelinResponse.data);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }
}
