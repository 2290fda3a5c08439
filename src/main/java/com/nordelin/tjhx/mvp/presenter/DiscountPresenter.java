/*
 * Loads product lists for the discount screen through three independent requests, each returning
 * an AllProductsBean. Every method passes the caller's params map to its own model call on the io
 * scheduler and, on the main thread, hands the result to the matching view setter. Because all
 * three use the same bean type, the setter that gets called is the only thing telling the view
 * which list arrived. Failures from any of them go to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.DiscountContract;
import com.nordelin.tjhx.mvp.model.DiscountModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscountPresenter extends BasePrensenterImpl<DiscountContract.View> implements DiscountContract.Presenter {
    /**
     * Created once with the presenter and shared by all three requests.
     */
    private DiscountModel model = new DiscountModel();

    public DiscountPresenter(DiscountContract.View mView) {
        super(mView);
    }

    /**
     * Lists products for a label id that the caller puts in params. The result goes to
     * setProductListByLableId.
     */
    @Override
    public void getProductListByLableId(HashMap<String,String> params){

        mSubscription.add(model.getProductListByLableId(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsBean>() {
                      @Override
                      public void onNext(AllProductsBean allProductsBean) {
                         mView.setProductListByLableId(allProductsBean);
                      }
                      @Override
                      public void onError(Throwable e) {
                          mView.getError(e);
                      }
                  }, mContext, "")));
    }

    /**
     * Asks the model for the Taobao product list, and the reply goes to setTbProductList.
     */
    @Override
    public void getTbProductList(HashMap<String,String> params){

        mSubscription.add(model.getTbProductList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsBean>() {
                    @Override
                    public void onNext(AllProductsBean bean) {
                        mView.setTbProductList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * The model method here is getSelectProductList, while the view setter is
     * setTbSelectProductList.
     */
    @Override
    public void getTbSelectProductList(HashMap<String, String> params){
        mSubscription.add(model.getSelectProductList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsBean>() {
                     @Override
                     public void onNext(AllProductsBean bean) {
                         mView.setTbSelectProductList(bean);
                     }

                     @Override
                     public void onError(Throwable e) {
                         mView.getError(e);
                     }
                 },mContext,"")));
    }
}
