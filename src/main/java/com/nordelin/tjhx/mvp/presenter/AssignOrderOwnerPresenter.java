/*
 * Searches for takers an order can be assigned to and hands the resulting list to the view. The
 * request runs on an io() thread and reports on the main thread. Success and failure both end in
 * getAvailableTakersRet, so that method is the view's single result path for this search.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.TakerBean;
import com.nordelin.tjhx.mvp.contract.AssignOrderOwnerContract;
import com.nordelin.tjhx.mvp.model.AssignOrderOwnerModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignOrderOwnerPresenter extends BasePrensenterImpl<AssignOrderOwnerContract.View> implements AssignOrderOwnerContract.Presenter {
    private AssignOrderOwnerModel model = new AssignOrderOwnerModel();

    public AssignOrderOwnerPresenter(AssignOrderOwnerContract.View mView) {
        super(mView);
    }

    /**
     * Loads takers matching keyword. No page size is sent with this request.
     */
    @Override
    public void getAvailableTakers(String keyword) {
        mSubscription.add(model.getAvailableTakers(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<TakerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<TakerBean>> response) {
                        // data is not null-checked here, so a reply without data reaches the view
                        // as null. That is the same value a failure produces, so the view cannot
                        // tell the two cases apart from the argument.
                        mView.getAvailableTakersRet(response.data);
                    }

                    // Failures are passed to the view as a null list.
                    @Override
                    public void onError(Throwable e) {
                        mView.getAvailableTakersRet(null);
                    }

                }, mContext)));
    }
}
