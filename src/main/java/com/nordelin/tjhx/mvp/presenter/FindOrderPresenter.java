/*
 * Sends a lookup built from a parameter map through FindOrderModel and returns the CommonBean
 * reply to the view. The work runs on the io scheduler, callbacks run on the Android main thread,
 * and the subscription joins the inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.FindOrderContract;
import com.nordelin.tjhx.mvp.model.FindOrderModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FindOrderPresenter extends BasePrensenterImpl<FindOrderContract.View> implements FindOrderContract.Presenter
{
	private FindOrderModel model;

	public FindOrderPresenter(FindOrderContract.View view)
	{
		super(view);
		model = new FindOrderModel();
	}

	@Override
	public void getFindNoMemberOrder(HashMap<String, String> params)
	{
		// params goes to the model as passed; this presenter adds no keys and checks none. A
		// success calls setFindNoMemberOrder, and any error calls getError.
		mSubscription.add(model.getFindNoMemberOrder(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>()
										   {
											   @Override
											   public void onNext(CommonBean mbean)
											   {
												   mView.setFindNoMemberOrder(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
