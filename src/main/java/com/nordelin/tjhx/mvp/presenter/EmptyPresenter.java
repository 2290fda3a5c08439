/*
 * Binds an EmptyContract.View to the base presenter and holds an EmptyModel, but makes no requests
 * of its own.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.EmptyContract;
import com.nordelin.tjhx.mvp.model.EmptyModel;

public class EmptyPresenter extends BasePrensenterImpl<EmptyContract.View> implements EmptyContract.Presenter {

    private EmptyModel model = new EmptyModel();

    public EmptyPresenter(EmptyContract.View rootView) {
        super(rootView);
    }
}
