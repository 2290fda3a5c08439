/*
 * Loads categories for the request described by a WxCategoryGetListReqData and gives the non-null
 * list to the view through getWxCategoriesRet. The request object is passed to
 * WxCategoriesSelectorModel as is. The call runs on the io scheduler, is observed on the main
 * thread, and is tracked in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjhx.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjhx.mvp.contract.WxCategoriesSelectorContract;
import com.nordelin.tjhx.mvp.model.WxCategoriesSelectorModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxCategoriesSelectorPresenter extends BasePrensenterImpl<WxCategoriesSelectorContract.View>
        implements WxCategoriesSelectorContract.Presenter {

    private WxCategoriesSelectorModel model;

    public WxCategoriesSelectorPresenter(WxCategoriesSelectorContract.View view) {
        super(view);
        model = new WxCategoriesSelectorModel();
    }

    @Override
    public void getWxCategories(WxCategoryGetListReqData requestData) {
        mSubscription.add(model.getWxCategories(requestData).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxCategoryGetListBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<WxCategoryGetListBean>> baseNordelinResponse) {
                        // When data is null nothing reaches the view, so a selector waiting on
                        // this call gets no answer in that case.
                        if (baseNordelinResponse.data != null) {
                            mView.getWxCategoriesRet(baseNordelinResponse.data);
                        }
                    }

                    // Errors are not forwarded to the view either.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
