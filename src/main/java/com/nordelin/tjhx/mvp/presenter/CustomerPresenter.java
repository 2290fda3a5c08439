/*
 * Loads pages of team members through CustomerModel, either first-level subordinates or
 * second-level ones under a parent id. Both requests run on the io scheduler and are observed on
 * the main thread, and their errors go to the view's getError. Both also deliver to the same
 * setSubordinates callback with the page's list and its isLastPage flag, so the view must track
 * which level it asked for.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.TeamMemberBean;
import com.nordelin.tjhx.mvp.contract.CustomerContract;
import com.nordelin.tjhx.mvp.model.CustomerModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerPresenter extends BasePrensenterImpl<CustomerContract.View> implements CustomerContract.Presenter {

    private CustomerModel model;

    public CustomerPresenter(CustomerContract.View view) {
        super(view);
        model = new CustomerModel();
    }

    @Override
    public void getFirstSubordinates(String keyword, int pageNum, int pageSize) {
        // The presenter keeps no page counter; the caller supplies pageNum and pageSize on every
        // call, and keyword filters the list.
        mSubscription.add(model.getFirstSubordinates(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TeamMemberBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TeamMemberBean>> response) {
                        // A response with null data triggers no callback, so the view receives
                        // neither a list nor a last-page flag for that page.
                        if (response.data != null)
                            mView.setSubordinates(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getSecondSubordinates(String keyword, String parentId, int pageNum, int pageSize) {
        // parentId, a string, selects the member whose subordinates are listed.
        mSubscription.add(model.getSecondSubordinates(keyword, parentId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TeamMemberBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TeamMemberBean>> response) {
                        if (response.data != null)
                            mView.setSubordinates(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
