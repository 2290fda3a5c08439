/*
 * Sends a team member's shooting demand and a discount-code exchange to the backend through
 * TeamVrOrderPlaceModel. Each request runs on the RxJava IO scheduler and delivers its callbacks
 * on the Android main thread. The view given to the constructor is handed to BasePrensenterImpl
 * and later receives the submitted demand through commitSubordinateShootingDemandRet. The model is
 * created once per presenter and shared by both calls, and no order between the two calls is
 * enforced here.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PostSubordinateShootDemandBean;
import com.nordelin.tjhx.mvp.contract.TeamVrOrderPlaceContract;
import com.nordelin.tjhx.mvp.model.TeamVrOrderPlaceModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TeamVrOrderPlacePresenter extends BasePrensenterImpl<TeamVrOrderPlaceContract.View> implements TeamVrOrderPlaceContract.Presenter{

    /**
     * Created in the constructor, so it is set for the presenter's whole life and each request
     * method can use it directly.
     */
    private TeamVrOrderPlaceModel model;

    public TeamVrOrderPlacePresenter(TeamVrOrderPlaceContract.View mView) {
        super(mView);
        model = new TeamVrOrderPlaceModel();
    }

    /**
     * Forwards all thirteen arguments to the model in the same order; longitude and latitude are
     * boxed Double values, so a caller can pass null for a position it does not have.
     */
    @Override
    public void commitSubordinateShootingDemand(long subordinateId, String customerName, String customerContact,
                                                String demandAddress,
                                                String demandDesc,
                                                String shootVersionId,
                                                Double longitude, //经度
                                                Double latitude, //维度
                                                String poiName,
                                                String adCode,
                                                String expectArea,
                                                String expectSiteNum,
                                                String expectDiscount
                                                ) {
        // The Subscription is added to mSubscription from BasePrensenterImpl and grouped with the
        // presenter's other requests; observeOn moves the callbacks to the main thread, which is
        // what lets onNext touch the view.
        mSubscription.add(
                model.commitSubordinateShootingDemand(
                        subordinateId, customerName, customerContact, demandAddress, demandDesc, shootVersionId,
                        longitude, latitude, poiName, adCode, expectArea, expectSiteNum,
                        expectDiscount )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new NordelinSubscriber<>(
                                        new NordelinNetListener<BaseNordelinResponse<PostSubordinateShootDemandBean>>() {
                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(BaseNordelinResponse<PostSubordinateShootDemandBean> postSubordinateShootDemandBeanBaseNordelinResponse) {
                                                // data is handed to the view without a null check,
                                                // so commitSubordinateShootingDemandRet receives
                                                // whatever the response carries, null included.
                                                mView.commitSubordinateShootingDemandRet(
                                                        postSubordinateShootDemandBeanBaseNordelinResponse.data
                                                );
                                            }
                                        }, mContext
                                )
                        )
        );
    }

    @Override
    public void exchangeSubordinateDiscountCoupon(long subordinateId, long demandId, String code) {
        // Runs the exchange on the IO scheduler with plain Action1 callbacks instead of a
        // NordelinSubscriber, and the returned Subscription is not stored in mSubscription.
        model.exchangeSubordinateDiscountCoupon(subordinateId, demandId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Object>() {
                            @Override
                            public void call(Object o) {

                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {

                            }
                        }
                );
    }
}
