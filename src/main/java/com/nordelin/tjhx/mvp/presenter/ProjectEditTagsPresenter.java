/*
 * Loads the category list and the tags of one category through ProjectEditTagsModel. These are the
 * same two lookups as the first two calls of ProjectEditTags2Presenter, but they use their own
 * model and contract. Each request runs on an io thread, and the view is called on the Android
 * main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjhx.mvp.model.ProjectEditTagsModel;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditTagsPresenter extends BasePrensenterImpl<ProjectEditTagsContract.View> implements ProjectEditTagsContract.Presenter {

    /**
     * Created in the constructor and used by both requests.
     */
    private ProjectEditTagsModel model;

    public ProjectEditTagsPresenter(ProjectEditTagsContract.View mView){
        super(mView);
        model = new ProjectEditTagsModel();
    }

    @Override
    public void getCategories() {
        mSubscription.add(model.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<CategoryEntity>>>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> o) {
                        // The view is called only when data is non-null, so a null reply leaves
                        // the category list as it was.
                        if (o.data != null){
                            mView.getCategoriesRet(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void getTagsByCategory(String categoryId) {
        // categoryId is captured and passed back with the result, so the view can tell which
        // category a reply belongs to when several lookups overlap.
        mSubscription.add(model.getTagsByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<String>>>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> o) {
                        if (o.data != null){
                            mView.getTagsByCategoryRet(categoryId,o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
