/*
 * Drives the market screen with two requests through ProjectMarketModel: a paged project search
 * and a hot-tag list. Work runs on an io thread and the view is called on the main thread. No
 * paging state is kept here. The caller supplies pageNum and pageSize on each call and learns from
 * isLastPage whether another page exists.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.mvp.contract.ProjectMarketContract;
import com.nordelin.tjhx.mvp.model.ProjectMarketModel;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectMarketPresenter extends BasePrensenterImpl<ProjectMarketContract.View> implements ProjectMarketContract.Presenter {
    private ProjectMarketModel model;
    public ProjectMarketPresenter(ProjectMarketContract.View mView) {
        super(mView);
        model = new ProjectMarketModel();
    }

    @Override
    public void getProjects(String keywords, String category, String modelTags, String sort, String order, int pageNum, int pageSize) {
        // All seven filters go to searchMarketProject as given. On success the view receives the
        // page's list together with its isLastPage flag. Unlike the other requests in these
        // presenters, a failure here reaches the view through getError.
        mSubscription.add(model.searchMarketProject(keywords, category, modelTags, sort, order, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<ProjectMarketBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ProjectMarketBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ProjectMarketBean>> o) {
                        if (o.data != null){
                            mView.setProjects(o.data.list,o.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                },mContext))
        );
    }

    @Override
    public void getHotTopTags() {
        // ToolUtils.showLodaing is called on the calling thread before the request is built and
        // subscribed.
        ToolUtils.showLodaing(mContext);
        mSubscription.add(model.getMixedCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<CategoryEntity>>>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> o) {
                        // Null data produces no setHotTopTags call.
                        if (o.data != null){
                            mView.setHotTopTags(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
