/*
 * Fetches share material for one work: text content, a poster and a video, each through its own
 * model call. All three follow the same flow: run the request on the IO scheduler, observe on the
 * main thread, and pass response.data to the matching view callback. Each subscription is kept in
 * the inherited mSubscription. The poster and video requests also send the mini program app id
 * held in WX_MINI_APP_ID.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjhx.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjhx.mvp.model.WxGoodsShareModel;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 素材分享 presenter
 * </pre>
 */
public class WxGoodsSharePresenter extends BasePrensenterImpl<WxGoodsShareContract.View> implements WxGoodsShareContract.Presenter{

    // WeChat mini program app id
    private static final String WX_MINI_APP_ID = "YOUR_WX_MINI_APP_ID";

    /**
     * Built in the constructor and shared by the content, poster and video requests.
     */
    private WxGoodsShareModel model;

    public WxGoodsSharePresenter(WxGoodsShareContract.View view) {
        super(view);
        model = new WxGoodsShareModel();
    }

    /**
     * Requests the promotional copy for workId and hands the WorksPromotionContentBean from
     * response.data to getWorksPromotionContentRet.
     */
    @Override
    public void getWorksPromotionContent(long workId) {
        mSubscription.add(model.getWorksPromotionContent(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<WorksPromotionContentBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<WorksPromotionContentBean> response) {
                                mView.getWorksPromotionContentRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * The poster comes back as a String in response.data and is passed to
     * getWorksPromotionPosterRet unchanged.
     */
    @Override
    public void getWorksPromotionPoster(long workId) {
        // The page path is the mini program page with the work id appended as a decimal query
        // string; for workId 42 it becomes pages/viewModel/viewModel?42. Locale.CHINA fixes how
        // the number is formatted, so the path does not depend on the device locale.
        mSubscription.add(model.getWorksPromotionPoster(workId, WX_MINI_APP_ID,
                String.format(Locale.CHINA, "pages/viewModel/viewModel?%d", workId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<String>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<String> response) {
                                mView.getWorksPromotionPosterRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

    /**
     * Requests the promotion video for workId, sending the app id but no page path, and forwards
     * the WorksPromotionVideoBean to getWorksPromotionVideoRet.
     */
    @Override
    public void getWorksPromotionVideo(long workId) {
        mSubscription.add(model.getWorksPromotionVideo(workId, WX_MINI_APP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(
                        new NordelinNetListener<BaseNordelinResponse<WorksPromotionVideoBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<WorksPromotionVideoBean> response) {
                                mView.getWorksPromotionVideoRet(response.data);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }
                        }, mContext)));
    }

}
