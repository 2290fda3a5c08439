/*
 * Fetches the data for the invite-a-friend screen and records shares, both through the model on
 * the IO scheduler with results on the main thread. Both requests are held in the inherited
 * mSubscription, and both send failures to the view's getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.InvitationFriendBean;
import com.nordelin.tjhx.mvp.contract.InvitationFriendContract;
import com.nordelin.tjhx.mvp.model.InvitationFriendModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitationFriendPresenter extends BasePrensenterImpl<InvitationFriendContract.View> implements InvitationFriendContract.Presenter {

    InvitationFriendModel model = new InvitationFriendModel();

    public InvitationFriendPresenter(InvitationFriendContract.View mView) {
        super(mView);
    }

    @Override
    public void getInvitationFriend() {
        mSubscription.add(model.getInvitationFriend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<InvitationFriendBean>() {
                    @Override
                    public void onNext(InvitationFriendBean data) {
                        // The view gets whatever bean arrived; a null bean is not filtered out
                        // here.
                        mView.setInvitationFriend(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }

    @Override
    public void addShareRecord(HashMap<String, String> map) {
        mSubscription.add(model.addShareRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    // Success needs no view update, so the share record is fire-and-forget apart
                    // from error reporting.
                    @Override
                    public void onNext(CommonBean data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, ""))
        );
    }
}
