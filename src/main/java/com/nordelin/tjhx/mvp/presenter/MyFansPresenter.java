/*
 * Loads the user's fans a page at a time and follows or unfollows individual users, passing
 * results to the bound view. Each method gets an observable request from MyFansModel and runs it
 * on the RxJava io scheduler. It then switches delivery to the Android main thread so view methods
 * run on the UI thread, and adds the subscription to the inherited mSubscription. Successes call a
 * matching view method, and follow and unfollow replies carry back only the list position the
 * caller gave.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MyFansContract;
import com.nordelin.tjhx.mvp.model.MyFansModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFansPresenter extends BasePrensenterImpl<MyFansContract.View> implements MyFansContract.Presenter {

    private MyFansModel model = new MyFansModel();

    public MyFansPresenter(MyFansContract.View view) {
        super(view);
    }

    @Override
    public void getFans(String keyword, int pageNum, int pageSize) {
        // keyword, pageNum and pageSize go to the model unchanged. Paging, such as asking for
        // pageNum 2 after the first page, is left to the caller, which learns from isLastPage when
        // to stop.
        mSubscription.add(model.getFans(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> followBeanPagelistBaseNordelinResponse) {
                        // A response whose data is null is dropped without any view call, unlike a
                        // failure, which reaches getError.
                        if (followBeanPagelistBaseNordelinResponse.data != null) {
                            mView.setFans(followBeanPagelistBaseNordelinResponse.data.list,
                                    followBeanPagelistBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    // On failure the view's getError ends a pending load-more.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void followTo(final int position, long userId) {
        // position is not sent to the server. It is captured so the reply can name the row to
        // update, and it is not checked against the list, so it must still index the same row when
        // the reply arrives.
        mSubscription.add(model.followTo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.followToRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void unFollowTo(int position, long userId) {
        mSubscription.add(model.unFollowTo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.unFollowToRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
