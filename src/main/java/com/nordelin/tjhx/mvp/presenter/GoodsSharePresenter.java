/*
 * Requests sharing material for a product: a WxMiniProgramCodeBean for a path, and a poster for a
 * product id, app id and path. Each call subscribes on the io scheduler, then on the main thread
 * unwraps the data field of a BaseNordelinResponse and passes it to the view. Neither request
 * calls a view method on error.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.GoodsShareContract;
import com.nordelin.tjhx.mvp.model.GoodsShareModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSharePresenter extends BasePrensenterImpl<GoodsShareContract.View> implements GoodsShareContract.Presenter {

    private GoodsShareModel model;

    public GoodsSharePresenter(GoodsShareContract.View mView) {
        super(mView);
        model = new GoodsShareModel();
    }

    @Override
    public void getWxMiniProgramCode(String path) {
        mSubscription.add(model.getWxMiniProgramCode(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> response) {
                        // A null data field skips the view callback, so the view hears nothing
                        // when the response carries no code.
                        if (response.data != null) {
                            mView.getWxMiniProgramCodeRet(response.data);
                        }
                    }

                    // Errors call no view method from here, so the view gets neither a result nor
                    // getError.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getGoodsPoster(long productId, String appId, String path) {
        mSubscription.add(model.getGoodsPoster(productId, appId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<String>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<String> response) {
                        // Unlike getWxMiniProgramCode, data is passed on without a null check, so
                        // getGoodsPosterRet can receive null.
                        mView.getGoodsPosterRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

}
