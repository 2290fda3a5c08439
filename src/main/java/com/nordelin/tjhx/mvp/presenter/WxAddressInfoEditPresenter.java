/*
 * Sends a new address to WxAddressInfoEditModel and tells the view once the request answers. The
 * address is given as name, mobile, region names, detail, national code and postal code, together
 * with the forBoss flag. The request runs on the io scheduler, its result is observed on the main
 * thread, and the subscription is registered in the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.WxAddressInfoEditContract;
import com.nordelin.tjhx.mvp.model.WxAddressInfoEditModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddressInfoEditPresenter extends BasePrensenterImpl<WxAddressInfoEditContract.View>
        implements WxAddressInfoEditContract.Presenter {
    private WxAddressInfoEditModel model;

    public WxAddressInfoEditPresenter(WxAddressInfoEditContract.View view) {
        super(view);
        model = new WxAddressInfoEditModel();
    }

    @Override
    public void addWxAddressInfo(String userName, String mobile, String provinceName, String cityName, String countyName, String detailInfo, String nationalCode, String postal_code, boolean forBoss) {
        mSubscription.add(model.addWxAddressInfo(userName, mobile, provinceName, cityName, countyName, detailInfo, nationalCode, postal_code, forBoss).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The response body is not read: any onNext, whatever its content, is
                        // reported to the view as success through addWxAddressInfoRet with no
                        // arguments.
                        mView.addWxAddressInfoRet();
                    }

                    // Empty, so on failure addWxAddressInfoRet is never called and the view gets
                    // no signal from here.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
