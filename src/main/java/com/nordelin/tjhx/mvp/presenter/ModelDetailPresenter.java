/*
 * Drives a model-detail screen by running ModelDetailModel requests on the RxJava IO scheduler and
 * delivering each result to the inherited mView on the Android main thread. Most requests are
 * wrapped in a NordelinSubscriber around a NordelinNetListener and registered with the inherited
 * mSubscription; the view receives outcomes through ModelDetailContract.View callbacks such as
 * setProjects, setComments and the like/follow result methods. Two boolean flags hold presenter
 * state between calls, so a second like or unlike request is dropped while one is still pending.
 * Rich text is rendered twice: at once without images, then again after images are fetched off the
 * main thread. Adding a footmark builds a multipart upload and posts a FootmaskRefreshEvent on
 * EventBus when it succeeds.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.CommentBean;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.bean.callback.FootmarkBean;
import com.nordelin.tjhx.bean.callback.GetCommentsBean;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.event.FootmaskRefreshEvent;
import com.nordelin.tjhx.mvp.contract.ModelDetailContract;
import com.nordelin.tjhx.mvp.model.ModelDetailModel;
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

/**
 * mView, mContext and mSubscription are inherited from BasePrensenterImpl, which receives the view
 * in the constructor.
 */
public class ModelDetailPresenter extends BasePrensenterImpl<ModelDetailContract.View> implements ModelDetailContract.Presenter {

    /**
     * Created once in the constructor and used for every request, so no method here runs before
     * construction finishes.
     */
    private ModelDetailModel model;
    /**
     * True while a comment like or unlike request is pending. plusLike and minusLike share it, so
     * only one of the two can be pending at a time. Each callback clears it whether the request
     * succeeds or fails.
     */
    private boolean editingLike;
    /**
     * Same guard as editingLike, but for project likes. Because it is a separate flag, a comment
     * like and a project like can be pending together.
     */
    private boolean editingLikeProject;

    /**
     * Hands the view to the base class before creating the model, so mView is set before any
     * request can call back into it.
     */
    public ModelDetailPresenter (ModelDetailContract.View view) {
        super(view);
        model = new ModelDetailModel();

    }

