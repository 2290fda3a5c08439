/*
 * Requests a single URL for a session id through EverydayFreeModel and delivers it to the view.
 * The model's observable is subscribed on the io scheduler and observed on the Android main
 * thread, and the subscription is kept in the inherited mSubscription. Success goes to
 * setnoSingleUrl and failure goes to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.mvp.contract.EverydayFreeContract;
import com.nordelin.tjhx.mvp.model.EverydayFreeModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EverydayFreePresenter extends BasePrensenterImpl<EverydayFreeContract.View> implements EverydayFreeContract.Presenter
{
	private EverydayFreeModel model;

	public EverydayFreePresenter(EverydayFreeContract.View view)
	{
		super(view);
		model = new EverydayFreeModel();
	}

	@Override
	public void getnoSingleUrl(String session_id)
	{
		// session_id is handed to the model unchanged, and repeated calls each start their own
		// request.
		mSubscription.add(model.getnoSingleUrl(session_id)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<SingleUrlBean>(new SealsListener<SingleUrlBean>()
										   {
											   @Override
											   public void onNext(SingleUrlBean mbean)
											   {
												   mView.setnoSingleUrl(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
