/*
 * Loads one page of the team member's list through TujingxiuModel and passes that page's items and
 * last-page flag to the view. The request runs on the IO scheduler and reports on the main thread,
 * with the Subscription kept in the inherited mSubscription. Failures go to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TujingxiuBean;
import com.nordelin.tjhx.mvp.contract.TujingxiuContract;
import com.nordelin.tjhx.mvp.model.TujingxiuModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TujingxiuPresenter extends BasePrensenterImpl<TujingxiuContract.View> implements TujingxiuContract.Presenter{

    private TujingxiuModel model;

    public TujingxiuPresenter(TujingxiuContract.View mView) {
        super(mView);
        model = new TujingxiuModel();
    }

    @Override
    public void getTujingxiuList(long subordinateId, int pageNum, int pageSize) {
        mSubscription.add(model.getTujingxiuList(subordinateId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new NordelinSubscriber<>(
                                new NordelinNetListener<BaseNordelinResponse<Pagelist<TujingxiuBean>>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        mView.getError(e);
                                    }

                                    @Override
                                    public void onNext(BaseNordelinResponse<Pagelist<TujingxiuBean>> response) {
                                        if (response.data != null) {
                                            // list and isLastPage are read from the same Pagelist,
                                            // so the flag describes the very list it arrives with;
                                            // null data leaves the view untouched.
                                            mView.setTujingxiuList(response.data.list, response.data.isLastPage);
                                        }
                                    }
                                }, mContext
                        ))
        );
    }
}
