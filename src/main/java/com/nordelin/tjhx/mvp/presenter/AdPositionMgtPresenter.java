/*
 * Manages the ad positions of a category: creating, editing and deleting positions, listing them
 * through getMyAdPositions, and requesting a code for one position through getWxMiniProgramCode.
 * Every request goes through one model, runs on the io scheduler and is observed on the main
 * thread. Create, edit and list hand back the server's data when present, while delete returns
 * only the caller's list position. The code request builds its scene string here, not in the
 * model.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.AdPositionMgtContract;
import com.nordelin.tjhx.mvp.model.AdPositionMgtModel;
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPositionMgtPresenter extends BasePrensenterImpl<AdPositionMgtContract.View> implements AdPositionMgtContract.Presenter {

    /**
     * Created once in the constructor; all five requests share it.
     */
    private AdPositionMgtModel model;

    public AdPositionMgtPresenter(AdPositionMgtContract.View mView) {
        super(mView);
        model = new AdPositionMgtModel();
    }

    /**
     * clickPrice is a double passed unchanged, so any rounding to a price precision happens
     * outside this presenter.
     */
    @Override
    public void createAdPosition(long categoryId, String name, String intro, double clickPrice) {
        mSubscription.add(
                model.createAdPosition(categoryId, name, intro, clickPrice)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPositionBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<AdPositionBean> rsp) {
                                // The view gets the position as returned by the server, not one
                                // built from the arguments.
                                if (rsp.data != null)
                                    mView.createAdPositionRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    /**
     * pos is not sent to the model. The listener keeps it and pairs it with the server's
     * AdPositionBean in editAdPositionRet.
     */
    @Override
    public void editAdPosition(int pos, long categoryId, long positionId, String positionName, double clickPrice, boolean enable) {
        mSubscription.add(
                model.editAdPosition(categoryId, positionId, positionName, clickPrice, enable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPositionBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<AdPositionBean> rsp) {
                                if (rsp.data != null)
                                    mView.editAdPositionRet(pos, rsp.data);

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    @Override
    public void deleteAdPosition(int pos, long categoryId, String positionIds) {
        mSubscription.add(
                model.deleteAdPosition(categoryId, positionIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse rsp) {
                                // Delete returns no data, so the view gets only pos, and
                                // positionIds is passed as one string however many ids it holds.
                                mView.deleteAdPositionRet(pos);

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    /**
     * Unlike the paged lists in the other presenters, this request takes no page arguments, and
     * the reply is a plain List handed over whole.
     */
    @Override
    public void getMyAdPositions(long categoryId) {
        mSubscription.add(
                model.getMyAdPositions(categoryId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<AdPositionBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<AdPositionBean>> rsp) {
                                if (rsp.data != null)
                                    mView.getMyAdPositionsRet(rsp.data);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }, mContext))
        );
    }

    @Override
    public void getWxMiniProgramCode(long categoryId, long positionId) {
        // Locale.CHINA fixes how %d is rendered, so the ids stay plain ASCII digits whatever the
        // device locale. For categoryId 12 and positionId 7 the scene string is
        // pages/tagModels/tagModels?cid=12&pid=7.
        String sceneParams = String.format(Locale.CHINA, "pages/tagModels/tagModels?cid=%d&pid=%d", categoryId, positionId);
        mSubscription.add(
                model.getWxMiniProgramCode(sceneParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxMiniProgramCodeBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<WxMiniProgramCodeBean> rsp) {
                                // The code data is forwarded only when present; the scene string
                                // itself is not passed back to the view.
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
