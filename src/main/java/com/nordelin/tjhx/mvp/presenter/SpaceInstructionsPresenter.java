/*
 * Drives a two-level listing: first it loads the instruction categories, then it loads pages of
 * instructions for one category id. Both requests come from SpaceInstructionsModel, run on the IO
 * scheduler, report on the Android main thread, and are added to the inherited mSubscription. The
 * presenter keeps no selection or page state, so every getSpaceInstructions call must carry the
 * chosen categoryId and the page number to load.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;
import com.nordelin.tjhx.mvp.contract.SpaceInstructionsContract;
import com.nordelin.tjhx.mvp.model.SpaceInstructionsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceInstructionsPresenter extends BasePrensenterImpl<SpaceInstructionsContract.View> implements SpaceInstructionsContract.Presenter{

    private SpaceInstructionsModel model = new SpaceInstructionsModel();

    public SpaceInstructionsPresenter(SpaceInstructionsContract.View view) {
        super(view);
    }

    @Override
    public void getSpaceInstructionCategories() {
        mSubscription.add(
                model.getSpaceInstructionCategories()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<SpaceInstructionCategoryBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<SpaceInstructionCategoryBean>> baseNordelinResponse) {
                                // Only non-null data reaches the view; an empty list is still
                                // passed on.
                                if (baseNordelinResponse.data != null) {
                                    mView.getSpaceInstructionCategoriesRet(baseNordelinResponse.data);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );
    }

    @Override
    public void getSpaceInstructions(long categoryId, int pageNum, int pageSize) {
        mSubscription.add(
                model.getSpaceInstructions(categoryId, pageNum, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SpaceInstructionBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<Pagelist<SpaceInstructionBean>> baseNordelinResponse) {
                                if (baseNordelinResponse.data != null) {
                                    // The page items and isLastPage go to the view in the same
                                    // call.
                                    mView.getSpaceInstructionsRet(baseNordelinResponse.data.list, baseNordelinResponse.data.isLastPage);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
