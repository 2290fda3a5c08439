/*
 * Loads the detail of one ad promotion task for a received id and a coordinate pair. It also
 * requests a mini-program code whose scene string names a category, a position and an ad. Both
 * requests run on the io scheduler, return on the main thread and reach the view only when the
 * response has data.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.AdPromotionTaskDetailContract;
import com.nordelin.tjhx.mvp.model.AdPromotionTaskDetailModel;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPromotionTaskDetailPresenter extends BasePrensenterImpl<AdPromotionTaskDetailContract.View> implements AdPromotionTaskDetailContract.Presenter {

    /**
     * Created once in the constructor and used by both requests.
     */
    private AdPromotionTaskDetailModel model;

    public AdPromotionTaskDetailPresenter(AdPromotionTaskDetailContract.View mView) {
        super(mView);
        model = new AdPromotionTaskDetailModel();
    }

    /**
     * longitude and latitude are boxed Doubles forwarded as given, so null values reach the model
     * unchanged.
     */
    @Override
    public void getAdPromotionTaskDetail(long recvId, Double longitude, Double latitude) {
        mSubscription.add(
                model.getAdPromotionTaskDetail(recvId, longitude, latitude)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPromotionTaskBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<AdPromotionTaskBean> rsp) {
                                if (rsp.data != null)
                                    mView.getAdPromotionTaskDetailRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    @Override
    public void getWxMiniProgramCode(long categoryId, long positionId, long adId) {
        // Adds an rid parameter to the scene string that AdPositionMgtPresenter builds. With
        // categoryId 12, positionId 7 and adId 30 it becomes
        // pages/tagModels/tagModels?cid=12&pid=7&rid=30, with ASCII digits because the locale is
        // fixed.
        String sceneParams = String.format(Locale.CHINA, "pages/tagModels/tagModels?cid=%d&pid=%d&rid=%d", categoryId, positionId, adId);
        mSubscription.add(
                model.getWxMiniProgramCode(sceneParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> rsp) {
                                // The returned code data goes to the view unchanged; the caller's
                                // ids are not echoed back with it.
                                if (rsp.data != null)
                                    mView.getWxMiniProgramCodeRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

}
