/*
 * Loads a type listing for a given int and shows it in the view, running the model request on the
 * IO scheduler and delivering the result on the Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.mvp.contract.ProductTypeContract;
import com.nordelin.tjhx.mvp.model.ProductTypeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductTypePresenter extends BasePrensenterImpl<ProductTypeContract.View> implements ProductTypeContract.Presenter {

    /**
     * This field is package-private, unlike the private models in the other presenters here, and
     * it is built together with the presenter.
     */
    ProductTypeModel model = new ProductTypeModel();

    public ProductTypePresenter(ProductTypeContract.View view) {
        super(view);
    }

    @Override
    public void getType(int i) {

        // Any int is passed straight to model.getType without a check here. The GetTypeBean goes
        // to mView.setType and failures go to mView.getError.
        mSubscription.add(model.getType(i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SealsSubscriber<GetTypeBean>(new SealsListener<GetTypeBean>() {
            @Override
                    public void onNext(GetTypeBean bean) {
                mView.setType(bean);
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        }, mContext, "")));

    }
}
