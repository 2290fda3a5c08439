/*
 * Registers a conversation with the backend for a target ID and always answers the view through
 * registerConversationRet with a success flag and, on failure, a message.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ChattingContract;
import com.nordelin.tjhx.mvp.model.ChattingModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChattingPresenter extends BasePrensenterImpl<ChattingContract.View> implements ChattingContract.Presenter {


    private ChattingModel model;

    public ChattingPresenter(ChattingContract.View view) {
        super(view);

        model = new ChattingModel();
    }

    @Override
    public void registerConversation(String targetID) {
        mSubscription.add(model.registerConversation(targetID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 counts as success, and then the message is null; any other
                        // code, for example 1, reports false with the server's message.
                        if (response.code == 0){
                            mView.registerConversationRet(true, null);
                        }else {
                            mView.registerConversationRet(false, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error is folded into the same callback, using the exception's
                        // message, which may be null.
                        mView.registerConversationRet(false, e.getMessage());
                    }
                }, mContext, true)));
    }
}
