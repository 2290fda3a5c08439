/*
 * Loads withdrawal statistics once per call and gives non-null data to the view on the main
 * thread. It dismisses a dialog through ToolUtils.cancelDialog2 when a response arrives. The model
 * call runs on the IO scheduler.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalContract;
import com.nordelin.tjhx.mvp.model.WithdrawalModel;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalPresenter extends BasePrensenterImpl<WithdrawalContract.View> implements WithdrawalContract.Presenter {
    private WithdrawalModel model = new WithdrawalModel();

    public WithdrawalPresenter(WithdrawalContract.View view) {
        super(view);
    }

    @Override
    public void getWithdrawalStatistic() {
        mSubscription.add(model.getWithdrawalStatistic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WithdrawalStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WithdrawalStatisticBean> t) {
                        // The dialog is cancelled before the null check, so it closes even when
                        // data is null and no view callback follows. On error it is not cancelled
                        // here.
                        ToolUtils.cancelDialog2();
                        if (t.data != null) {
                            mView.getWithdrawalStatisticRet(t.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext, false, false)));
    }
}
