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

    private TeamVrOrderPlaceModel model;

    public TeamVrOrderPlacePresenter(TeamVrOrderPlaceContract.View mView) {
        super(mView);
        model = new TeamVrOrderPlaceModel();
    }

    @Override
    public void commitSubordinateShootingDemand(long subordinateId, String title, String shootDate, //拍摄日期
                                                String time, //时间
                                                String place, //拍摄地点
                                                String address,
                                                Double longitude, //经度
                                                Double latitude, //维度
                                                String contact, //联系人
                                                String contactMobile, //联系人手机号
                                                String demandRemark, //拍摄需求
                                                String transportRemark, //远程沟通交流工具
                                                String image //效果图
                                                ) {
        mSubscription.add(
                model.commitSubordinateShootingDemand(
                        subordinateId, title, shootDate, time, place, address,
                        longitude, latitude, contact, contactMobile, demandRemark, transportRemark,
                        image )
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
    public void exchangeSubordinateDiscountCoupon(long subordinateId, long subCouponId, String shootDemandId) {
        model.exchangeSubordinateDiscountCoupon(subordinateId, subCouponId, shootDemandId)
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
