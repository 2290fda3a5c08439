/*
 * Presenter for a project detail screen: each request method asks ProjectDetailModel for an
 * Observable, runs it on the io scheduler, delivers on the Android main thread and hands the
 * result to the view through a NordelinSubscriber wrapping a NordelinNetListener. The view,
 * context and subscription holder come from BasePrensenterImpl. Two busy flags let only one
 * comment-like request and one project-like request run at a time. setRichText renders HTML into a
 * TextView twice, first without images and then with images loaded off the main thread.
 * addFootmark builds a multipart upload whose cover fields are read from a link by parseLinkUrl.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.event.FootmaskRefreshEvent;
import com.nordelin.tjhx.mvp.contract.ProjectDetailContract;
import com.nordelin.tjhx.mvp.model.ProjectDetailModel;
import com.nordelin.tjhx.utils.GlideUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectDetailPresenter extends BasePrensenterImpl<ProjectDetailContract.View> implements ProjectDetailContract.Presenter {

    /**
     * Source of every network Observable in this presenter; setRichText is the one method that
     * does not use it.
     */
    private ProjectDetailModel model = new ProjectDetailModel();

    /**
     * Busy flags: editingLike is shared by plusLike and minusLike, editingLikeProject by
     * plusLikeProject and minusLikeProject. Each is set before its request starts and cleared in
     * that request's onNext or onError, so a second tap while a request is pending is dropped, not
     * queued.
     */
    private boolean editingLike, editingLikeProject;

    public ProjectDetailPresenter(ProjectDetailContract.View view) {
        super(view);
    }

    @Override
    public void getProjectDetail(long projectid, boolean updateAll) {
        mSubscription.add(model.getProjectDetail(projectid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectDetailBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> response) {
                        mView.setProjectDetail(response.data, updateAll);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getComments(long projectid, int pageNo, int pageSize) {
        mSubscription.add(model.getComments(projectid, pageNo, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<GetCommentsBean>>(new NordelinNetListener<BaseNordelinResponse<GetCommentsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommentsBean> response) {
                        if (response.data != null) {
                            // The page list comes with the total count and the last-page flag,
                            // which the view can use to stop asking for more pages.
                            mView.setComments(response.data.getList(), response.data.getTotal(), response.data.isLastPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void submitParentComment(long userid, long projectid, String content) {
        mSubscription.add(model.submitParentComment(userid, projectid, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<CommentBean>>(new NordelinNetListener<BaseNordelinResponse<CommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<CommentBean> response) {
                        if (response.data != null) {
                            mView.setParentCommentSubmitted(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void submitSubComment(int position, long userid, long targetUid, long pid, long toUid, String content, long replyId) {
        mSubscription.add(model.submitSubComment(userid, targetUid, pid, toUid, content, replyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<SubCommentBean>>(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> response) {
                        if (response.data != null) {
                            mView.setSubCommentSubmitted(position, response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void plusLike(int viewPos, long commentId) {
        // Returns at once while any comment like or unlike is pending, and the caller gets no
        // callback for the dropped tap.
        if (editingLike) return;
        editingLike = true;
        mSubscription.add(model.plusLike(commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Success is judged by response.code == 0. Any other code still reaches
                        // the view, as false, and the flag is cleared either way.
                        mView.setPlusLikeRet(viewPos, response.code == 0);
                        editingLike = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        editingLike = false;
                    }
                }, mContext, true)));
    }

    @Override
    public void minusLike(int viewPos, long commentId) {
        if (editingLike) return;
        editingLike = true;
        mSubscription.add(model.minusLike(commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setMinusLikeRet(viewPos, response.code == 0);
                        editingLike = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        editingLike = false;
                    }
                }, mContext)));
    }

    @Override
    public void setRichText(final TextView textView, final String rtfString) {
        // Null or empty input clears the text and starts no background work.
        if (TextUtils.isEmpty(rtfString)) {
            textView.setText("");
            return;
        }

        // Show the text at once, then reload it with images fetched off the main thread
        textView.setText(Html.fromHtml(rtfString));

        // The second pass is a one-shot Observable. On the io thread it parses the HTML again,
        // this time with an ImageGetter, and on the main thread the result replaces the first
        // pass, which had no images.
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(Subscriber<? super Spanned> subscriber) {
                // Html.fromHtml calls getDrawable for each img tag and passes its src. Because the
                // parse runs on the io scheduler, each image load also runs off the main thread.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable drawable = GlideUtils.loadImageToDrawable(mContext, s);
                        if (drawable != null) {
                            // Scales the image to the TextView's width and keeps its aspect ratio.
                            // For example, a 600x400 image in a 1080-wide view gets bounds
                            // 1080x720, since 400*1080/600 = 720. If the view has not been laid
                            // out yet, the image keeps its own size.
                            GlideUtils.fitToWidth(drawable, textView.getWidth());
                        }
                        return drawable;
                    }
                };
                subscriber.onNext(Html.fromHtml(rtfString, imageGetter, null));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Spanned>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the first pass without images stays on
                        // screen.
                        Log.e("test", String.valueOf(e.getMessage()), e);
                    }

                    @Override
                    public void onNext(Spanned spanned) {
                        // Runs on the main thread, as TextView updates require, and swaps in the
                        // version with images.
                        textView.setText(spanned);
                    }
                }));
    }

    @Override
    public void plusLikeProject(int viewPos, long fromUid, long modelUid) {
        if (editingLikeProject) return;
        editingLikeProject = true;
        mSubscription.add(model.plusLikeProject(fromUid, modelUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setPlusLikeProjectRet(viewPos);
                        editingLikeProject = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        editingLikeProject = false;
                    }
                }, mContext)));
    }

    @Override
    public void minusLikeProject(int viewPos, long fromUid, long modelUid) {
        if (editingLikeProject) return;
        editingLikeProject = true;
        mSubscription.add(model.minusLikeProject(fromUid, modelUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setMinusLikeProjectRet(viewPos);
                        editingLikeProject = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        editingLikeProject = false;
                    }
                }, mContext)));
    }

    /**
     * The view is told only on onNext. Failures are left to NordelinSubscriber.
     */
    @Override
    public void followTo(long toUserId) {
        mSubscription.add(model.followTo(toUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.followToRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void unFollowTo(long toUserId) {
        mSubscription.add(model.unFollowTo(toUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.unFollowToRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void addFootmark(File coverFile, ModelFullScreenBean modelFullScreenBean, String linkUrl) {
        // A null bean sends nothing and shows no toast.
        if (modelFullScreenBean == null) return;

        Map<String, RequestBody> params = new HashMap<>();
        MultipartBody.Part multiPart = null;
        if (coverFile != null) {
            // The four results map in order to cf, dx, dy and pn, so the array index and the field
            // name must stay in step.
            String[] result = parseLinkUrl(linkUrl);
            multiPart = MultipartBody.Part.createFormData("cover", coverFile.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), coverFile));
            params.put("cf", RequestBody.create(MediaType.parse("text/plain"), result[0]));
            params.put("dx", RequestBody.create(MediaType.parse("text/plain"), result[1]));
            params.put("dy", RequestBody.create(MediaType.parse("text/plain"), result[2]));
            params.put("pn", RequestBody.create(MediaType.parse("text/plain"), result[3]));
        }
        // worksUid is sent in both cases, as the bean's uid written in decimal text.
        params.put("worksUid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(modelFullScreenBean.getUid())));
        model.addFootmark(multiPart, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The toast uses the application instance rather than mContext. The posted
                        // FootmaskRefreshEvent lets any EventBus subscriber reload its footmark
                        // data.
                        Toast.makeText(SealsApplication.getInstance(), "收藏成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FootmaskRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stack trace is printed and a different toast is shown.
                        e.printStackTrace();
                        Toast.makeText(SealsApplication.getInstance(), "收藏失败", Toast.LENGTH_SHORT).show();
                    }
                }, mContext));
    }

    // Reads the cf, dx, dy and pn values out of the link's query; missing ones stay "0"
    private String[] parseLinkUrl(String linkUrl) {
        String[] result = new String[4];
        Arrays.fill(result, "0");
        String[] splits = linkUrl.split("&");
        for (String split : splits) {
            // Each pair is tested with contains in the order cf, dx, dy, pn and only the first
            // match is filled, so a pair holding two of these names fills only the earlier slot. A
            // later pair with the same name overwrites an earlier one. For example,
            // "cf=2&dx=10&dy=5" gives {"2","10","5","0"}.
            if (split.contains("cf")) {
                // Takes everything after the last '=', so a leading "path?cf=2" still yields "2".
                // A pair with no '=' has lastIndexOf -1, so substring(0) keeps the whole pair, and
                // "cf" stays "cf".
                result[0] = split.substring(split.lastIndexOf("=") + 1);
            } else if (split.contains("dx")) {
                result[1] = split.substring(split.lastIndexOf("=") + 1);
            } else if (split.contains("dy")) {
                result[2] = split.substring(split.lastIndexOf("=") + 1);
            } else if (split.contains("pn")) {
                result[3] = split.substring(split.lastIndexOf("=") + 1);
            }
        }
        return result;
    }

}
