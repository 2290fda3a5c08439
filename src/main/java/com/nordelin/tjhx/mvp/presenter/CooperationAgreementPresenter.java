/*
 * Sends a commission protocol, a picture URL plus a rate, to the server through
 * CooperationAgreementModel, either for the signed-in account or for a given customer id. Each
 * request is subscribed on RxJava's io scheduler, its result is observed on the Android main
 * thread, and its subscription is added to the inherited mSubscription. Both methods report
 * success through the same view callback, uploadCommissionProtocolRet, so the view cannot tell
 * from the callback which of the two uploads finished.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.CooperationAgreementContract;
import com.nordelin.tjhx.mvp.model.CooperationAgreementModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CooperationAgreementPresenter extends BasePrensenterImpl<CooperationAgreementContract.View> implements CooperationAgreementContract.Presenter {
    /**
     * Created once in the constructor and reused by both upload methods.
     */
    private CooperationAgreementModel model;

    public CooperationAgreementPresenter(CooperationAgreementContract.View view) {
        super(view);
        model = new CooperationAgreementModel();
    }

    @Override
    public void uploadCommissionProtocol(final String picUrl, double rate) {
        // picUrl is final so the anonymous listener can capture it; the view gets back the
        // caller's URL, not anything read from the response, whose body is ignored.
        mSubscription.add(model.uploadCommissionProtocol(picUrl, rate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse value) {
                        mView.uploadCommissionProtocolRet(picUrl);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void uploadCommissionProtocolCustomer(long userId, final String picUrl, double rate) {
        // Same flow as uploadCommissionProtocol, except userId is also handed to the model to pick
        // the customer the protocol belongs to.
        mSubscription.add(model.uploadCommissionProtocolCustomer(userId, picUrl, rate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse value) {
                        mView.uploadCommissionProtocolRet(picUrl);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }


}
