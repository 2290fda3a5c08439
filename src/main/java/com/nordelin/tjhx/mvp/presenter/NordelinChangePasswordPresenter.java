/*
 * Sends a password change to the server and reports the outcome to the view. The three strings go
 * to the model as given. The request runs on an io() thread, the reply is observed on the main
 * thread, and the subscription joins the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.NordelinChangePasswordContract;
import com.nordelin.tjhx.mvp.model.NordelinChangePasswordModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NordelinChangePasswordPresenter extends BasePrensenterImpl<NordelinChangePasswordContract.View> implements NordelinChangePasswordContract.Presenter {
    private NordelinChangePasswordModel model = new NordelinChangePasswordModel();

    public NordelinChangePasswordPresenter(NordelinChangePasswordContract.View mView) {
        super(mView);
    }

    /**
     * Sends the old password, new password and confirmation to the model in that order.
     */
    @Override
    public void changePassword(String oldPassword, String newPassword, String confirmPassword) {
        // This method does not compare newPassword with confirmPassword or check either for
        // emptiness; all three values go to the model as received.
        mSubscription.add(model.changePassword(oldPassword, newPassword, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any reply delivered to onNext counts as success, and changePasswordRet
                        // takes no arguments.
                        mView.changePasswordRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view through getError.
                        mView.getError(e);
                    }

                }, mContext)));

    }
}
