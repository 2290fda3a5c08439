/*
 * Fetches the data for the super-member screens from SuperVipModel: an H5 page address, the
 * membership condition and an agreement H5 page. Every call runs on the RxJava io scheduler and
 * returns to the Android main thread. Each bean goes to its own view setter, while any throwable
 * goes to the shared mView.getError. Subscriptions are collected in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjhx.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjhx.bean.callback.SuperConditionBean;
import com.nordelin.tjhx.mvp.contract.SuperVipContract;
import com.nordelin.tjhx.mvp.model.SuperVipModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This presenter uses SealsSubscriber and SealsListener, so onNext receives the bean itself rather
 * than a BaseNordelinResponse wrapper.
 */
public class SuperVipPresenter extends BasePrensenterImpl<SuperVipContract.View> implements SuperVipContract.Presenter {

    /**
     * This field has package-level access, so classes in the same package can reach it. One
     * instance serves all three requests.
     */
    SuperVipModel model = new SuperVipModel();

    public SuperVipPresenter(SuperVipContract.View view) {
        super(view);
    }

    @Override
    public void getSuperMemberH5Url() {
        mSubscription.add(model.getSuperMemberH5Url()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<GetSuperH5UrlBean>() {
                    @Override
                    public void onNext(GetSuperH5UrlBean superH5UrlBean) {
                        // The bean goes to the view as received, with no null check in this
                        // presenter.
                        mView.setSuperMemberH5Url(superH5UrlBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from all three requests go to the same view handler, getError,
                        // so the view cannot tell from the callback which request failed.
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getSuperMemberCondition(int isNextCommit) {
        // isNextCommit is passed to the model unchanged.
        mSubscription.add(model.getSuperMemberCondition(isNextCommit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<SuperConditionBean>() {
                    @Override
                    public void onNext(SuperConditionBean superConditionBean) {
                        // As with the H5 address, the condition bean is passed on without a null
                        // check.
                        mView.setSuperMemberCondition(superConditionBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getAgreementH5() {
        mSubscription.add(model.getAgreementH5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<GetAgreementH5Bean>() {
                    @Override
                    public void onNext(GetAgreementH5Bean getAgreementH5Bean) {
                        mView.setAgreementH5(getAgreementH5Bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
