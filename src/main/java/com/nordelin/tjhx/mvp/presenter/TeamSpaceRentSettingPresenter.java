/*
 * Reads and writes a subordinate's space-rental settings and generates shooting discount coupons,
 * each through TeamSpaceRentSettingModel. Requests run on the RxJava io scheduler and return on
 * the Android main thread. The read call and the coupon call pass their payload to the view only
 * when it is non-null. The save call ignores the response and sends the view a bare notification.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SubordinateSpaceSettingBean;
import com.nordelin.tjhx.mvp.contract.TeamSpaceRentSettingContract;
import com.nordelin.tjhx.mvp.model.TeamSpaceRentSettingModel;
import com.nordelin.tjhx.mvp.model.entity.DiscountCouponBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamSpaceRentSettingPresenter extends BasePrensenterImpl<TeamSpaceRentSettingContract.View> implements TeamSpaceRentSettingContract.Presenter {

    /**
     * One model instance is shared by all three requests.
     */
    private TeamSpaceRentSettingModel model = new TeamSpaceRentSettingModel();

    public TeamSpaceRentSettingPresenter(TeamSpaceRentSettingContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateSpaceSetting(long userId) {
        mSubscription.add(model.getSubordinateSpaceSetting(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubordinateSpaceSettingBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubordinateSpaceSettingBean> listBaseNordelinResponse) {
                        // The parameter holds one SubordinateSpaceSettingBean, not a list. A null
                        // payload means the view is not called.
                        if (listBaseNordelinResponse.data != null) {
                            mView.getSubordinateSpaceSettingRet(listBaseNordelinResponse.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void saveSubordinateSpaceSetting(long userId, String storeTotalArea, String spaceRentalPrice, String couponCode) {
        // Area, rental price and coupon code are all strings. Each
        // is forwarded without parsing or validation.
        mSubscription.add(model.saveSubordinateSpaceSetting(userId, storeTotalArea, spaceRentalPrice, couponCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse booleanBaseNordelinResponse) {
                        // The view learns only that a response arrived and gets none of the saved
                        // values back. Reading them back takes a separate
                        // getSubordinateSpaceSetting call.
                        mView.saveSubordinateSpaceSettingRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void generateShootDiscountCoupon(double rate) {
        // The rate is a double, passed to the model as given.
        mSubscription.add(model.generateShootDiscountCoupon(rate)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<DiscountCouponBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<DiscountCouponBean> discountCouponBeanBaseNordelinResponse) {
                        // Only a non-null DiscountCouponBean reaches the view. The couponCode
                        // given to saveSubordinateSpaceSetting is a separate string argument, and
                        // this presenter does not link it to this bean.
                        if (discountCouponBeanBaseNordelinResponse.data != null) {
                            mView.generateShootDiscountCouponRet(discountCouponBeanBaseNordelinResponse.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
