/*
 * Requests the search help page URL bean and hands it to the view through setSearchH5HelpUrl. The
 * request runs on the io scheduler and the result is delivered on the Android main thread.
 * Failures go to getError, and the subscription joins the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.SearchH5HelpUrlBean;
import com.nordelin.tjhx.mvp.contract.SearchContract;
import com.nordelin.tjhx.mvp.model.SearchModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BasePrensenterImpl<SearchContract.View> implements SearchContract.Presenter {

    private SearchModel model = new SearchModel();

    public SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void getSearchH5HelpUrl() {
        // This takes no arguments, so repeated calls issue identical requests; nothing here keeps
        // the previous result.
        mSubscription.add(model.getSearchH5HelpUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<SearchH5HelpUrlBean>() {
                    @Override
                    public void onNext(SearchH5HelpUrlBean data) {
                        mView.setSearchH5HelpUrl(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

}
