/*
 * Loads category tags for HomeContract's view. getHotTopTags shows a loading indicator through
 * ToolUtils, fetches mixed categories from HomeModel on the io scheduler, and passes the
 * CategoryEntity list to setHotTopTags on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.HomeContract;
import com.nordelin.tjhx.mvp.model.HomeModel;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePrensenterImpl<HomeContract.View> implements HomeContract.Presenter {

    private HomeModel model;

    public HomePresenter(HomeContract.View mView) {
        super(mView);
        model = new HomeModel();
    }


    @Override
    public void getHotTopTags() {
        // The indicator is shown with mContext on the calling thread, before the request is
        // subscribed.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.getMixedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> response) {
                        // A response with null data calls no view method; only a non-null list
                        // reaches setHotTopTags.
                        if (response.data != null) {
                            mView.setHotTopTags(response.data);
                        }
                    }

                    // Errors call no view method from here.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, this.mContext)));
    }

}
