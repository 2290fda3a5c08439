/*
 * Fetches search suggestions for a typed key and returns them to the view paired with that key.
 * Unlike the Seals-based presenters, it uses a NordelinSubscriber whose listener receives the
 * whole BaseNordelinResponse, so the presenter unwraps data itself. A null data field and any
 * error both end without a view callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SearchSuggestionBean;
import com.nordelin.tjhx.mvp.contract.SearchSuggestContract;
import com.nordelin.tjhx.mvp.model.SearchSuggestModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchSuggestPresenter extends BasePrensenterImpl<SearchSuggestContract.View> implements SearchSuggestContract.Presenter {

    private SearchSuggestModel model = new SearchSuggestModel();

    public SearchSuggestPresenter(SearchSuggestContract.View view) {
        super(view);
    }

    @Override
    public void getSearchSuggestions(String key) {
        // The listener captures key, which is effectively final, and hands it back with the list,
        // so each suggestion list arrives tagged with the query that produced it even if several
        // requests overlap.
        mSubscription.add(model.getSearchSuggestions(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<SearchSuggestionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<SearchSuggestionBean>> response) {
                        // A response with null data means there is nothing to show, and the view
                        // is not called, so it never receives a null list.
                        if (response.data != null) {
                            mView.getSearchSuggestionsRet(key, response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
