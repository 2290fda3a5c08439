/*
 * Fetches the list of promotion instructions from PromotionInstructionsModel on the io scheduler
 * and passes it to the view on the Android main thread. The request's subscription is added to
 * mSubscription from the base class, and its result is reported through
 * getPromotionInstructionsRet.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.mvp.contract.PromotionInstructionsContract;
import com.nordelin.tjhx.mvp.model.PromotionInstructionsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PromotionInstructionsPresenter extends BasePrensenterImpl<PromotionInstructionsContract.View> implements PromotionInstructionsContract.Presenter {

    private PromotionInstructionsModel model = new PromotionInstructionsModel();

    public PromotionInstructionsPresenter(PromotionInstructionsContract.View mView) {
        super(mView);
    }

    @Override
    public void getPromotionInstructions() {
        mSubscription.add(model.getPromotionInstructions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<SpaceInstructionBean>>>(new NordelinNetListener<BaseNordelinResponse<List<SpaceInstructionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<SpaceInstructionBean>> response) {
                        // A null data body calls nothing, while an empty list still reaches the
                        // view.
                        if (response.data != null)
                            mView.getPromotionInstructionsRet(response.data);
                    }

                    // Failures are swallowed, so the view gets no callback and keeps whatever it
                    // showed before.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
