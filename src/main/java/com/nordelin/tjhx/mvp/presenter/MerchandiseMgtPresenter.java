/*
 * Drives a merchandise management screen with three paged listings (in warehouse, on offer, sold
 * out) and three bulk actions (delete, put online, take offline). Every request comes from one
 * shared model, runs on the IO scheduler and reports back on the Android main thread. Each
 * subscription is added to the inherited mSubscription. All three listings feed the same view
 * method, so the view has to remember which listing it asked for. The actions echo back a list
 * position that the server never sees.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.MerchandiseMgtContract;
import com.nordelin.tjhx.mvp.model.MerchandiseMgtModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchandiseMgtPresenter extends BasePrensenterImpl<MerchandiseMgtContract.View> implements MerchandiseMgtContract.Presenter {
    /**
     * One model instance serves every request this presenter makes.
     */
    private MerchandiseMgtModel model = new MerchandiseMgtModel();

    public MerchandiseMgtPresenter(MerchandiseMgtContract.View view) {
        super(view);
    }

    @Override
    public void getMerchandisesInWarehouse(String merchandiseName, int pageNum, int size) {
        // pageNum and size are forwarded unchanged; this presenter keeps no page counter, so the
        // caller must track which page to ask for next.
        mSubscription.add(model.getMerchandisesInWarehouse(merchandiseName, pageNum, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseBean>> response) {
                        // isLastPage travels with the list so the view can stop asking for more.
                        // For example, a view that loads page 3 and gets isLastPage true knows it
                        // needs no page 4.
                        if (response.data != null) mView.setMerchandises(response.data.list,response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Listing failures are passed to the view's getError, while the three
                        // actions below produce no view callback on error.
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchandisesOnOffer(String merchandiseName, int pageNum, int pageSize) {
        // Same request shape and result handling as the warehouse listing; only the model query
        // differs.
        mSubscription.add(model.getMerchandisesOnOffer(merchandiseName, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseBean>> response) {
                        if (response.data != null) mView.setMerchandises(response.data.list,response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getMerchandisesSoldOut(String merchandiseName, int pageNum, int pageSize) {
        // Same flow again, against the sold-out query, ending in the same setMerchandises
        // callback.
        mSubscription.add(model.getMerchandisesSoldOut(merchandiseName, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MerchandiseBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MerchandiseBean>> response) {
                        if (response.data != null) mView.setMerchandises(response.data.list,response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteMerchandises(final int position, String ids) {
        // position never goes to the server; only ids are sent. position is captured so the
        // callback can tell the view which row the action applied to.
        mSubscription.add(model.deleteMerchandises(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any emitted response counts as success: the body is not inspected before
                        // the view is told to update the row at position.
                        mView.deleteMerchandisesRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void onlineMerchandises(final int position, String ids) {
        // Same pattern as delete: ids go to the server, and position returns to the view through
        // onlineMerchandisesRet.
        mSubscription.add(model.onlineMerchandises(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.onlineMerchandisesRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void offlineMerchandises(final int position, String ids) {
        // Same pattern again, with position returned through offlineMerchandisesRet.
        mSubscription.add(model.offlineMerchandises(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.offlineMerchandisesRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
