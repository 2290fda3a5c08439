/*
 * Loads paged comments, posts top-level comments and replies, and adds or removes likes, with each
 * call running a model request on the io scheduler and delivering the answer on the Android main
 * thread. Every request's subscription goes into the inherited mSubscription. Each response is
 * unwrapped from BaseNordelinResponse before the matching ...Ret method on mView receives it. The
 * comment methods skip the view when data is null, while the like methods report on the response
 * code instead of data. plusLike and minusLike share one busy flag, so only one like change can be
 * pending at a time.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.mvp.contract.CommentContract;
import com.nordelin.tjhx.mvp.model.CommentModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentPresenter extends BasePrensenterImpl<CommentContract.View> implements CommentContract.Presenter {

    private final CommentModel model = new CommentModel();

    public CommentPresenter(CommentContract.View view) {
        super(view);
    }

    @Override
    public void getComments(long modelUid, int page, int pageSize) {
        // The page arrives at the view as three values, the list, isLastPage and total, and errors
        // go to mView.getError, so a failed load is reported rather than dropped.
        mSubscription.add(model.getComments(modelUid, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<GetCommentsBean>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<GetCommentsBean> getCommentsBeanBaseNordelinResponse) {
                        // With null data the view gets neither getCommentsRet nor getError for
                        // this request, so the request ends with no callback at all.
                        if(getCommentsBeanBaseNordelinResponse.data != null) {
                            mView.getCommentsRet(getCommentsBeanBaseNordelinResponse.data.getList(), getCommentsBeanBaseNordelinResponse.data.isLastPage(), getCommentsBeanBaseNordelinResponse.data.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) { mView.getError(e); }
                },mContext)));
    }

    @Override
    public void submitParentComment(long fromUid, long targetUid, String content) {
        mSubscription.add(model.submitParentComment(fromUid, targetUid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<CommentBean>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<CommentBean> commentBean) {
                        if(commentBean.data != null) mView.submitParentCommentRet(commentBean.data);
                    }

                    @Override
                    public void onError(Throwable e) { }
                },mContext)));
    }

    @Override
    public void submitSubComment(int groupPosition, long fromUid, long targetUid, long pid, long toUid, String content, long toId) {
        mSubscription.add(model.submitSubComment(fromUid, targetUid, pid, toUid, content, toId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> subCommentBeanBaseNordelinResponse) {
                        if(subCommentBeanBaseNordelinResponse.data != null) {
                            mView.submitSubCommentRet(groupPosition, subCommentBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) { }
                },mContext)));
    }

    /**
     * Busy flag shared by plusLike and minusLike: it is set before a like request starts and
     * cleared when that request answers or fails.
     */
    private boolean editingLike;
    @Override
    public void plusLike(int position, long id) {
        // While a like request is pending, any further plus or minus call returns here with no
        // request and no view callback. For example, a minusLike on row 5 during a pending
        // plusLike on row 2 is dropped.
        if(editingLike) return;
        editingLike = true;
        mSubscription.add(model.plusLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>(){

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The view gets the row position back, with success meaning the response
                        // code was 0; any other code reports false without going through onError.
                        mView.plusLikeRet(position, baseNordelinResponse.code == 0);
                        editingLike = false;
                    }

                    // A failed request clears the flag so later taps are accepted again, but it
                    // calls no view method.
                    @Override
                    public void onError(Throwable e) { editingLike = false; }
                },mContext,true)));
    }

    @Override
    public void minusLike(int position, long id) {
        // Same busy check as plusLike; because the flag is shared, a pending plus blocks a minus
        // and the reverse.
        if(editingLike) return;
        editingLike = true;
        mSubscription.add(model.minusLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.minusLikeRet(position, baseNordelinResponse.code == 0);
                        editingLike = false;
                    }

                    @Override
                    public void onError(Throwable e) { editingLike = false; }
                },mContext,true)));
    }
}
