/*
 * Fetches merchandise statistics for a merchant management view. The model's request runs on an IO
 * thread and its result is observed on the Android main thread. A response with data goes to
 * getMerchandiseStatsRet, and failures go to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseStatsBean;
import com.nordelin.tjhx.mvp.contract.MerchantMgtContract;
import com.nordelin.tjhx.mvp.model.MerchantMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantMgtPresenter extends BasePrensenterImpl<MerchantMgtContract.View> implements MerchantMgtContract.Presenter {

    /**
     * Set in the constructor; getMerchandiseStats is the only method that uses it.
     */
    private MerchantMgtModel model;

    public MerchantMgtPresenter(MerchantMgtContract.View View) {
        super(View);
        model = new MerchantMgtModel();
    }

    @Override
    public void getMerchandiseStats() {
        mSubscription.add(model.getMerchandiseStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MerchandiseStatsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MerchandiseStatsBean> response) {
                        // A response without data produces no callback at all, so the view is left
                        // as it was.
                        if (response.data != null)
                            mView.getMerchandiseStatsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

}
