/*
 * Sends a map of form fields to SetNicknameModel, either for a nickname update or for a WeChat ID
 * update, and forwards the CommonBean result to the view. Both methods build the same Rx chain:
 * the work runs on the IO scheduler, the results arrive on the Android main thread, and the
 * subscription is kept in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.SetNicknameContract;
import com.nordelin.tjhx.mvp.model.SetNicknameModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submits nickname and WeChat ID changes. Both go through SealsSubscriber instead of
 * NordelinSubscriber, and any failure goes to the view through getError.
 */
public class SetNicknamePresenter extends BasePrensenterImpl<SetNicknameContract.View>
        implements SetNicknameContract.Presenter {

    /**
     * Package-private, so other code in the same package can reach it.
     */
    SetNicknameModel model = new SetNicknameModel();

    public SetNicknamePresenter(SetNicknameContract.View view) {
        super(view);
    }

    @Override
    public void getNickname(HashMap<String, String> hashMap) {
        mSubscription.add(
                model.setNickname(hashMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean commonBean) {
                                // The CommonBean is forwarded exactly as received, and any success
                                // check on its contents is left to the view.
                                mView.setNickname(commonBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext, ""))
        );
    }


    @Override
    public void getWechatId(HashMap<String, String> hashMap) {
        mSubscription.add(
                model.setWechatId(hashMap).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                            @Override
                            public void onNext(CommonBean commonBean) {
                                mView.setWechatId(commonBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext, ""))
        );
    }
}
