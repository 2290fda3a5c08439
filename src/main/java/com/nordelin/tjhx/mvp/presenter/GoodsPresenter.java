/*
 * Runs five requests through one GoodsModel, and each follows the same path. The model builds an
 * observable from a parameter map, which is subscribed on the io scheduler and observed on the
 * Android main thread, and its subscription is added to the inherited mSubscription. Three
 * requests hand their result to a view setter, while the click statistic and the share record
 * report only errors. All failures go to mView.getError, so that callback alone does not tell the
 * view which request failed.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.mvp.contract.GoodsContract;
import com.nordelin.tjhx.mvp.model.GoodsModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePrensenterImpl<GoodsContract.View> implements GoodsContract.Presenter
{
	/**
	 * Built once in the constructor and shared by all five request methods.
	 */
	private GoodsModel model;

	public GoodsPresenter(GoodsContract.View view)
	{
		super(view);
		model = new GoodsModel();
	}

	@Override
	public void getGoodSelected(HashMap<String, String> params)
	{
		// params is passed straight to the model; its keys and values are not checked here.
		mSubscription.add(model.getGoodSelected(params)
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .subscribe(new SealsSubscriber<GoodSelectedBean>(new SealsListener<GoodSelectedBean>()
									   {
										   @Override
										   public void onNext(GoodSelectedBean mbean)
										   {
											   mView.setGoodSelected(mbean);
										   }

										   @Override
										   public void onError(Throwable throwable)
										   {
											   mView.getError(throwable);
										   }
									   }, mContext, "")));
	}

	@Override
	public void getGoodSharePic(HashMap<String, String> params)
	{
		mSubscription.add(model.getGoodSharePic(params)
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .subscribe(new SealsSubscriber<GoodSharePicBean>(new SealsListener<GoodSharePicBean>()
									   {
										   @Override
										   public void onNext(GoodSharePicBean mbean)
										   {
											   // Runs on the main thread, so the view can show the
											   // share picture directly.
											   mView.setGoodSharePic(mbean);
										   }

										   @Override
										   public void onError(Throwable throwable)
										   {
											   mView.getError(throwable);
										   }
									   }, mContext, "")));
	}

	@Override
	public void getGoodCollected(HashMap<String, String> params)
	{
		// Despite the get prefix, this calls the model's setGoodCollected and passes its
		// CommonBean reply to setGoodCollected on the view.
		mSubscription.add(model.setGoodCollected(params)
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>()
									   {
										   @Override
										   public void onNext(CommonBean mbean)
										   {
											   mView.setGoodCollected(mbean);
										   }

										   @Override
										   public void onError(Throwable throwable)
										   {
											   mView.getError(throwable);
										   }
									   }, mContext, "")));
	}

	@Override
	public void getstatisticsClick(HashMap<String, String> params)
	{
		// The empty onNext below drops the server reply, so the view hears back only when the
		// request fails.
		mSubscription.add(model.statisticsClick(params)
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

	@Override
	public void addShareRecord(HashMap<String, String> params)
	{
		// Same shape as getstatisticsClick: success is ignored and only an error reaches the view.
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
