/*
 * Serves a poster screen. It loads poster categories and pages of posters within a category, and
 * it fetches generated poster content in three variants: mini, H5 and current H5. Each method
 * sends one model request on an IO thread, skips responses with null data and delivers the rest to
 * a matching view callback on the Android main thread. Only the paged poster list reports errors
 * to the view. getCurH5Poster alone converts its String payload to bytes before handing it over.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;
import com.nordelin.tjhx.mvp.contract.PostersContract;
import com.nordelin.tjhx.mvp.model.PostersModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostersPresenter extends BasePrensenterImpl<PostersContract.View> implements PostersContract.Presenter {
    /**
     * Built once in the constructor and shared by all six requests. The presenter keeps no paging
     * or poster state.
     */
    private PostersModel model;

    public PostersPresenter(PostersContract.View view){
        super(view);
        model = new PostersModel();
    }

    @Override
    public void getPosterCategories() {
        // Takes no arguments. The full category list goes to getPosterCategoriesRet when it is
        // non-null.
        mSubscription.add(model
                .getPosterCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<PosterCategoryBean>>>(new NordelinNetListener<BaseNordelinResponse<List<PosterCategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PosterCategoryBean>> bean) {
                        if(bean.data != null){
                            mView.getPosterCategoriesRet(bean.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getPostersByCategory(long categoryID,String keyword, int pageNum, int pageSize) {
        // Both categoryID and keyword go to the model, together with the page position.
        mSubscription.add(model
                .getPostersByCategory(categoryID,keyword,pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<PosterBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PosterBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PosterBean>> bean) {
                        if(bean.data != null){
                            // Only the page's list and isLastPage reach the view, so the caller
                            // tracks pageNum for the next request.
                            mView.getPostersByCategoryRet(bean.data.list,bean.data.isLastPage);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // This is the only handler in the class that forwards its error to the
                        // view.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMiniPoster(long userId, String type, String appId, String path, long posterId) {
        // type, appId and path are forwarded unchanged, and the String result is handed to
        // getMiniPosterRet without being read or parsed here.
        mSubscription.add(model
                .getMiniPoster(userId, type, appId, path, posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<String>>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> bean) {
                        if(bean.data != null){
                            mView.getMiniPosterRet(bean.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
    @Override
    public void getH5Poster(long userId, String type,String path,long posterId) {
        // Same shape as getMiniPoster without appId. The String result goes to getH5PosterRet
        // untouched.
        mSubscription.add(model
                .getH5Poster(userId, type,path,posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<String>>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> bean) {
                        if(bean.data != null){
                            mView.getH5PosterRet(bean.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getCurH5Poster(String path, long posterId) {
        // Unlike getH5Poster, the result here is turned into a byte array before it reaches the
        // view.
        mSubscription.add(model
                .getCurH5Poster(path, posterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<String>>(new NordelinNetListener<BaseNordelinResponse<String>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<String> bean) {
                        if(bean.data != null){
                            // Recover the raw bytes carried in the response string
                            mView.getCurH5PosterRet(bean.data.getBytes(StandardCharsets.ISO_8859_1));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
