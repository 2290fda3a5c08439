/*
 * Fetches the payment records of one contract as a single unpaged list, running the request on the
 * io scheduler and passing the list to the view on the Android main thread. A response with null
 * data and a failed request both end without any view callback, so the view hears only about
 * responses that carry data.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ContractPaymentRecordBean;
import com.nordelin.tjhx.mvp.contract.ContractPaymentHistoryContract;
import com.nordelin.tjhx.mvp.model.ContractPaymentHistoryModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractPaymentHistoryPresenter extends BasePrensenterImpl<ContractPaymentHistoryContract.View> implements ContractPaymentHistoryContract.Presenter {

    public ContractPaymentHistoryPresenter(ContractPaymentHistoryContract.View view) {
        super(view);
    }

    private ContractPaymentHistoryModel model = new ContractPaymentHistoryModel();

    @Override
    public void getContractPaymentRecords(long contractId) {
        // contractId is the only filter and there is no page or pageSize, so every record in the
        // response arrives in one call to getContractPaymentRecordsRet.
        mSubscription.add(model.getContractPaymentRecords(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<ContractPaymentRecordBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<List<ContractPaymentRecordBean>> listBaseNordelinResponse) {
                        if(listBaseNordelinResponse.data != null) {
                            mView.getContractPaymentRecordsRet(listBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}
                },mContext)));
    }
}
