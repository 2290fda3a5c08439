/*
 * Creates a folder from a NewSpaceFolderReqData request through SpaceResourceNewFolderModel and
 * tells the view when the server accepts it. The request runs on the IO scheduler, the callback
 * arrives on the Android main thread, and the subscription is added to the inherited
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjhx.mvp.contract.SpaceResourceNewFolderContract;
import com.nordelin.tjhx.mvp.model.SpaceResourceNewFolderModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceResourceNewFolderPresenter extends BasePrensenterImpl<SpaceResourceNewFolderContract.View>
        implements SpaceResourceNewFolderContract.Presenter{

    private SpaceResourceNewFolderModel model = new SpaceResourceNewFolderModel();

    public SpaceResourceNewFolderPresenter(SpaceResourceNewFolderContract.View view) {
        super(view);
    }

    @Override
    public void createDiskFolder(NewSpaceFolderReqData newSpaceFolderReqData) {

        mSubscription.add(
                model.createDiskFolder(newSpaceFolderReqData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                            @Override
                            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                                // createDiskFolderRet takes no arguments, and the response body is
                                // not read.
                                mView.createDiskFolderRet();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }, mContext))
        );

    }
}
