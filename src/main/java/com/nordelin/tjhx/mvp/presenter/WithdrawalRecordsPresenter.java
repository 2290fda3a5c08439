/*
 * Fetches one page of withdrawal records, filtered by status values and a keyword. It passes the
 * page's list and last-page flag to the view on the main thread, and sends failures to getError.
 * The current page is tracked by the caller, not here.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjhx.mvp.contract.WithdrawalRecordsContract;
import com.nordelin.tjhx.mvp.model.WithdrawalRecordsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalRecordsPresenter extends BasePrensenterImpl<WithdrawalRecordsContract.View> implements WithdrawalRecordsContract.Presenter {
    private WithdrawalRecordsModel model = new WithdrawalRecordsModel();

    public WithdrawalRecordsPresenter(WithdrawalRecordsContract.View view) {
        super(view);
    }

    @Override
    public void getWithdrawalRecords(String[] status, String keyword, int page, int pageSize) {
        // status, keyword, page and pageSize go to the model unchanged. Page numbering and size
        // are chosen by the caller.
        mSubscription.add(model.getWithdrawalRecords(status, keyword, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<WithdrawalRecordBean>> t) {
                        if (t.data != null) {
                            // The view gets the list and isLastPage separately, so it can append
                            // rows and stop paging on the flag without handling the Pagelist
                            // wrapper. When data is null, neither value is sent and no callback
                            // runs.
                            mView.getWithdrawalRecordsRet(t.data.list, t.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is forwarded unchanged.
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
