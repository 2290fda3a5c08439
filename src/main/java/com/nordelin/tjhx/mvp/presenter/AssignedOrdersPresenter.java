/*
 * Loads shooting orders as three separate lists: unassigned, unfinished and finished. Each list is
 * filtered by keyword and paged by pageNum and pageSize. All three methods feed the same view
 * callbacks, setShootingOrders for a page and getError for a failure, so the view has to know
 * which list it last requested. Each request runs on an io() thread, reports on the main thread
 * and adds its subscription to the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.ShootingOrderBean;
import com.nordelin.tjhx.mvp.contract.AssignedOrdersContract;
import com.nordelin.tjhx.mvp.model.AssignedOrdersModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignedOrdersPresenter extends BasePrensenterImpl<AssignedOrdersContract.View> implements AssignedOrdersContract.Presenter {
    /**
     * One model instance serves all three list queries.
     */
    private AssignedOrdersModel model = new AssignedOrdersModel();

    public AssignedOrdersPresenter(AssignedOrdersContract.View mView) {
        super(mView);
    }

    /**
     * Unassigned orders are filtered by keyword and paged by pageNum, like the other two lists.
     */
    @Override
    public void getUnassignedShootingOrders(String keyword, int pageNum, int pageSize) {
        // The three methods differ only in which model method they call; parameters and result
        // handling are identical.
        mSubscription.add(model.getUnassignedShootingOrders(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ShootingOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ShootingOrderBean>> response) {
                        // The page is passed on only when data is non-null. A null body produces
                        // neither setShootingOrders nor getError.
                        if (response.data != null)
                            mView.setShootingOrders(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from every list arrive at the same getError.
                        mView.getError(e);
                    }

                }, mContext)));
    }

    /**
     * Unfinished orders, filtered by keyword and paged by pageNum.
     */
    @Override
    public void getUnfinishedShootingOrders(String keyword, int pageNum, int pageSize) {
        // This calls the model's getUnfinishedShootingOrders.
        mSubscription.add(model.getUnfinishedShootingOrders(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ShootingOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ShootingOrderBean>> response) {
                        // Same rule as the unassigned list: nothing reaches the view when data is
                        // null.
                        if (response.data != null)
                            mView.setShootingOrders(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext)));
    }

    /**
     * The finished list takes the same parameters and uses the same callbacks; only the model's
     * getFinishedShootingOrders differs.
     */
    @Override
    public void getFinishedShootingOrders(String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.getFinishedShootingOrders(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ShootingOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ShootingOrderBean>> response) {
                        // setShootingOrders carries no list type. When requests for two lists
                        // overlap, the view receives their pages in the order the replies arrive.
                        if (response.data != null)
                            mView.setShootingOrders(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext)));
    }
}
