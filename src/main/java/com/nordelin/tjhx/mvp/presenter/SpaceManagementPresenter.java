/*
 * Handles two actions: logging out and selling a project. Logout is a chain: the Tencent IM
 * session is first logged out through TUILogin. Only when that succeeds is the server logout
 * request sent through MineSettingModel, and its result goes to the view's setLoginout. Selling a
 * project sends the project id, a phone or code string, a price and a remark through
 * ProjectSellingModel, and success is reported with sellProjectRet. The network requests run on
 * the IO scheduler, with results on the Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.util.Log;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.SpaceManagementContract;
import com.nordelin.tjhx.mvp.model.MineSettingModel;
import com.nordelin.tjhx.mvp.model.ProjectSellingModel;
import com.nordelin.tjhx.mvp.model.SpaceManagementModel;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceManagementPresenter extends BasePrensenterImpl<SpaceManagementContract.View> implements SpaceManagementContract.Presenter{

    /**
     * Used only for the server logout step inside Loginout.
     */
    private MineSettingModel mineSettingModel = new MineSettingModel();
    private SpaceManagementModel model = new SpaceManagementModel();
    /**
     * Used only by sellProject.
     */
    private ProjectSellingModel projectSellingModel = new ProjectSellingModel();

    public SpaceManagementPresenter(SpaceManagementContract.View view) {
        super(view);
    }

    @Override
    public void Loginout() {
        // The IM logout must come first. If it fails, the server logout request is never sent, and
        // the view receives only the IM error message.
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                Log.e("timLogout", "tim logout success.");
                // This server request is built inside onSuccess, so it starts only once the IM
                // logout has reported success.
                mSubscription.add(
                        mineSettingModel.setUserLogout().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                                    @Override
                                    public void onNext(CommonBean commonBean) {
                                        mView.setLoginout(commonBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        mView.getError(e);
                                    }
                                }, mContext, ""))
                );
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // errorCode is only logged; the view is shown errorInfo alone.
                Log.e("timLogout", "imLogout errorCode = " + errorCode + ", errorInfo = " + errorInfo);

                // The failure reaches the view through showMsg rather than getError, so an IM
                // logout error is passed on as text, not as a Throwable.
                mView.showMsg(errorInfo);
            }
        });
    }

    @Override
    public void sellProject(long projectId, String phoneOrCode, double projectPrice, String projectRemark) {
        mSubscription.add(
                projectSellingModel.sellProject(projectId, phoneOrCode, projectPrice, projectRemark)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                                // Any successful response is treated as a completed sale, and its
                                // content is not read.
                                mView.sellProjectRet();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }


}
