/*
 * Loads the user's profile for a view. The model's request runs on an IO thread and is observed on
 * the main thread. Only a response carrying data reaches setProfile, and failures go to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.mvp.contract.MineNordelin2Contract;
import com.nordelin.tjhx.mvp.model.MineNordelin2Model;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for MineNordelin2Contract; it only loads the profile.
 */
public class MineNordelin2Presenter extends BasePrensenterImpl<MineNordelin2Contract.View> implements MineNordelin2Contract.Presenter {

    /**
     * Set in the constructor; getProfile is the only method that uses it.
     */
    private MineNordelin2Model model;

    public MineNordelin2Presenter(MineNordelin2Contract.View View) {
        super(View);
        model = new MineNordelin2Model();
    }

    @Override
    public void getProfile() {
        mSubscription.add(model.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> response) {
                        // Null data means no callback, so the view is left unchanged.
                        if (response.data != null)
                            mView.setProfile(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

}
