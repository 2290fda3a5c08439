/*
 * Loads pages of promotion works filtered by a phone number and a keyword, and passes each page's
 * list and last-page flag to the view. The request runs on the io scheduler and is observed on the
 * main thread, and a failure is forwarded to the view's getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
import com.nordelin.tjhx.mvp.contract.AdOrderPlaceWorksContract;
import com.nordelin.tjhx.mvp.model.AdOrderPlaceWorksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdOrderPlaceWorksPresenter extends BasePrensenterImpl<AdOrderPlaceWorksContract.View> implements AdOrderPlaceWorksContract.Presenter {

    private AdOrderPlaceWorksModel model;

    public AdOrderPlaceWorksPresenter(AdOrderPlaceWorksContract.View mView) {
        super(mView);
        // The model is created here, so each presenter instance owns its own model.
        model = new AdOrderPlaceWorksModel();
    }

    @Override
    public void getProjects(String phone, String keyword, int pageNum, int pageSize) {
        // phone and keyword are passed unchanged as filters, while pageNum and pageSize pick the
        // page.
        mSubscription.add(
                model.getPromotionWorks(phone, keyword, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PromotionWorkBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<PromotionWorkBean>> rsp) {
                                // setProjects is called only for a response whose data holds a
                                // page.
                                if (rsp.data != null)
                                    mView.setProjects(rsp.data.list, rsp.data.isLastPage);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only the throwable is forwarded, not the requested pageNum, so
                                // the view has to track which page failed itself.
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
