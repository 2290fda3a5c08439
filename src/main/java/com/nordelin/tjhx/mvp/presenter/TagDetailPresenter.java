/*
 * Loads advertisements for a detail screen through TagDetailModel, either by a numeric category id
 * or by a tag string. Both requests run on the RxJava io scheduler and return on the Android main
 * thread. Both end in the same view method, setAds, so the callback does not show which lookup
 * produced the ads.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.GetAdsBean;
import com.nordelin.tjhx.mvp.contract.TagDetailContract;
import com.nordelin.tjhx.mvp.model.TagDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagDetailPresenter extends BasePrensenterImpl<TagDetailContract.View> implements TagDetailContract.Presenter {

    /**
     * A single model instance is shared by both ad lookups.
     */
    private TagDetailModel model = new TagDetailModel();

    public TagDetailPresenter(TagDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryAds(long id) {
        mSubscription.add(model.getCategoryAds(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetAdsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetAdsBean> getAdsBeanBaseNordelinResponse) {
                        // If the response has no payload, the view is not called at all.
                        if(getAdsBeanBaseNordelinResponse.data != null){
                            mView.setAds(getAdsBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getTagAds(String tag) {
        // The tag string goes to the model unchanged, and null or empty tags are not filtered
        // here.
        mSubscription.add(model.getTagAds(tag)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetAdsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetAdsBean> getAdsBeanBaseNordelinResponse) {
                        // This check works the same way as in getCategoryAds: a null payload
                        // produces no view call.
                        if(getAdsBeanBaseNordelinResponse.data != null){
                            mView.setAds(getAdsBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
