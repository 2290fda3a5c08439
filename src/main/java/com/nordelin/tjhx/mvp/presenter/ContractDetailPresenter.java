/*
 * Signs a contract by id through ContractDetailModel, running the request on the io scheduler and
 * calling signContractRet on the Android main thread once any response arrives, whatever its code;
 * a failed request calls no view method.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ContractDetailContract;
import com.nordelin.tjhx.mvp.model.ContractDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractDetailPresenter extends BasePrensenterImpl<ContractDetailContract.View> implements ContractDetailContract.Presenter {

    public ContractDetailPresenter(ContractDetailContract.View view) {
        super(view);
    }

    private ContractDetailModel model = new ContractDetailModel();

    @Override
    public void signContract(long id) {
        mSubscription.add(model.signContract(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The response is not inspected, so the view receives no data or status
                        // with this callback.
                        mView.signContractRet();
                    }

                    @Override
                    public void onError(Throwable e) {}
                },mContext)));
    }
}
