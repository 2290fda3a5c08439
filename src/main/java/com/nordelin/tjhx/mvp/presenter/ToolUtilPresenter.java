/*
 * Asks the backend, through ToolUtilModel, to check the launch time on the IO scheduler, and
 * reports only failures to the view through getError on the main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.ToolUtilContract;
import com.nordelin.tjhx.mvp.model.ToolUtilModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToolUtilPresenter extends BasePrensenterImpl<ToolUtilContract.View> implements ToolUtilContract.Presenter {
    /**
     * Package-private and assigned once in the constructor.
     */
    ToolUtilModel model;
    public ToolUtilPresenter(ToolUtilContract.View mView) {
        super(mView);
        model = new ToolUtilModel();
    }

    @Override
    public void checkLaunchTime() {
        mSubscription.add(
            model.checkLaunchTime().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {

                    @Override
                    public void onError(Throwable e) {
                        // This is the only path from this request to the view.
                        mView.getError(e);
                    }

                    // The CommonBean result is not used, so a successful check changes nothing the
                    // view sees.
                    @Override
                    public void onNext(CommonBean dataBean) {
                    }
                }, mContext, ""))
        );
    }
}
