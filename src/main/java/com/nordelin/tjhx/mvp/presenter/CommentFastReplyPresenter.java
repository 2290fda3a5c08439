/*
 * Submits a second-level reply to a comment through ProjectDetailModel and hands the created
 * SubCommentBean to the view. The request runs on the io scheduler, and the callback runs on the
 * main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.mvp.contract.CommentFastReplyContract;
import com.nordelin.tjhx.mvp.model.ProjectDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentFastReplyPresenter extends BasePrensenterImpl<CommentFastReplyContract.View> implements CommentFastReplyContract.Presenter {
    /**
     * Reuses ProjectDetailModel, the same model the project-detail screens depend on, only for its
     * submitSubComment query.
     */
    private ProjectDetailModel model = new ProjectDetailModel();
    public CommentFastReplyPresenter(CommentFastReplyContract.View view) {
        super(view);
    }

    /**
     * 二级评论提交
     */
    @Override
    public void submitSubComment(long fromUid,long targetUid, long pid, long toUid, String content, long toId) {
        // The six ids and the content are passed in the declared order (fromUid, targetUid, pid,
        // toUid, content, toId); swapping any two long values still compiles but sends different
        // ids.
        mSubscription.add(model.submitSubComment(fromUid,targetUid,pid,toUid,content,toId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> nordelinResponse) {
                        // submitSubCommentRet is only called with a non-null bean; a response
                        // without data produces no view call.
                        if (null!=nordelinResponse.data){
                            mView.submitSubCommentRet(nordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }


}
