/*
 * Loads the soon-withdrawable statistic on each call of getCanWithdrawalSoonStatistic, fetching it
 * on the io scheduler and passing the data to the view on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WithdrawalStatisticBean;
import com.nordelin.tjhx.mvp.contract.CanWithdrawalSoonContract;
import com.nordelin.tjhx.mvp.model.CanWithdrawalSoonModel;
import com.nordelin.tjhx.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CanWithdrawalSoonPresenter extends BasePrensenterImpl<CanWithdrawalSoonContract.View> implements CanWithdrawalSoonContract.Presenter {

    private CanWithdrawalSoonModel model;

    public CanWithdrawalSoonPresenter(CanWithdrawalSoonContract.View view) {
        super(view);
        model = new CanWithdrawalSoonModel();
    }

    @Override
    public void getCanWithdrawalSoonStatistic() {
        mSubscription.add(model.getCanWithdrawalSoonStatistic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WithdrawalStatisticBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WithdrawalStatisticBean> response) {
                        // The dialog is cancelled before the null check, so it closes even when
                        // the response carries no data.
                        ToolUtils.cancelDialog2();
                        if (response.data != null){
                            mView.getCanWithdrawalSoonStatisticRet(response.data);
                        }
                    }

                    // Nothing happens on error: the view receives no callback and cancelDialog2 is
                    // not called from this path.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext, false,false)));
    }
}
