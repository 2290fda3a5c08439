/*
 * Loads pages of the user's quotations filtered by queryKey, and deletes single quotations for the
 * quotation list screen. Both requests go through QuotationListModel on the io scheduler, deliver
 * results on the Android main thread, and add their subscriptions to mSubscription. A delete
 * carries the list position only so the view can remove that row after the server call succeeds.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.QuotationBean;
import com.nordelin.tjhx.mvp.contract.QuotationListContract;
import com.nordelin.tjhx.mvp.model.QuotationListModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotationListPresenter extends BasePrensenterImpl<QuotationListContract.View> implements QuotationListContract.Presenter {

    /**
     * Created with the presenter and used to build both requests.
     */
    private QuotationListModel model = new QuotationListModel();

    public QuotationListPresenter(QuotationListContract.View mView) {
        super(mView);
    }

    /**
     * pageNum and pageSize go to the model unchanged. The view gets the page's list together with
     * isLastPage, so it can tell when to stop asking for more pages. A null data body sends
     * nothing; an error goes to getError.
     */
    @Override
    public void getMyQuotations(String queryKey, int pageNum, int pageSize) {
        mSubscription.add(model.getMyQuotations(queryKey, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<QuotationBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<QuotationBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<QuotationBean>> response) {
                        if (response.data != null)
                            mView.getMyQuotationsRet(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteMyQuotation(int position, long uid) {
        // Only uid is sent to the model. position stays in the listener and is handed back
        // unchanged, so it must still match the row when the reply arrives.
        mSubscription.add(model.deleteMyQuotation(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.deleteMyQuotationRet(position);
                    }

                    // A failed delete gives the view no callback, unlike a failed page load.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
