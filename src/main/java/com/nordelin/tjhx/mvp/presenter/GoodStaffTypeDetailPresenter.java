/*
 * Loads product lists for a category detail view from three sources and delivers each set as one
 * AllProductsZippedBean. getTypeDetail takes a separate parameter map per source, while
 * getRecommendedProducts builds its own paging parameters and uses a mix of three models. Both
 * methods zip the responses in tb, jd, ours order, subscribe on the io scheduler, and report
 * through the same setTypeDetail and getError callbacks on the main thread. As a result, the view
 * cannot tell from the callback which of the two methods produced a result.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffTypeDetailContract;
import com.nordelin.tjhx.mvp.model.SealsSelectModel;
import com.nordelin.tjhx.mvp.model.SealsTbSelectModel;
import com.nordelin.tjhx.mvp.model.TypeDetailModel;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class GoodStaffTypeDetailPresenter extends BasePrensenterImpl<GoodStaffTypeDetailContract.View> implements GoodStaffTypeDetailContract.Presenter {

    /**
     * Serves all three getTypeDetail requests and the jd request of getRecommendedProducts.
     */
    private TypeDetailModel model;
    /**
     * This model and sealsSelectModel are used only for the tb and ours requests of
     * getRecommendedProducts.
     */
    private SealsTbSelectModel sealsTbSelectModel;
    private SealsSelectModel sealsSelectModel;

    public GoodStaffTypeDetailPresenter(GoodStaffTypeDetailContract.View mView) {
        super(mView);
        model = new TypeDetailModel();
        sealsTbSelectModel = new SealsTbSelectModel();
        sealsSelectModel = new SealsSelectModel();
    }


    @Override
    public void getTypeDetail(HashMap<String, String> tbParams, HashMap<String, String> jdParams, HashMap<String, String> ourParams) {

        // Each source receives its own map, so a caller has to fill all three; nothing here copies
        // values from one map to another.
        Observable<AllProductsBean> tb = model.getTbTypeDetail(tbParams);
        Observable<AllProductsBean> jd = model.getJDTypeDetail(jdParams);
        Observable<AllProductsBean> ours = model.getTypeDetail(ourParams);

        // An error from any of the three sources ends the zipped stream in onError, and no partial
        // lists are delivered.
        Observable zip = Observable.zip(tb, jd, ours, new Func3<AllProductsBean, AllProductsBean, AllProductsBean, AllProductsZippedBean>() {
            @Override
            public AllProductsZippedBean call(AllProductsBean tbBean, AllProductsBean jdBean, AllProductsBean ourBean) {

                return new AllProductsZippedBean(tbBean, jdBean, ourBean);
            }
        });

        mSubscription.add(zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsZippedBean>() {
                    @Override
                    public void onNext(AllProductsZippedBean response) {
                        mView.setTypeDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.getError(e);
                    }
                }, mContext, "")));


    }

    @Override
    public void getRecommendedProducts(int currPage, int pageSize) {

        // The paging values are sent as strings; for example, currPage 3 and pageSize 20 become
        // "3" and "20".
        HashMap<String, String> params = new HashMap<>();
        params.put("currPage", currPage + "");
        params.put("pageSize", pageSize + "");
        params.put("type", "2");

        // The tb and jd requests share this one map, including its fixed type entry, while the
        // ours request takes the raw int paging values instead.
        Observable<AllProductsBean> tb = sealsTbSelectModel.getRecommendSearchProductList(params);
        Observable<AllProductsBean> jd = model.getJDSelectDetail(params);
        Observable<AllProductsBean> ours = sealsSelectModel.getRecommendSearchProductList(currPage, pageSize);

        Observable zip = Observable.zip(tb, jd, ours, new Func3<AllProductsBean, AllProductsBean, AllProductsBean, AllProductsZippedBean>() {
            @Override
            public AllProductsZippedBean call(AllProductsBean tbBean, AllProductsBean jdBean, AllProductsBean ourBean) {

                return new AllProductsZippedBean(tbBean, jdBean, ourBean);
            }
        });

        mSubscription.add(zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<AllProductsZippedBean>() {

                    @Override
                    public void onNext(AllProductsZippedBean response) {
                        // This shares setTypeDetail with getTypeDetail, so results of both kinds
                        // of request arrive through one callback.
                        mView.setTypeDetail(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

}
