/*
 * Fetches market main quotes for a search keyword through DecorationMarketModel and hands the list
 * to the view. The request runs on the io scheduler and the result comes back on the main thread
 * through a NordelinSubscriber. The subscription is kept in the base class's mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;
import com.nordelin.tjhx.mvp.contract.DecorationMarketContract;
import com.nordelin.tjhx.mvp.model.DecorationMarketModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DecorationMarketPresenter extends BasePrensenterImpl<DecorationMarketContract.View> implements DecorationMarketContract.Presenter {

    private DecorationMarketModel model = new DecorationMarketModel();

    public DecorationMarketPresenter(DecorationMarketContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getMarketMainQuotes(String keyword) {
        // keyword is forwarded to the model as given, with no trimming or empty check here.
        mSubscription.add(model.getMarketMainQuotes(keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<MarketMainQuoteBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<MarketMainQuoteBean>> response) {
                        // Unlike most callbacks in these presenters, this one has no null check:
                        // the view receives response.data as it is, including null or an empty
                        // list.
                        mView.getMarketMainQuotesRet(response.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))
        );
    }
}