    /**
     * Picks the request from interfaceName and reports each page to the view the same way. If the
     * response code is 0 and data is present, the view first gets finishLoadMore(true), then the
     * list together with the isLastPage flag. Otherwise, including on a network error, it gets
     * finishLoadMore(false). params is passed to the model as is. params1 is read only by the
     * personal_works and personal_recommends branches.
     */
    @Override
    public void getProjects(@NonNull String interfaceName, HashMap<String, String> params, HashMap<String, String> params1) {
        // The switch has no default, so an unrecognised interfaceName sends no request and leaves
        // the view's load-more state unchanged.
        switch (interfaceName) {
            case "open_search":
                // The open search results come back as a SearchProjectsBean, whose list and
                // isLastPage are passed straight to setProjects.
                mSubscription.add(model.searchProject(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SearchProjectsBean> modelListItemSuperModelBase) {
                                // Both the code and data checks are needed: a code-0 response with
                                // null data would otherwise fail when data.list is read.
                                if (modelListItemSuperModelBase.code == 0 && modelListItemSuperModelBase.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(modelListItemSuperModelBase.data.list, modelListItemSuperModelBase.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // The recommendations response is a Pagelist of ProjectShowBean, which is not the
            // SearchProjectsBean the search branches return. setProjects receives its list in the
            // same way.
            case "open_recommends":
                mSubscription.add(model.searchRecommendsProject(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectShowBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<ProjectShowBean>> response) {
                                if (response.code == 0 && response.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(response.data.list, response.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // Both names fall through to the same nearby search, so the personal and open screens
            // share one request and one handler.
            case "open_nearby":
            case "personal_nearby":
                mSubscription.add(model.searchNearProject(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SearchProjectsBean> modelListItemSuperModelBase) {
                                if (modelListItemSuperModelBase.code == 0 && modelListItemSuperModelBase.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(modelListItemSuperModelBase.data.list, modelListItemSuperModelBase.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // The look-around request returns LookAroundBean items, yet the success and failure
            // handling is the same as in every other branch.
            case "open_lookaround":
                mSubscription.add(model.searchLookAroundItems(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                                if (response.code == 0 && response.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(response.data.list, response.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // The owner uid is taken from params1 under "ownerOrRefererUid". If that key is
            // absent, HashMap.get returns null and null is what the model receives.
            case "personal_works":
                mSubscription.add(model.getPersonalProjects(params1.get("ownerOrRefererUid"), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SearchProjectsBean> modelListItemSuperModelBase) {
                                if (modelListItemSuperModelBase.code == 0 && modelListItemSuperModelBase.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(modelListItemSuperModelBase.data.list, modelListItemSuperModelBase.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // The caller's own works need no uid from params1, unlike personal_works.
            case "mine_works":
                mSubscription.add(model.getMyProjects(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<SearchProjectsBean> modelListItemSuperModelBase) {
                                if (modelListItemSuperModelBase.code == 0 && modelListItemSuperModelBase.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(modelListItemSuperModelBase.data.list, modelListItemSuperModelBase.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // The uid here comes from params1 under "refererUid", not "ownerOrRefererUid". The
            // result is a Pagelist of FootmarkBean.
            case "personal_recommends":
                mSubscription.add(model.getRecommendedList(params1.get("refererUid"), params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> footmarkBeanSuperModel) {
                                if (footmarkBeanSuperModel.code == 0 && footmarkBeanSuperModel.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(footmarkBeanSuperModel.data.list, footmarkBeanSuperModel.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
            // Same FootmarkBean pagelist as personal_recommends, but for the current user, so
            // params1 is not read.
            case "mine_recommends":
                mSubscription.add(model.getMyRecommendedList(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<FootmarkBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<FootmarkBean>> footmarkBeanSuperModel) {
                                if (footmarkBeanSuperModel.code == 0 && footmarkBeanSuperModel.data != null) {
                                    mView.finishLoadMore(true);
                                    mView.setProjects(footmarkBeanSuperModel.data.list, footmarkBeanSuperModel.data.isLastPage);
                                } else {
                                    mView.finishLoadMore(false);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.finishLoadMore(false);
                            }
                        }, mContext, true)));
                break;
        }
    }

    /**
     * Passes response.data straight to setProjectDetail along with isPopUp, which the view uses to
     * decide how to show it. The response code is not checked, so the view can receive null data.
     * On error the view gets no callback.
     */
    @Override
    public void getProjectDetail(long projectUid, boolean isPopUp) {
        mSubscription.add(model.getProjectDetail(projectUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<ProjectDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDetailBean> modelDetailBeanBaseSerBean) {
                        mView.setProjectDetail(modelDetailBeanBaseSerBean.data, isPopUp);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * Forwards the list, total and last-page flag from GetCommentsBean only when data is non-null.
     * If data is null or the request fails, setComments is not called, so the view must not wait
     * for it.
     */
    @Override
    public void getComments(long projectId, int page, int pageSize) {
        mSubscription.add(model.getComments(projectId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<GetCommentsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<GetCommentsBean> getCommentsBeanBaseNordelinResponse) {
                        if (getCommentsBeanBaseNordelinResponse.data != null) {
                            mView.setComments(getCommentsBeanBaseNordelinResponse.data.getList(),
                                    getCommentsBeanBaseNordelinResponse.data.getTotal(),
                                    getCommentsBeanBaseNordelinResponse.data.isLastPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    /**
     * Posts a top-level comment from fromUid on targetUid. The created CommentBean is handed back
     * to the view only when the response has data. Failures produce no view callback.
     */
    @Override
    public void submitParentComment(long fromUid, long targetUid, String msg) {
        mSubscription.add(model.submitParentComment(fromUid, targetUid, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<CommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<CommentBean> commentBeanBaseNordelinResponse) {
                        if (commentBeanBaseNordelinResponse.data != null) {
                            mView.setParentCommentSubmitted(commentBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * pos is not sent to the server. It is captured by the callback and returned with the new
     * SubCommentBean, so the view knows which parent comment row to update.
     */
    @Override
    public void submitSubComment(int pos, long fromUid, long targetUid, long pid, long toUid, String msg, long toId) {
        mSubscription.add(model.submitSubComment(fromUid, targetUid, pid, toUid, msg, toId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<SubCommentBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubCommentBean> subCommentBeanBaseNordelinResponse) {
                        if (subCommentBeanBaseNordelinResponse.data != null) {
                            mView.setSubCommentSubmitted(pos, subCommentBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * Likes the comment with the given id, then reports success to the view as response code == 0,
     * tagged with pos.
     */
    @Override
    public void plusLike(int pos, long id) {
        // Drops the call while any comment like or unlike is pending, for example after a quick
        // double tap. A dropped call gets no callback, so the view should not wait for one.
        if (editingLike) {
            return;
        } else {
            editingLike = true;
        }
        mSubscription.add(model.plusLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setPlusLikeRet(pos, baseNordelinResponse.code == 0);
                        // The flag is cleared only after the view is told the result, so a new tap
                        // arriving during setPlusLikeRet is still ignored.
                        editingLike = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the flag is reset but setPlusLikeRet is not called,
                        // so the view receives no failure result for this request.
                        editingLike = false;
                    }
                }, mContext, true)));
    }

    /**
     * Mirror of plusLike. It uses the same editingLike flag, so a pending like also blocks an
     * unlike, and the reverse.
     */
    @Override
    public void minusLike(int pos, long id) {
        if (editingLike) {
            return;
        } else {
            editingLike = true;
        }
        mSubscription.add(model.minusLike(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setMinusLikeRet(pos, baseNordelinResponse.code == 0);
                        editingLike = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        editingLike = false;
                    }
                }, mContext, true)));
    }

    /**
     * Shows rtfString as HTML in two passes. The first is synchronous and shows the text without
     * an image getter. The second rebuilds the Spanned on the IO scheduler with images fetched
     * through GlideUtils, then replaces the text on the main thread.
     */
    @Override
    public void setRichText(TextView textView, String rtfString) {
        // Covers both null and "", clearing the view and starting no background work.
        if (TextUtils.isEmpty(rtfString)) {
            textView.setText("");
            return;
        }
        // Renders the text at once so the user is not shown an empty view while the images are
        // being fetched.
        textView.setText(Html.fromHtml(rtfString));
        // The whole second parse runs inside this OnSubscribe, so each image fetch in the
        // ImageGetter happens on the IO scheduler thread and not on the main thread.
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(Subscriber<? super Spanned> subscriber) {
                // Html calls the getter once for each img tag, passing its src as source. The null
                // third argument means no custom tag handler is used.
                Spanned spanned = Html.fromHtml(rtfString, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // mContext is the presenter's inherited context. The result can be null,
                        // in which case no resizing is attempted.
                        Drawable dt = GlideUtils.loadImageToDrawable(mContext, source);
                        if (dt != null) {
                            // Scales the image to the TextView's full width and keeps its aspect
                            // ratio. Multiplying before dividing keeps integer math from
                            // truncating: an 800x600 image in a 400 px wide view gets bounds
                            // 400x300. If the view has not been laid out yet, the image keeps its
                            // own size.
                            GlideUtils.fitToWidth(dt, textView.getWidth());
                        }
                        return dt;
                    }
                }, null);
                // Emits the finished Spanned once. onNext below then runs on the main thread, the
                // only thread that may touch the TextView.
                subscriber.onNext(spanned);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Spanned>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed parse or image fetch is only logged, so the text from the first
                        // pass stays in the view. String.valueOf avoids a null message argument.
                        Log.e("test", String.valueOf(e.getMessage()), e);
                    }

                    @Override
                    public void onNext(Spanned spanned) {
                        textView.setText(spanned);
                    }
                }));
    }

    /**
     * Likes a project as fromUid and reports response code == 0 to the view by pos. Overlapping
     * calls are guarded by editingLikeProject.
     */
    @Override
    public void plusLikeProject(int pos, long fromUid, long modelUid) {
        if (editingLikeProject) {
            return;
        } else {
            editingLikeProject = true;
        }
        mSubscription.add(model.plusLikeProject(fromUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setPlusLikeProjectRet(pos, baseNordelinResponse.code == 0);
                        editingLikeProject = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike comment likes, a network error here is reported to the view as a
                        // failure, so the view can roll back any change it made early.
                        mView.setPlusLikeProjectRet(pos, false);
                        editingLikeProject = false;
                    }
                }, mContext, true)));
    }

    /**
     * Mirror of plusLikeProject. It shares editingLikeProject, so a pending like blocks an unlike
     * of any project, not only the same one.
     */
    @Override
    public void minusLikeProject(int pos, long fromUid, long modelUid) {
        if (editingLikeProject) {
            return;
        } else {
            editingLikeProject = true;
        }
        mSubscription.add(model.minusLikeProject(fromUid, modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.setMinusLikeProjectRet(pos, baseNordelinResponse.code == 0);
                        editingLikeProject = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setMinusLikeProjectRet(pos, false);
                        editingLikeProject = false;
                    }
                }, mContext, true)));
    }

    /**
     * Follows uid. Failures and error responses both reach the view as false. There is no
     * pending-request guard, so every call sends a request.
     */
    @Override
    public void followTo(int pos, long uid) {
        mSubscription.add(model.followTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.followToRet(pos, baseNordelinResponse.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.followToRet(pos, false);
                    }
                }, mContext, true)));
    }

    /**
     * Mirror of followTo for unfollowing, with the same false-on-error reporting and no guard
     * against repeats.
     */
    @Override
    public void unFollowTo(int pos, long uid) {
        mSubscription.add(model.unFollowTo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.unFollowToRet(pos, baseNordelinResponse.code == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.unFollowToRet(pos, false);
                    }
                }, mContext, true)));
    }

    /**
     * Uploads a footmark for data's works uid as multipart form parts. When a cover file is given,
     * four values parsed from linkUrl are sent with it.
     */
    @Override
    public void addFootmark(File file, ModelFullScreenBean data, String linkUrl) {
        // A null data returns at once with no toast and no request, because worksUid below is read
        // from it.
        if(data == null) return;
        Map<String, RequestBody> map = new HashMap<>();
        // Stays null when there is no file, and the model then receives null for the cover part.
        MultipartBody.Part body = null;
        if(file != null) {
            // Parsed only when a file is present. In that case linkUrl must be non-null, because
            // String.split is called on it.
            String[] params = parseLinkUrl(linkUrl);
            // The file goes out under the form field "cover" and keeps its own file name.
            body = MultipartBody.Part.createFormData("cover", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            // Indices 0 to 3 of the parsed array map to cf, dx, dy and pn, the same order
            // parseLinkUrl fills them in.
            map.put("cf", RequestBody.create(MediaType.parse("text/plain"), params[0]));
            map.put("dx", RequestBody.create(MediaType.parse("text/plain"), params[1]));
            map.put("dy", RequestBody.create(MediaType.parse("text/plain"), params[2]));
            map.put("pn", RequestBody.create(MediaType.parse("text/plain"), params[3]));
        }
        // worksUid is sent with or without a cover, turned into text with String.valueOf.
        map.put("worksUid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(data.getUid())));
            model.addFootmark(body, map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                        @Override
                        public void onNext(BaseNordelinResponse baseNordelinResponse) {
                            // The toast uses the application context from SealsApplication, not
                            // mContext. The event lets any EventBus subscriber reload its footmark
                            // list.
                            Toast.makeText(SealsApplication.getInstance().getApplicationContext(),"收藏成功",Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new FootmaskRefreshEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the stack trace is printed, a failure toast is shown, and
                            // no event is posted.
                            e.printStackTrace();
                            Toast.makeText(SealsApplication.getInstance().getApplicationContext(),"收藏失败",Toast.LENGTH_SHORT).show();
                        }
                    }, mContext));


    }

    /**
     * Extracts the cf, dx, dy and pn values from an "&"-separated key=value string.
     * Values that are not present stay "0".
     */
    private String[] parseLinkUrl(String linkUrl) {
        String[] params = new String[4];
        // Any key not found in linkUrl keeps the default "0". For example, "dx=3" alone returns
        // {"0","3","0","0"}.
        Arrays.fill(params, "0");
        // Only "&" separates segments, so a leading "?" or URL path stays attached to the first
        // segment.
        String[] s = linkUrl.split("&");
        // Checks use contains, not an exact key match, and stop at the first hit in the order cf,
        // dx, dy, pn. A segment whose text holds "cf" anywhere is therefore read as cf. If the
        // same key appears twice, the later segment wins.
        for(String str : s) {
            if(str.contains("cf")) {
                // The value is everything after the last "=". "cf=1.5" gives "1.5", and "cf=a=b"
                // gives "b". A segment with no "=" gives lastIndexOf -1, so substring(0) returns
                // the whole segment, "cf".
                params[0] = str.substring(str.lastIndexOf("=") + 1);
            } else if(str.contains("dx")) {
                params[1] = str.substring(str.lastIndexOf("=") + 1);
            } else if(str.contains("dy")) {
                params[2] = str.substring(str.lastIndexOf("=") + 1);
            } else if(str.contains("pn")) {
                params[3] = str.substring(str.lastIndexOf("=") + 1);
            }
        }
        // For "cf=1.5&dx=10&dy=-4&pn=2" the result is {"1.5","10","-4","2"}.
        return params;
    }
}
