/*
 * Fetches the WeChat user info for the withdrawal account screen and hands it to the view. The
 * model call runs on the IO scheduler and the callback runs on the main thread, with no state kept
 * beyond the model.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxUserInfoBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalAccountContract;
import com.nordelin.tjhx.mvp.model.WithdrawalAccountModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalAccountPresenter extends BasePrensenterImpl<WithdrawalAccountContract.View> implements WithdrawalAccountContract.Presenter {
    private WithdrawalAccountModel model = new WithdrawalAccountModel();

    public WithdrawalAccountPresenter(WithdrawalAccountContract.View view) {
        super(view);
    }

    @Override
    public void getWxUserInfo() {
        mSubscription.add(model.getWxUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxUserInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUserInfoBean> t) {
                        // data is not checked for null here, so getWxUserInfoRet can receive null.
                        mView.getWxUserInfoRet(t.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
