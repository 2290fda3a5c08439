/*
 * Loads, page by page, the users the current user follows, and sends follow or unfollow requests
 * for a given user. Every method builds its request through MyFollowsModel, subscribes on the
 * RxJava io scheduler and observes on the Android main thread, so the view is updated on the UI
 * thread. Each subscription is kept in the inherited mSubscription. Only successful replies reach
 * the view, and the follow and unfollow results return just the row position the caller supplied.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MyFollowsContract;
import com.nordelin.tjhx.mvp.model.MyFollowsModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowsPresenter extends BasePrensenterImpl<MyFollowsContract.View> implements MyFollowsContract.Presenter {

    private MyFollowsModel model = new MyFollowsModel();

    public MyFollowsPresenter(MyFollowsContract.View view) {
        super(view);
    }

    @Override
    public void getFollows(String keyword, int pageNum, int pageSize) {
        // The paging fields pass straight through. The view gets the page's list together with
        // isLastPage, for example isLastPage true on the final page so it can stop asking for
        // more.
        mSubscription.add(model.getFollows(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> followBeanPagelistBaseNordelinResponse) {
                        // Null data is skipped silently rather than treated as an empty page or an
                        // error.
                        if (followBeanPagelistBaseNordelinResponse.data != null) {
                            mView.setFollows(followBeanPagelistBaseNordelinResponse.data.list,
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
        // userId selects whom to unfollow. position only travels back to unFollowToRet and is not
        // validated, so it must still index the same row when the reply arrives.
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
