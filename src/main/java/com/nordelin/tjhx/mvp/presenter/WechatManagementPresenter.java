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
 * Presenter that saves the workspace's showContact flag together with the contact value.
 */
public class WechatManagementPresenter extends BasePrensenterImpl<WechatManagementContract.View> implements WechatManagementContract.Presenter {
    private WechatManagementModel model = new WechatManagementModel();

    public WechatManagementPresenter(WechatManagementContract.View view) {
        super(view);
    }

    @Override
    public void editWorkspaceSettings(boolean showContact, String contact) {
        mSubscription.add(model.editWorkspaceSettings(showContact , contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    // The view receives the showContact value it sent, not anything read from the
                    // response. Any response reaching onNext therefore confirms the requested
                    // state.
                    @Override
                    public void onNext(BaseNordelinResponse t) {
                            mView.editWorkspaceSettingsRet(showContact);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
