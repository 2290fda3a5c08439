/*
 * Loads project listings and category tags for the home screen, and reports two user actions, ad
 * clicks and footmarks, to the server. Each method asks HomeProjectsModel for an Rx Observable and
 * runs it on the io scheduler. Calls whose results reach the UI switch back to the Android main
 * thread, where a NordelinSubscriber hands the reply to a listener. The listeners unwrap the
 * response's data field and call back into the view, and a null data field produces no view
 * callback at all.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.widget.Toast;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.event.FootmaskRefreshEvent;
import com.nordelin.tjhx.mvp.contract.HomeProjectsContract;
import com.nordelin.tjhx.mvp.model.HomeProjectsModel;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeProjectsPresenter extends BasePrensenterImpl<HomeProjectsContract.View> implements HomeProjectsContract.Presenter{
    /**
     * A single model instance, created in the constructor and shared by all the request methods
     * below.
     */
    private HomeProjectsModel model;

    public HomeProjectsPresenter(HomeProjectsContract.View mView) {
        super(mView);
        model = new HomeProjectsModel();
    }

    @Override
    public void getHotTopTags() {
        // Shows a loading indicator on mContext before the tag request starts; only this method in
        // the class does so.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.getMixedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> listBaseNordelinResponse) {
                        // Tags reach the view only when data is present; a reply with null data
                        // produces no callback.
                        if (listBaseNordelinResponse.data != null) {
                            mView.setHotTopTags(listBaseNordelinResponse.data);
                        }
                    }

                    // Errors are dropped without informing the view, unlike the project requests,
                    // which forward them to getError.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }

    @Override
    public void getRecommendsProject(String keyword, String remoteLngLat, long randSeed, int pageNum, int pageSize) {
        mSubscription.add(model.getRecommendsProject(keyword, remoteLngLat, randSeed, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectShowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectShowBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            // Only the page's list and its isLastPage flag are handed on; other
                            // Pagelist fields, such as total, are ignored here.
                            mView.setProjects(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void getProjects(String autoKeyword, int pageNum, int pageSize, String adCode, String remoteLngLat, String tags, boolean sortByPv) {
        // Convenience overload that forwards to the category-aware version with categoryId set to
        // null.
        getProjects(autoKeyword, null, pageNum, pageSize, adCode, remoteLngLat, tags, sortByPv);
    }

    @Override
    public void getProjects(String autoKeyword, Integer categoryId, int pageNum, int pageSize, String adCode, String remoteLngLat, String tags, boolean sortByPv) {
        // A null adCode is sent as an empty string. Every other argument goes through as given.
        mSubscription.add(model.getProjects(autoKeyword, categoryId, pageNum, pageSize, adCode == null ? "" : adCode, remoteLngLat, tags, sortByPv)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                   @Override
                   public void onNext(BaseNordelinResponse<SearchProjectsBean> searchProjectsBeanBaseNordelinResponse) {
                       if (searchProjectsBeanBaseNordelinResponse.data != null) {
                           // SearchProjectsBean carries list and isLastPage just as Pagelist does,
                           // so searched and recommended projects reach the view through the same
                           // setProjects callback.
                           mView.setProjects(searchProjectsBeanBaseNordelinResponse.data.list,searchProjectsBeanBaseNordelinResponse.data.isLastPage);
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       mView.getError(e);
                   }
               }, mContext))
        );
    }

    @Override
    public void getNearProjects(String keyword, Integer categoryId, int pageNum, int pageSize, Double maxMeters, String remoteLngLat, String tags) {
        // The model's first parameter is always passed as null here, and maxMeters, a boxed
        // Double, may itself be null; both are forwarded as they are.
        mSubscription.add(model.getNearProjects(null, keyword, categoryId, pageNum, pageSize, maxMeters, remoteLngLat, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> searchProjectsBeanBaseNordelinResponse) {
                        if (searchProjectsBeanBaseNordelinResponse.data != null) {
                            mView.setProjects(searchProjectsBeanBaseNordelinResponse.data.list,searchProjectsBeanBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void reportAdClickWorks(long worksUid) {
        // The reply is discarded and errors are only printed, so no UI is touched and both
        // subscribe and observe stay on the io scheduler. The first model argument is null.
        mSubscription.add(model.reportAdClickWorks(null, worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> { }, Throwable::printStackTrace)
        );
    }

    @Override
    public void addFootmarkByWorksUid(long subordinateUid, long worksUid) {
        // worksUid is sent as a plain-text request body, so 42 becomes the body "42";
        // subordinateUid is passed as a separate argument.
        model.addFootmarkByWorksUid(subordinateUid, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(worksUid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The success toast uses the application instance as its context rather
                        // than mContext.
                        Toast.makeText(SealsApplication.getInstance(), "带货成功", Toast.LENGTH_SHORT).show();
                        // A subordinateUid of -1 shows the toast but posts no
                        // FootmaskRefreshEvent; for example, 7 posts the event and -1 does not.
                        if (subordinateUid != -1) {
                            EventBus.getDefault().post(new FootmaskRefreshEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the stack trace is printed and a failure toast is shown; the
                        // view itself is not notified.
                        e.printStackTrace();
                        Toast.makeText(SealsApplication.getInstance(), "带货失败", Toast.LENGTH_SHORT).show();
                    }
                }, mContext));
    }
}
