/*
 * Looks up staff by keyword and adds staff by phone number through ClerkAddModel. Each request
 * runs on the io scheduler and reports back on the main thread, to searchStaffRet with the found
 * bean or to addStaffsRet with no payload.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.mvp.contract.ClerkAddContract;
import com.nordelin.tjhx.mvp.model.ClerkAddModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClerkAddPresenter extends BasePrensenterImpl<ClerkAddContract.View> implements ClerkAddContract.Presenter {

    private ClerkAddModel model = new ClerkAddModel();

    public ClerkAddPresenter(ClerkAddContract.View view) {
        super(view);
    }

    @Override
    public void searchStaff(String keyword) {
        mSubscription.add(model.searchStaff(keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<StaffBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<StaffBean> baseLzyResponse) {
                        // The data is forwarded without a null check, so searchStaffRet must
                        // handle a search that returned no data.
                        mView.searchStaffRet(baseLzyResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void addStaffs(String... phones) {
        // The varargs arrive as a String array and are handed to the model unchanged. A call with
        // no phones passes an empty array rather than null.
        mSubscription.add(model.addStaffs(phones).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.addStaffsRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
