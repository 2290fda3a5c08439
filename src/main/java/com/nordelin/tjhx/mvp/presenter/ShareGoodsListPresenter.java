/*
 * Fetches a list of WxSpuGetListBean items for a request object through ShareGoodsListModel and
 * passes either the list or the failure to the view. The request runs on the IO scheduler, and
 * both callbacks arrive on the Android main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;
import com.nordelin.tjhx.mvp.contract.ShareGoodsListContract;
import com.nordelin.tjhx.mvp.model.ShareGoodsListModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareGoodsListPresenter extends BasePrensenterImpl<ShareGoodsListContract.View> implements ShareGoodsListContract.Presenter {

    private ShareGoodsListModel model = new ShareGoodsListModel();

    public ShareGoodsListPresenter(ShareGoodsListContract.View view) {
        super(view);
    }

    @Override
    public void getWxSpuList(WxSpuGetListReqData wxSpuGetListReqData) {
        mSubscription.add(
                model.getWxSpuList(wxSpuGetListReqData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<WxSpuGetListBean>>>() {
                            @Override
                            public void onNext(BaseNordelinResponse<List<WxSpuGetListBean>> baseNordelinResponse) {
                                // data is forwarded without a null check, so getWxSpuListRet may
                                // be called with null.
                                mView.getWxSpuListRet(baseNordelinResponse.data);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.getError(e);
                            }
                        }, mContext))
        );
    }
}
