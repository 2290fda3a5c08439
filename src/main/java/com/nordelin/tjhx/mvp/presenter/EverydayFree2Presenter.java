/*
 * Sends three independent server requests through one EverydayFree2Model and hands the replies to
 * the view. Each request follows the same path: the model builds an observable, it is subscribed
 * on the RxJava io scheduler and observed on the Android main thread, and its subscription is
 * added to the inherited mSubscription. Free-activity URLs and share-boost parameters go to
 * matching view setters. A share record reports only failures, and every failure goes to
 * mView.getError. Nothing orders the calls relative to each other.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ShareBoostParamBean;
import com.nordelin.tjhx.bean.callback.SingleUrlBean;
import com.nordelin.tjhx.mvp.contract.EverydayFree2Contract;
import com.nordelin.tjhx.mvp.model.EverydayFree2Model;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EverydayFree2Presenter extends BasePrensenterImpl<EverydayFree2Contract.View> implements EverydayFree2Contract.Presenter
{
	/**
	 * Created once in the constructor and reused by every request method; it is never replaced.
	 */
	private EverydayFree2Model model;

	public EverydayFree2Presenter(EverydayFree2Contract.View view)
	{
		super(view);
		model = new EverydayFree2Model();
	}

	@Override
	public void getFreeActivityUrl(String integral_task_id)
	{
		// Each call starts a new request and nothing cancels or merges an earlier one, so two
		// quick calls deliver two results to setFreeActivityUrl. integral_task_id is passed to the
		// model as given.
		mSubscription.add(model.getFreeActivityUrl(integral_task_id)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<SingleUrlBean>(new SealsListener<SingleUrlBean>()
										   {
											   @Override
											   public void onNext(SingleUrlBean mbean)
											   {
												   // Runs on the main thread because of observeOn
												   // above, so the view may update widgets here.
												   mView.setFreeActivityUrl(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}

	@Override
	public void getShareBoostParam()
	{
		mSubscription.add(model.getShareBoostParam()
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<ShareBoostParamBean>(new SealsListener<ShareBoostParamBean>()
										   {
											   @Override
											   public void onNext(ShareBoostParamBean mbean)
											   {
												   mView.setShareBoostParam(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}

	@Override
	public void addShareRecord(HashMap<String, String> params)
	{
		// Only failures are reported: onNext below is empty, so a successful share record reaches
		// no view callback.
		mSubscription.add(model.addShareRecord(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>()
										   {
											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }

											   @Override
											   public void onNext(CommonBean mbean)
											   {

											   }
										   }, mContext, "")));
	}
}
