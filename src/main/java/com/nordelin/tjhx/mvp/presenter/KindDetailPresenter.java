/*
 * Loads product lists through TypeDetailModel in three ways, each returning an AllProductsBean: by
 * type detail, by label id, and through the model's getTbTypeDetail. Each request is subscribed on
 * the io scheduler, observed on the Android main thread, and added to the inherited mSubscription.
 * Every failure goes to mView.getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.KindDetailContract;
import com.nordelin.tjhx.mvp.model.TypeDetailModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KindDetailPresenter extends BasePrensenterImpl<KindDetailContract.View> implements KindDetailContract.Presenter
{

	/**
	 * Created once in the constructor and shared by all three request methods.
	 */
	private TypeDetailModel model;

	public KindDetailPresenter(KindDetailContract.View view)
	{
		super(view);
		model = new TypeDetailModel();
	}

	@Override
	public void getTypeDetail(HashMap<String, String> params)
	{
		// params is passed through unchanged; this presenter adds no keys and checks none.
		mSubscription.add(model.getTypeDetail(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>()
										   {
											   @Override
											   public void onNext(AllProductsBean mbean)
											   {
												   mView.setTypeDetail(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}

	@Override
	public void getProductListByLableId(HashMap<String, String> params)
	{
		mSubscription.add(model.getProductListByLableId(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>()
										   {
											   @Override
											   public void onNext(AllProductsBean mbean)
											   {
												   // Delivered to its own callback, separate from the
												   // two type-detail methods.
												   mView.setProductListByLableId(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}

	@Override
	public void getTbTypeDetail(HashMap<String, String> params)
	{
		// Calls the model's getTbTypeDetail but delivers to setTypeDetail, the same view callback
		// as getTypeDetail. The view therefore receives both results the same way and cannot tell
		// them apart by callback. If both requests are in flight, whichever reply arrives last
		// reaches setTypeDetail last.
		mSubscription.add(model.getTbTypeDetail(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<AllProductsBean>(new SealsListener<AllProductsBean>()
										   {
											   @Override
											   public void onNext(AllProductsBean mbean)
											   {
												   mView.setTypeDetail(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
