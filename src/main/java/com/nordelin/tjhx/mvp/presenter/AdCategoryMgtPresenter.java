/*
 * Loads the user's ad categories page by page, switches a category on or off line, and uploads a
 * category picture, each through AdCategoryMgtModel. Every request runs on an io thread, its
 * result arrives on the main thread, and the subscription goes into mSubscription from the base
 * presenter. Only the list call reports errors, through mView.getError; the other two listeners
 * leave the view untouched when a request fails.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.AdCategoryMgtContract;
import com.nordelin.tjhx.mvp.model.AdCategoryMgtModel;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdCategoryMgtPresenter extends BasePrensenterImpl<AdCategoryMgtContract.View> implements AdCategoryMgtContract.Presenter{

    private AdCategoryMgtModel model;

    public AdCategoryMgtPresenter(AdCategoryMgtContract.View mView) {
        super(mView);
        model = new AdCategoryMgtModel();
    }

    @Override
    public void getMyAdCategories(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.getMyAdCategories(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<AdCategoryBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdCategoryBean>> baseNordelinResponse) {
                        // The view gets the page items and isLastPage only when data is non-null;
                        // with null data neither getMyAdCategoriesRet nor getError is called.
                        if(baseNordelinResponse.data!=null){
                            mView.getMyAdCategoriesRet(baseNordelinResponse.data.list,baseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                },mContext)));
    }

    @Override
    public void onOffLineAdCategory(int pos, long categoryId, boolean effective) {
        // Reuses editAdCategory with every field null except categoryId and effective in the ninth
        // slot. For example, onOffLineAdCategory(3, 42, false) sends editAdCategory(42, seven
        // nulls, false, null, null) and on success calls onOffLineAdCategoryRet(3, false); pos is
        // never sent and is only echoed back to the view.
        mSubscription.add(model.editAdCategory(categoryId,null,null,null,null,null,null,null,
                effective,null,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.onOffLineAdCategoryRet(pos,effective);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }

    @Override
    public void editAdCategoryPic(long categoryId, File file) {
        // Wraps the file as the form part named "file", carrying file.getName() as the file name;
        // the OkHttp body reads the file when the request is written, not here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        mSubscription.add(model.editAdCategoryPic(categoryId,part)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.editAdCategoryPicRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },mContext)));
    }
}
