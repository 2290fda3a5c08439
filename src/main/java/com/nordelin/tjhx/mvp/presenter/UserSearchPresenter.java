/*
 * Runs the paged user search and the follow and unfollow actions for the search screen, each
 * request on an IO thread with results delivered to the view on the main thread. The follow calls
 * pass the list position back so the view can update that row, and they do not read the response
 * body.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.UserSearchContract;
import com.nordelin.tjhx.mvp.model.UserSearchModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserSearchPresenter extends BasePrensenterImpl<UserSearchContract.View> implements UserSearchContract.Presenter {
    private UserSearchModel model = new UserSearchModel();
    public UserSearchPresenter(UserSearchContract.View view) {
        super(view);
    }

    /**
     * Passes the keyword and paging values straight to the model; the view gets the page's list
     * plus isLastPage to decide whether more pages can be loaded.
     */
    @Override
    public void getUsers(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.searchUsers(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>(){
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> listBaseNordelinResponse) {
                        // A response without data is dropped without telling the view.
                        if (listBaseNordelinResponse.data != null){
                            mView.setUsers(listBaseNordelinResponse.data.list, listBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.getError(throwable);
                    }
                },mContext)));
    }

    /**
     * position is only carried through to followToRet, while followUid names the user on the
     * server; for example, following the user in row 3 ends in followToRet(3).
     */
    @Override
    public void followTo(int position,long followUid) {
        mSubscription.add(model.followTo(followUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse base) {

                        mView.followToRet(position);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }

    /**
     * Mirrors followTo: the row position is handed back through unFollowToRet once the server
     * answers.
     */
    @Override
    public void unFollowTo(int position,long followUid) {
        mSubscription.add(model.unFollowTo(followUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse base) {
                        mView.unFollowToRet(position);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                },mContext)));
    }
}
