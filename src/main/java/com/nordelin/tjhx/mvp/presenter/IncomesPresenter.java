/*
 * Fetches two income summaries for an incomes screen: a cumulative figure that takes no
 * parameters, and statistics for a given datetime string. The two requests are independent and can
 * be issued in either order. Each runs on the io scheduler, returns to the main thread and hands
 * its data to its own view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.IncomeCumulationBean;
import com.nordelin.tjhx.bean.callback.IncomeStatisticBean;
import com.nordelin.tjhx.mvp.contract.IncomesContract;
import com.nordelin.tjhx.mvp.model.IncomesModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomesPresenter extends BasePrensenterImpl<IncomesContract.View> implements IncomesContract.Presenter {
    private IncomesModel model;

    public IncomesPresenter(IncomesContract.View mView) {
        super(mView);
        model = new IncomesModel();
    }

    @Override
    public void getIncomeCumulation() {
        mSubscription.add(model.getIncomeCumulation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<IncomeCumulationBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<IncomeCumulationBean> incomeCumulationBeanBaseNordelinResponse) {
                        if (incomeCumulationBeanBaseNordelinResponse.data != null) {
                            // Only non-null data is delivered; a null payload means
                            // getIncomeCumulationRet is not called.
                            mView.getIncomeCumulationRet(incomeCumulationBeanBaseNordelinResponse.data);
                        }
                    }

                    // Errors are swallowed in both requests of this presenter, so the view never
                    // receives a getError callback from them.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }

    @Override
    public void getIncomeStatistic(String datetime) {
        // datetime is forwarded unchanged; no format is checked here.
        mSubscription.add(model.getIncomeStatistic(datetime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<IncomeStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<IncomeStatisticBean> data) {
                        // The parameter is itself named data, so data.data is the response's
                        // payload field.
                        if (data.data != null) {
                            mView.getIncomeStatisticRet(data.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }
}
