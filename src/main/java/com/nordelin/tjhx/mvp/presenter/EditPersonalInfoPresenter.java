/*
 * Sends nickname, gender, birthday, profile and city to EditPersonalInfoModel in one request and
 * signals the view when a response arrives. The work runs on the io scheduler, the callback runs
 * on the main thread, and the subscription is added to mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjhx.mvp.model.EditPersonalInfoModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPersonalInfoPresenter extends BasePrensenterImpl<EditPersonalInfoContract.View> implements EditPersonalInfoContract.Presenter {

    private EditPersonalInfoModel model = new EditPersonalInfoModel();
    public EditPersonalInfoPresenter(EditPersonalInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * gender is a boxed Integer, so null can be passed. It and the four strings reach the model
     * unchanged, with no checks made here.
     */
    @Override
    public void updatePersonalInfo(String nickName, Integer gender, String birthday, String profile, String city) {
        mSubscription.add(model.updatePersonalInfo(nickName, gender, birthday, profile, city).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setUpdatePersonalInfoRet();
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
