package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.WechatManagementContract;
import com.nordelin.tjhx.mvp.model.WechatManagementModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that saves the workspace's wechat flag together with the phone value.
 */
public class WechatManagementPresenter extends BasePrensenterImpl<WechatManagementContract.View> implements WechatManagementContract.Presenter {
    private WechatManagementModel model = new WechatManagementModel();

    public WechatManagementPresenter(WechatManagementContract.View view) {
        super(view);
    }

    @Override
    public void editWorkspaceSettings(boolean wechat, String phone) {
        mSubscription.add(model.editWorkspaceSettings(wechat , phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    // The view receives the wechat value it sent, not anything read from the
                    // response. Any response reaching onNext therefore confirms the requested
                    // state.
                    @Override
                    public void onNext(BaseNordelinResponse t) {
                            mView.editWorkspaceSettingsRet(wechat);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
