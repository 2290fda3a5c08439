/*
 * Lists staff page by page, deletes staff by phone, and grants or revokes a single permission for
 * a staff member through ClerkMgtModel. Listing follows the same paging pattern as the income
 * lists, delivering the list and isLastPage to getStaffsRet. The two permission methods do not
 * call the view on success. Instead they set the checked state of both the passed StaffPermBean
 * and its Switch, so the caller must pass the bean and switch that belong to the same row.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.widget.Switch;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.bean.callback.StaffPermBean;
import com.nordelin.tjhx.mvp.contract.ClerkMgtContract;
import com.nordelin.tjhx.mvp.model.ClerkMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClerkMgtPresenter extends BasePrensenterImpl<ClerkMgtContract.View> implements ClerkMgtContract.Presenter {

    private ClerkMgtModel model = new ClerkMgtModel();

    public ClerkMgtPresenter(ClerkMgtContract.View view) {
        super(view);
    }

    @Override
    public void getStaffs(String keyword, int pageNum, int pageSize) {
        // The keyword, pageNum and pageSize go to the model unchanged. For example, getStaffs with
        // keyword "", page 1 and size 10 asks for the first ten entries that match the empty
        // keyword.
        mSubscription.add(model.getStaffs(keyword, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<StaffBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<StaffBean>> baseLzyResponse) {
                        // The view is skipped when data is null, leaving the current staff list
                        // and paging flag untouched.
                        if (baseLzyResponse.data != null)
                            mView.getStaffsRet(baseLzyResponse.data.list, baseLzyResponse.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteStaffs(String... phones) {
        // The phones array is passed unchanged; the view only learns that the call finished and
        // must refresh its list itself.
        mSubscription.add(model.deleteStaffs(phones).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.deleteStaffsRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void authorizeStaffSpecificOne(StaffPermBean staffPerm, Switch sw, long staffUid, long permId) {
        // Both the bean and the Switch are set to true only after the server accepts the grant. On
        // failure neither is changed and the error goes to getError. Setting the Switch here
        // relies on observeOn(mainThread), because Android views must be changed on the UI thread.
        mSubscription.add(model.authorizeStaffSpecificOne(staffUid, permId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        staffPerm.setChecked(true);
                        sw.setChecked(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void unauthorizeStaffSpecificOne(StaffPermBean staffPerm, Switch sw, long staffUid, long permId) {
        // Mirrors the grant method: on success both the bean and the Switch are set to false, and
        // on failure both stay as they were.
        mSubscription.add(model.unauthorizeStaffSpecificOne(staffUid, permId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        staffPerm.setChecked(false);
                        sw.setChecked(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
