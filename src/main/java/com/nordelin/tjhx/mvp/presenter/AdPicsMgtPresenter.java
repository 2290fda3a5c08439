/*
 * Manages the picture list of one ad category: it loads keyword-filtered pages, switches a picture
 * online or offline, and deletes pictures. Each request runs on the io scheduler and returns on
 * the main thread. The toggle and delete calls take a list position that is never sent to the
 * model but is handed back to the view once a response is emitted.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdPicBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdPicsMgtContract;
import com.nordelin.tjhx.mvp.model.AdPicsMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPicsMgtPresenter extends BasePrensenterImpl<AdPicsMgtContract.View> implements AdPicsMgtContract.Presenter {

    /**
     * Created in the constructor and used by all three requests.
     */
    private AdPicsMgtModel model;

    public AdPicsMgtPresenter(AdPicsMgtContract.View mView) {
        super(mView);
        model = new AdPicsMgtModel();
    }

    @Override
    public void getAdPics(long categoryId, String keyword, int pageNum, int pageSize) {
        // categoryId scopes the list and keyword filters it. The view gets the page and
        // isLastPage.
        mSubscription.add(
                model.getAdPics(categoryId, keyword, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPicBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<AdPicBean>> rsp) {
                                // With null data the view receives nothing for this page.
                                if (rsp.data != null)
                                    mView.getAdPicsRet(rsp.data.list, rsp.data.isLastPage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }

    /**
     * pos is captured by the anonymous listener and returned together with enabled. The view
     * therefore learns which item changed, and its new state, only once a response is emitted.
     */
    @Override
    public void onOffLineAdPic(int pos, long categoryId, long adId, boolean enabled) {
        mSubscription.add(
                model.onOffLineAdPic(categoryId, adId, enabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                mView.onOffLineAdPicRet(pos, enabled);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    @Override
    public void deleteAdPic(int pos, long categoryId, String adIds) {
        // adIds is one string passed through unchanged, so however many ids it holds, the view
        // still gets a single pos back.
        mSubscription.add(
                model.deleteAdPic(categoryId, adIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                // The response body is ignored; any emitted response is taken as a
                                // completed delete.
                                mView.deleteAdPicRet(pos);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

}
