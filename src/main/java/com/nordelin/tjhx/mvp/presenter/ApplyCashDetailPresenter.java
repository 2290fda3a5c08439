/*
 * Loads the apply-cash detail for the view: getApplyCashDetail takes no input, asks the model for
 * the detail on the io scheduler, and returns the ApplyCashDetailBean or the error to the view on
 * the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.ApplyCashDetailBean;
import com.nordelin.tjhx.mvp.contract.ApplyCashDetailContract;
import com.nordelin.tjhx.mvp.model.ApplyCashDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyCashDetailPresenter extends BasePrensenterImpl<ApplyCashDetailContract.View> implements ApplyCashDetailContract.Presenter {

    ApplyCashDetailModel model = new ApplyCashDetailModel();

    public ApplyCashDetailPresenter(ApplyCashDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void getApplyCashDetail(){
        // subscribeOn keeps the model's work off the main thread, and observeOn moves both
        // callbacks back onto it. Without observeOn the view would be called from a background
        // thread, where Android forbids touching widgets.
        mSubscription.add(model.getApplyCashDetail().subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SealsSubscriber(new SealsListener <ApplyCashDetailBean>() {
                       @Override
                       public void onNext(ApplyCashDetailBean bean) {
                           mView.setApplyCashDetail(bean);
                       }

                       // Failures go to the same getError used by the view's other requests.
                       @Override
                       public void onError(Throwable e) {
                           mView.getError(e);
                       }
                   }, mContext, "")));
    }
}
