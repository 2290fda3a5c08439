package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.UnreadStatBean;
import com.nordelin.tjhx.mvp.contract.MessageContract;
import com.nordelin.tjhx.mvp.model.MessageModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the message list: unread counts, paged conversations and session deletion.
 */
public class MessagePresenter extends BasePrensenterImpl<MessageContract.View> implements MessageContract.Presenter {

    private MessageModel model;

    public MessagePresenter(MessageContract.View View) {
        super(View);
        model = new MessageModel();
    }

    @Override
    public void getUnreadStat() {
        // Registered in mSubscription alongside this presenter's other requests.
        mSubscription.add(model.getUnreadStat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnreadStatBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnreadStatBean> unreadStatBeanBaseNordelinResponse) {
                        // Missing data is dropped silently here, unlike getConversations, which
                        // turns it into an error.
                        if (unreadStatBeanBaseNordelinResponse.data != null)
                            mView.getUnreadStatRet(unreadStatBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    @Override
    public void getConversations(int pageNum, int pageSize) {
        mSubscription.add(model.getConversations(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConversationBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConversationBean>> listBaseNordelinResponse) {
                        // A response with no data is reported through getError, built from the
                        // server message.
                        if (listBaseNordelinResponse.data != null)
                            mView.setConversations(listBaseNordelinResponse.data.list, listBaseNordelinResponse.data.isLastPage);
                        else
                            mView.getError(new Exception(listBaseNordelinResponse.getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext) )  );
    }

    /**
     * position is not sent to the server; it is only echoed back to deleteImSessionRet after the
     * call succeeds.
     */
    @Override
    public void deleteImSession(int position, String targetPhone) {
        mSubscription.add(model.deleteImSession(targetPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.deleteImSessionRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext) )  );
    }
}
