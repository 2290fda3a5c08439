/*
 * Serves the user-message screen with three paged lists of push messages (liked, followed and
 * commented), a read-status call and a project detail lookup. Every method runs a model observable
 * on an io thread and observes on the Android main thread. Each wraps a NordelinNetListener in a
 * NordelinSubscriber with mContext and adds it to the base presenter's mSubscription. The three
 * list methods share one shape: non-null data goes to the matching view setter with its list and
 * isLastPage, and errors go to getError. Message lists and read status use MsgUserModel, while the
 * project detail comes from ModelDetailModel.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.mvp.contract.MsgUserContract;
import com.nordelin.tjhx.mvp.model.ModelDetailModel;
import com.nordelin.tjhx.mvp.model.MsgUserModel;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.ExtrasFollowed;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.PushBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgUserPresenter extends BasePrensenterImpl<MsgUserContract.View> implements MsgUserContract.Presenter {

    /**
     * Backs the three message lists and the read-status call.
     */
    private MsgUserModel model = new MsgUserModel();
    /**
     * Used only by getProjectDetail.
     */
    private ModelDetailModel modelDetailModel = new ModelDetailModel();

    public MsgUserPresenter(MsgUserContract.View view) {
        super(view);
    }

    @Override
    public void getLikedMsgs(Boolean status, String keyword, int pageNum, final int pageSize) {
        // The four arguments reach the model unchanged; the followed and commented lists below
        // take the same four.
        mSubscription.add(model.getLikedMsgs(status, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasLiked>>> response) {
                        // Null data produces neither a list callback nor getError, so the view's
                        // list stays as it was.
                        if (response.data != null) {
                            mView.setLikedMsgs( response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getFollowedMsgs(Boolean status, String keyword, int pageNum, final int pageSize) {
        // Same flow as getLikedMsgs, with ExtrasFollowed payloads routed to setFollowedMsgs.
        mSubscription.add(model.getFollowedMsgs(status, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasFollowed>>> response) {
                        if (response.data != null) {
                            mView.setFollowedMsgs( response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getCommentedMsgs(Boolean status, String keyword, int pageNum, final int pageSize) {
        // Same flow again, for ExtrasCommented payloads and setCommentedMsgs.
        mSubscription.add(model.getCommentedMsgs(status, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasCommented>>> response) {
                        if (response.data != null) {
                            mView.setCommentedMsgs( response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * bizTypes is passed to the model unchanged. The view gets true for any response and nothing
     * on failure.
     */
    @Override
    public void registerReadedStatus(String bizTypes) {
        mSubscription.add(model.registerReadedStatus(bizTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.registerReadedStatusRet(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getProjectDetail(final long id) {
        // Reads from modelDetailModel rather than the message model, so this presenter can load a
        // project detail without a second presenter.
        mSubscription.add(modelDetailModel.getProjectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>(){
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        // Unlike the list methods there is no null check here: the view receives
                        // response.data as is, null included.
                        mView.getProjectDetailRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
