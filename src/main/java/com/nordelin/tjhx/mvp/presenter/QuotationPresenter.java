/*
 * Fetches one user's main quotes, filtered by keyword, and hands the list to the view; the request
 * runs on the io scheduler and the result arrives on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;
import com.nordelin.tjhx.mvp.contract.QuotationContract;
import com.nordelin.tjhx.mvp.model.QuotationModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotationPresenter extends BasePrensenterImpl<QuotationContract.View> implements QuotationContract.Presenter {

    private QuotationModel model ;

    public QuotationPresenter(QuotationContract.View view) {
        super(view);
        model = new QuotationModel();

    }

    @Override
    public void getMainQuotes(long myUid,String keyword) {
        // The uid is passed in explicitly, so the caller chooses whose quotes are listed. The data
        // list reaches the view unchecked, as null when the response has none.
        mSubscription.add(model.getMainQuotes(myUid,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MainQuoteBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MainQuoteBean>> listBaseNordelinResponse) {
                        //界面显示
                        mView.getMainQuotesRet(listBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
