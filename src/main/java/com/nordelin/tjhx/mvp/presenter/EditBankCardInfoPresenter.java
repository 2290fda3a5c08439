/*
 * Loads and updates bank account details through EditBankCardInfoModel. getBankAccountInfo hands a
 * non-null BankAccountBean to the view. updateBankAccountInfo sends six strings in one call and
 * signals success with no data. Each request is subscribed on the io scheduler, observed on the
 * main thread and held in mSubscription through the base class.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BankAccountBean;
import com.nordelin.tjhx.mvp.contract.EditBankCardInfoContract;
import com.nordelin.tjhx.mvp.model.EditBankCardInfoModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditBankCardInfoPresenter extends BasePrensenterImpl<EditBankCardInfoContract.View> implements EditBankCardInfoContract.Presenter {

    private EditBankCardInfoModel model = new EditBankCardInfoModel();

    public EditBankCardInfoPresenter(EditBankCardInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBankAccountInfo() {
        mSubscription.add(model.getBankAccountInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<BankAccountBean>>() {
                @Override
                public void onNext(BaseNordelinResponse<BankAccountBean> response) {
                    // A reply whose data is null makes no view call, so the view receives a bean
                    // only when the server returned one.
                    if (response.data != null) mView.getBankAccountInfoRet(response.data);
                }

                @Override
                public void onError(Throwable e) {

                }
            }, mContext)));
    }

    @Override
    public void updateBankAccountInfo(String agentArea, String realName, String realPhone, String idCard, String icbcBank, String icbcCard) {
        // All six fields go to the model in one request. None is checked
        // here, so empty strings are passed through as they are.
        mSubscription.add(model.updateBankAccountInfo(agentArea, realName, realPhone, idCard, icbcBank, icbcCard).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                @Override
                public void onNext(BaseNordelinResponse bankAccountBean) {
                    // Despite its name, the parameter holds the raw response rather than a
                    // BankAccountBean, and it is not read; the view callback carries no data.
                    mView.updateBankAccountInfoRet();
                }

                @Override
                public void onError(Throwable e) {

                }
            }, mContext))
        );
    }
}
