/*
 * Binds MyAgreementsContract.View to the base presenter and creates a MyAgreementsModel when
 * constructed, but defines no requests.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.MyAgreementsContract;
import com.nordelin.tjhx.mvp.model.MyAgreementsModel;

public class MyAgreementsPresenter extends BasePrensenterImpl<MyAgreementsContract.View> implements MyAgreementsContract.Presenter {

    private MyAgreementsModel model = new MyAgreementsModel();

    public MyAgreementsPresenter(MyAgreementsContract.View view) {
        super(view);
    }


}
