/*
 * Loads one merchandise record by id and passes it to the view. The request is built by the model
 * and subscribed on the IO scheduler. It is observed on the Android main thread so the view
 * callback can update the UI, and it is registered in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjhx.mvp.contract.MerchandiseDetailContract;
import com.nordelin.tjhx.mvp.model.MerchandiseDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchandiseDetailPresenter extends BasePrensenterImpl<MerchandiseDetailContract.View> implements MerchandiseDetailContract.Presenter {

    private MerchandiseDetailModel model = new MerchandiseDetailModel();

    public MerchandiseDetailPresenter(MerchandiseDetailContract.View view) {
        super(view);
    }

    @Override
    public void getMerchandiseDetail(long merchandiseId){
        // The id goes to the model unchanged, so whatever value the caller holds, including zero,
        // is what the server is asked for.
        mSubscription.add(model.getMerchandiseDetail(merchandiseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseDetailBean> response) {
                        // A response whose data is null is ignored, so the view gets no callback
                        // in that case.
                        if (response.data != null)  mView.getMerchandiseDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
 }
