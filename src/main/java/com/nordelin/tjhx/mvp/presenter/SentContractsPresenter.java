/*
 * Loads one page of sent contracts for a keyword and cancels a single contract, passing the
 * results from SentContractsModel to the view. Each request is subscribed on the IO scheduler and
 * observed on the Android main thread, so the view callbacks run on the thread that may touch the
 * UI. Each subscription is added to the inherited mSubscription alongside the presenter's other
 * requests. The list callback hands the view the page items together with the isLastPage flag.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SenderContractBean;
import com.nordelin.tjhx.mvp.contract.SentContractsContract;
import com.nordelin.tjhx.mvp.model.SentContractsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SentContractsPresenter extends BasePrensenterImpl<SentContractsContract.View> implements SentContractsContract.Presenter {

    /**
     * Private and created with the presenter; both requests in this class go through it.
     */
    private SentContractsModel model = new SentContractsModel();

    public SentContractsPresenter(SentContractsContract.View view) {
        super(view);
    }

    @Override
    public void getSentContracts(String keyword, int pageNum, int pageSize) {
        mSubscription.add(
                model.getSentContracts(keyword, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SenderContractBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<SenderContractBean>> baseNordelinResponse) {
                                // A response whose data is null produces no view callback at all,
                                // so in that case the view gets neither a list nor an error.
                                if (baseNordelinResponse.data != null) {
                                    mView.getSentContractsRet(baseNordelinResponse.data.list, baseNordelinResponse.data.isLastPage);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }

    @Override
    public void cancelContract(int position, long contractId) {
        mSubscription.add(
                model.cancelContract(contractId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                                // Any successful response triggers this callback; the response
                                // body is not read.
                                mView.cancelContractRet(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }
}
