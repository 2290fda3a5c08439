/*
 * Loads group details for a parameter map through GroupModel. The GroupReturnBean goes to the
 * view's setGroupDetail, or the error goes to getError. The request runs on the io scheduler,
 * callbacks run on the Android main thread, and the subscription is added to the inherited
 * mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.GroupReturnBean;
import com.nordelin.tjhx.mvp.contract.GroupContract;
import com.nordelin.tjhx.mvp.model.GroupModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupDetailPresenter extends BasePrensenterImpl<GroupContract.View> implements GroupContract.Presenter
{
	/**
	 * Created once in the constructor; every getGroupDetail call reuses it.
	 */
	GroupModel model;

	public GroupDetailPresenter(GroupContract.View view)
	{
		super(view);
		model = new GroupModel();
	}

	@Override
	public void getGroupDetail(HashMap<String, String> params)
	{
		// Each call issues a fresh request with params unchanged; earlier requests are not
		// cancelled.
		mSubscription.add(model.getGroupDetail(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<GroupReturnBean>(new SealsListener<GroupReturnBean>()
										   {
											   @Override
											   public void onNext(GroupReturnBean mbean)
											   {
												   mView.setGroupDetail(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
