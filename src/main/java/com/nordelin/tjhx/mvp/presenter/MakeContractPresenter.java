/*
 * Loads a contract image built from a quote and a template, then sends the contract signed for a
 * customer. Both requests run on the IO scheduler, answer on the main thread and are kept in the
 * inherited mSubscription. Errors are swallowed in both, so the view only hears about success.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.MakeContractContract;
import com.nordelin.tjhx.mvp.model.MakeContractModel;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeContractPresenter extends BasePrensenterImpl<MakeContractContract.View> implements MakeContractContract.Presenter {

    private MakeContractModel model = new MakeContractModel();

    public MakeContractPresenter(MakeContractContract.View mView) {
        super(mView);
    }

    /**
     * 获取模板合同
     * quoteManagementId 报价单id
     * templateId 合同模板id
     */
    @Override
    public void getContractImage(long quoteManagementId, long templateId) {
        mSubscription.add(model.getContractImage(quoteManagementId,templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<UrlBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UrlBean> response) {
                        // The UrlBean is passed unchecked, so a response without data gives the
                        // view null.
                        mView.getContractImageRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }


    /**
     * 签字出合同
     * quoteManagementId 报价单id
     * templateId 合同模板id
     * signedUrl 图片签名
     * customerUid 客户id
     */
    @Override
    public void sendContract(long quoteManagementId, long templateId, String signedUrl, long customerUid) {
        mSubscription.add(model.sendContract(quoteManagementId,templateId,signedUrl,customerUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Success carries no payload; the view only learns that sending finished.
                        mView.sendContractRet();
                    }

                    // A failed send gives the view no callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
