/*
 * Serves the tag editing screen through one ProjectEditTags2Model. It fetches categories, the tags
 * within a category, a model's current tags and a works' categories, and it saves a model's tags.
 * Each method runs the model's Observable on an io thread, switches to the Android main thread,
 * and hands the response to the matching View callback. The list-returning calls pass data on only
 * when it is non-null, while saveTags reports completion with no payload. Three of the five calls
 * also forward an isBossAccount flag to the model.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditTags2Contract;
import com.nordelin.tjhx.mvp.model.ProjectEditTags2Model;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditTags2Presenter extends BasePrensenterImpl<ProjectEditTags2Contract.View> implements ProjectEditTags2Contract.Presenter {

    /**
     * A single model instance, created in the constructor and reused by every request.
     */
    private ProjectEditTags2Model model;

    public ProjectEditTags2Presenter(ProjectEditTags2Contract.View mView){
        super(mView);
        model = new ProjectEditTags2Model();
    }

    @Override
    public void getCategories() {
        // Null data is dropped, so getCategoriesRet is called only with an actual list, which may
        // still be empty.
        mSubscription.add(model.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<CategoryEntity>>>(new NordelinNetListener<BaseNordelinResponse<List<CategoryEntity>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryEntity>> o) {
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
        // The listener captures categoryId and passes it back with the tags, so the view can match
        // each reply to its request. For example, if "a" and then "b" are requested and b's reply
        // arrives first, the view receives ("b", tags) first.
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

    @Override
    public void getModelTags(long modelId, boolean isBossAccount) {
        // isBossAccount goes to the model only. getModelTagsRet does not receive it.
        mSubscription.add(model.getModelTags(modelId,isBossAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<String>>>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> o) {
                        // Null data gives no callback, so the view keeps the tags it showed
                        // before.
                        if (o.data != null){
                            mView.getModelTagsRet(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void saveTags(long modelId, String tags, boolean isBossAccount) {
        // isBossAccount is forwarded unchanged. saveTagsRet fires on any onNext, without looking at
        // the response.
        mSubscription.add(model.saveTags(modelId,tags,isBossAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse o) {
                        mView.saveTagsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }

    @Override
    public void getWorksCategories(long worksId, boolean isBossAccount) {
        // isBossAccount is forwarded unchanged. The view gets only the category list, and only when
        // it is non-null.
        mSubscription.add(model.getWorksCategories(worksId,isBossAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<CategoryBean>>>(new NordelinNetListener<BaseNordelinResponse<List<CategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryBean>> o) {
                        if (o.data != null){
                            mView.getWorksCategoriesRet(o.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext))
        );
    }
}
