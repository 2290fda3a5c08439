/*
 * Runs map searches and per-category tag lookups against the server and hands the results to the
 * view. Each public method builds an RxJava request from the shared model and runs it on the IO
 * scheduler. It then switches back to the Android main thread and wraps the callbacks in a
 * NordelinSubscriber along with the inherited context. The resulting subscription is added to the
 * inherited mSubscription. Results reach the view only when the response carries non-null data.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MapSearchBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MapSearchContract;
import com.nordelin.tjhx.mvp.model.MapSearchModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapSearchPresenter extends BasePrensenterImpl<MapSearchContract.View> implements MapSearchContract.Presenter {

    private MapSearchModel model = new MapSearchModel();

    public MapSearchPresenter(MapSearchContract.View view) {
        super(view);
    }

    @Override
    public void mapSearch(String keyword, Integer categoryId, String tags) {
        // Only keyword, category and tags come from the caller; the model's second, third, sixth
        // and seventh arguments are always passed as null here.
        mSubscription.add(model.mapSearch(keyword, null, null, categoryId, tags, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MapSearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MapSearchBean>> response) {
                        // Only the page's list is passed on and the Pagelist's paging fields are
                        // dropped, so the view gets no last-page signal from this search.
                        if (response.data != null)  mView.mapSearchRet(response.data.list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getTagsByCategory(String categoryId){
        mSubscription.add(model.getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        // The requested categoryId is echoed back with the tags so the view can
                        // tell which category a result belongs to when several lookups overlap.
                        if (response.data != null)  mView.getTagsByCategoryRet(categoryId,response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
