/*
 * Uploads one image for a SKU entry and reports back with that same EditableSkuV2 object. This
 * lets the view match each reply to the SKU that asked for it, even with several uploads in
 * flight. The model call runs on the IO scheduler and the callbacks run on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxImgUploadBean;
import com.nordelin.tjhx.bean.request.WxImgUploadReqData;
import com.nordelin.tjhx.mvp.contract.WxAddGoodsSkuV2Contract;
import com.nordelin.tjhx.mvp.model.WxAddGoodsSkuV2Model;
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAddGoodsSkuV2Presenter extends BasePrensenterImpl<WxAddGoodsSkuV2Contract.View> implements WxAddGoodsSkuV2Contract.Presenter {
    private WxAddGoodsSkuV2Model model = new WxAddGoodsSkuV2Model();

    public WxAddGoodsSkuV2Presenter(WxAddGoodsSkuV2Contract.View view) {
        super(view);
    }

    @Override
    public void uploadToWxImg(EditableSkuV2 skuV2, WxImgUploadReqData wxImgUploadReqData) {
        mSubscription.add(model.uploadToWxImg(wxImgUploadReqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<WxImgUploadBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxImgUploadBean> t) {
                        // Code 0 means success and passes data on with skuV2. Any other code shows
                        // the response message and reports a failure for skuV2.
                        if (t.code == 0) {
                            mView.uploadToWxImgRet(skuV2, t.data);
                        } else {
                            mView.showMsg(t.getMsg());
                            mView.uploadToWxImgFail(skuV2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error follows the same route as a nonzero code: the message is
                        // shown first, then uploadToWxImgFail is called.
                        mView.showMsg(e.getMessage());
                        mView.uploadToWxImgFail(skuV2);
                    }
                }, mContext, true)));
    }
}
