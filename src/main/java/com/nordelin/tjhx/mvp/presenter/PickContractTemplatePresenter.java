/*
 * Fetches contract templates matching a keyword for a picker screen. PickContractTemplateModel
 * runs the query on an IO thread, and the resulting list is delivered to the view on the Android
 * main thread. The subscription is kept in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;
import com.nordelin.tjhx.mvp.contract.PickContractTemplateContract;
import com.nordelin.tjhx.mvp.model.PickContractTemplateModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickContractTemplatePresenter extends BasePrensenterImpl<PickContractTemplateContract.View> implements PickContractTemplateContract.Presenter{

    /**
     * Created in the constructor; it is the presenter's only state.
     */
    private PickContractTemplateModel model;
    public PickContractTemplatePresenter(PickContractTemplateContract.View view){
        super(view);
        model = new PickContractTemplateModel();
    }

    @Override
    public void getContractTemplates(String keyword) {
        // keyword is handed to the model as given; this class adds no check for null or
        // empty.
        mSubscription.add(model
                .getContractTemplates(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<ContractTemplateBean>>>(new NordelinNetListener<BaseNordelinResponse<List<ContractTemplateBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<ContractTemplateBean>> bean) {
                        // data is passed on without a null check, so getContractTemplatesRet may
                        // receive null as well as an empty list.
                        mView.getContractTemplatesRet(bean.data);
                    }
                    // A failed search makes no view call, so the picker keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
