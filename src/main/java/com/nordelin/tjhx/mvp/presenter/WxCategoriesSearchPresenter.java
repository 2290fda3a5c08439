/*
 * Searches categories by keyword through WxCategoriesSearchModel and passes the result list to the
 * view's searchWxCategoriesRet. The request runs on the io scheduler, results arrive on the main
 * thread, and the subscription is held in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxCategorySearchBean;
import com.nordelin.tjhx.mvp.contract.WxCategoriesSearchContract;
import com.nordelin.tjhx.mvp.model.WxCategoriesSearchModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxCategoriesSearchPresenter extends BasePrensenterImpl<WxCategoriesSearchContract.View>
        implements WxCategoriesSearchContract.Presenter {

    private WxCategoriesSearchModel model;

    public WxCategoriesSearchPresenter(WxCategoriesSearchContract.View view) {
        super(view);
        model = new WxCategoriesSearchModel();
    }

    @Override
    public void searchWxCategories(String keyword) {
        mSubscription.add(model.searchWxCategories(keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategorySearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategorySearchBean>> baseNordelinResponse) {
                        // Unlike most presenters here there is no null check, so
                        // searchWxCategoriesRet must accept a null list as well as an empty one.
                        mView.searchWxCategoriesRet(baseNordelinResponse.data);
                    }

                    // Empty: a failed search produces no call to the view.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
