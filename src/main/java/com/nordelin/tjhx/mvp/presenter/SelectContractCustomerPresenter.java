/*
 * Loads contract customers for selection in two ways: a paged listing filtered by keyword, and a
 * keyword search. The paged call unwraps a Pagelist and passes its list and isLastPage flag to the
 * view, which tells the caller when to stop requesting pages. The search passes the returned list
 * straight through. Both calls run on the io scheduler and deliver on the main thread, and neither
 * gives the view a callback on error.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.ContractCustomerBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.SelectContractCustomerContract;
import com.nordelin.tjhx.mvp.model.SelectContractCustomerModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectContractCustomerPresenter extends BasePrensenterImpl<SelectContractCustomerContract.View> implements SelectContractCustomerContract.Presenter {

    private SelectContractCustomerModel model = new SelectContractCustomerModel();

    public SelectContractCustomerPresenter(SelectContractCustomerContract.View view) {
        super(view);
    }

    @Override
    public void getContractCustomers(String keyword, int pageNum, int pageSize) {
        // keyword, pageNum and pageSize go to the model as given. The presenter keeps no page
        // counter, so the view advances pageNum, for example asking for page 2 only after page 1
        // reported isLastPage as false.
        mSubscription.add(model.getContractCustomers(keyword,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ContractCustomerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ContractCustomerBean>> response) {
                        // data is checked first because both list and isLastPage are read from it.
                        if (response.data != null) {
                            mView.getContractCustomersRet(response.data.list,response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext)));
    }

    @Override
    public void searchContractCustomers(String keyword) {
        // This search returns a plain List rather than a Pagelist, so there is no last-page flag
        // to pass on and the result comes in a single response.
        mSubscription.add(model.searchContractCustomers(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<ContractCustomerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<ContractCustomerBean>> response) {
                        mView.searchContractCustomersRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                },mContext)));
    }
}
