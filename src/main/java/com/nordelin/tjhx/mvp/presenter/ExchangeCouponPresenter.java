/*
 * Exchanges a coupon by id and code through ExchangeCouponModel and returns an ExchangeCouponBean
 * to the view. Like the other presenters, it runs the request on the io scheduler and answers on
 * the main thread. It also forwards failures to the view.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ExchangeCouponBean;
import com.nordelin.tjhx.mvp.contract.ExchangeCouponContract;
import com.nordelin.tjhx.mvp.model.ExchangeCouponModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExchangeCouponPresenter extends BasePrensenterImpl<ExchangeCouponContract.View> implements ExchangeCouponContract.Presenter {

    private ExchangeCouponModel model = new ExchangeCouponModel();

    public ExchangeCouponPresenter(ExchangeCouponContract.View rootView) {
        super(rootView);
    }

    @Override
    public void exchangeCoupon(long id, String codeNo) {
        mSubscription.add( model.exchangeCoupon(id, codeNo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ExchangeCouponBean>>() {
                @Override
                public void onNext(BaseNordelinResponse<ExchangeCouponBean> response) {
                    // With null data, neither exchangeCouponRet nor getError is called for this
                    // response.
                    if (response.data != null) mView.exchangeCouponRet(response.data);
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike the other network listeners in these presenters, this one passes the
                    // throwable on to the view's getError.
                    mView.getError(e);
                }
            }, mContext)));
    }
}
