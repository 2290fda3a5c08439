/*
 * Binds a view to a fresh PanoramaModel and declares no requests or methods of its own beyond the
 * constructor.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.PanoramaContract;
import com.nordelin.tjhx.mvp.model.PanoramaModel;

public class PanoramaPresenter extends BasePrensenterImpl<PanoramaContract.View> implements PanoramaContract.Presenter {

    private PanoramaModel model = new PanoramaModel();

    public PanoramaPresenter(PanoramaContract.View view) {
        super(view);
    }
}
