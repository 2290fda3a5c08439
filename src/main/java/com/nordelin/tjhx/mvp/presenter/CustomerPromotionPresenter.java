/*
 * The request runs on the io scheduler, its result is observed on the main thread, and the
 * subscription is held in mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.CustomerPromotionContract;
import com.nordelin.tjhx.mvp.model.CustomerPromotionModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches a WeChat mini program code for the given path and hands it to the view.
 */
public class CustomerPromotionPresenter extends BasePrensenterImpl<CustomerPromotionContract.View> implements CustomerPromotionContract.Presenter {

    /**
     * Created once per presenter in the constructor.
     */
    private CustomerPromotionModel model;

    public CustomerPromotionPresenter(CustomerPromotionContract.View view) {
        super(view);
        model = new CustomerPromotionModel();
    }

    @Override
    public void getWxMiniProgramCode(String path) {

        // path is forwarded to the model unchanged.
        mSubscription.add(model.getWxMiniProgramCode(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        // A null data field produces no view callback.
                        if (response.data != null)
                            mView.getWxMiniProgramCodeRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));

    }
}
