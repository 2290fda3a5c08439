/*
 * Loads decoration data through DecorationMgtModel. getDecorationCategory turns the full category
 * list into a response holding one CategoryEntity, and getTagsByCategory fetches the tag strings
 * for one category. Both do their model work, and the map step, on the io scheduler and deliver to
 * the view on the main thread. Each subscription is kept in mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.DecorationMgtContract;
import com.nordelin.tjhx.mvp.model.DecorationMgtModel;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.NordelinCategories;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DecorationMgtPresenter extends BasePrensenterImpl<DecorationMgtContract.View> implements DecorationMgtContract.Presenter {

    private DecorationMgtModel model = new DecorationMgtModel();
    public DecorationMgtPresenter(DecorationMgtContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDecorationCategory() {
        // map sits upstream of observeOn, so the list scan runs on the io thread rather than the
        // main thread.
        mSubscription.add(model.getCategories().map(new Func1<BaseNordelinResponse<List<CategoryEntity>>, BaseNordelinResponse<CategoryEntity>>() {
                    @Override
                    public BaseNordelinResponse<CategoryEntity> call(BaseNordelinResponse<List<CategoryEntity>> listBaseNordelinResponse) {
                        // A new single-item response is built, and code, msg, message and
                        // totalSize are copied over so the NordelinSubscriber downstream sees the
                        // same status as the list response.
                        BaseNordelinResponse<CategoryEntity> response = new BaseNordelinResponse<>();
                        response.code = listBaseNordelinResponse.code;
                        response.msg = listBaseNordelinResponse.msg;
                        response.message = listBaseNordelinResponse.message;
                        response.totalSize = listBaseNordelinResponse.totalSize;
                        // keep only the category with id 20 (the last one if repeated)
                        if (listBaseNordelinResponse.data != null && listBaseNordelinResponse.data.size() > 0) {
                            // Every item is checked and the loop has no break, so a later match
                            // overwrites an earlier one. For a list A, B, C where B and C both
                            // match, data ends up as C.
                            for (CategoryEntity decoration : listBaseNordelinResponse.data) {
                                if (decoration.getId() == NordelinCategories.DECORATION)
                                    response.data = decoration;
                            }
                        }
                        // data stays null when the list is null, empty or has no matching id, and
                        // onNext then skips the view.
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<CategoryEntity>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<CategoryEntity> response) {
                        if (response.data != null) mView.getDecorationCategoryRet(response.data);
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getTagsByCategory(String category) {
        // category is captured by the listener and passed back with the tags, so the view can tell
        // which category each reply belongs to when several requests are in flight.
        mSubscription.add(model.getTagsByCategory(category).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<String>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<String>> response) {
                        if (response.data != null) mView.getTagsByCategoryRet(category, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

}
