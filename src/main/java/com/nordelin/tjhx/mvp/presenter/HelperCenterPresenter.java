/*
 * Fetches a getHelperCenterBean, with no parameters, through HelperCenterModel. It delivers the
 * bean to setHelperCenter on the view, or any error to getError. The model work runs on the io
 * scheduler and callbacks run on the Android main thread, and the subscription is kept in the
 * inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.getHelperCenterBean;
import com.nordelin.tjhx.mvp.contract.HelperCenterContract;
import com.nordelin.tjhx.mvp.model.HelperCenterModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelperCenterPresenter extends BasePrensenterImpl<HelperCenterContract.View> implements HelperCenterContract.Presenter
{
	HelperCenterModel model;
	public HelperCenterPresenter(HelperCenterContract.View view)
	{
		super(view);
		model = new HelperCenterModel();
	}

	@Override
	public void getHelperCenter()
	{
		// Takes no arguments, so each call repeats the same request, and each result is delivered
		// separately.
		mSubscription.add(model.getHelperCenter()
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<getHelperCenterBean>(new SealsListener<getHelperCenterBean>()
										   {
											   @Override
											   public void onNext(getHelperCenterBean mbean)
											   {
												   mView.setHelperCenter(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
