/*
 * Handles logging out only: Loginout calls MineSettingModel.setUserLogout on the io scheduler and,
 * on the main thread, hands the CommonBean to setLoginout or the error to getError. It sends the
 * same request through the same model method as MineSettingPresenter.Loginout.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.SettingContract;
import com.nordelin.tjhx.mvp.model.MineSettingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends BasePrensenterImpl<SettingContract.View> implements SettingContract.Presenter {

    /**
     * A separate MineSettingModel instance from the one MineSettingPresenter holds; the two
     * presenters share no model state.
     */
    MineSettingModel model = new MineSettingModel();

    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void Loginout() {
        mSubscription.add(model.setUserLogout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setLoginout(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }
}
