/*
 * Drives the collected-products screen by loading the collected product list and changing a
 * product's collected state. Both calls forward a HashMap of string parameters to
 * MyCollectedProductModel, run on an io thread, deliver on the Android main thread and add their
 * SealsSubscriber to the base presenter's mSubscription. Results arrive as plain beans,
 * AllProductsBean or CommonBean, and are handed to the view unchanged. Every failure goes to
 * getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.MyCollectedProductContract;
import com.nordelin.tjhx.mvp.model.MyCollectedProductModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectedProductPresenter extends BasePrensenterImpl<MyCollectedProductContract.View> implements MyCollectedProductContract.Presenter {

    /**
     * Package-private, and shared by both requests.
     */
    MyCollectedProductModel model = new MyCollectedProductModel();

    public MyCollectedProductPresenter(MyCollectedProductContract.View view) {
        super(view);
    }

    /**
     * 返回我的收藏产品页
     *
     * @param map
     */
    @Override
    public void getMyCollectedProduct(HashMap<String, String> map) {
        // The map is forwarded unchanged; the presenter adds no paging or parameters of its own.
        mSubscription.add(model.getMyCollectedProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean bean) {
                        mView.setMyCollectedProduct(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * 取消收藏商品
     *
     * @param map
     */
    @Override
    public void getProductCollected(HashMap<String, String> map) {
        // getProductCollected calls the model's setProductCollected and reports through the view's
        // setProductCollected, so the three names belong to one request.
        mSubscription.add(model.setProductCollected(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // The view gets the CommonBean unchecked and decides from it whether the
                        // change took effect.
                        mView.setProductCollected(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
