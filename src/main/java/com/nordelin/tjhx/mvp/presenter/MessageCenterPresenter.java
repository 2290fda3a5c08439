/*
 * Loads messages for a parameter map through MessageCenterModel. It passes the MessageCenterBean
 * to setMessage on the view, or the error to getError. The request is subscribed on the io
 * scheduler and observed on the Android main thread, and its subscription is added to the
 * inherited mSubscription.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.MessageCenterBean;
import com.nordelin.tjhx.mvp.contract.MessageCenterContract;
import com.nordelin.tjhx.mvp.model.MessageCenterModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePrensenterImpl<MessageCenterContract.View> implements MessageCenterContract.Presenter
{
	MessageCenterModel model;

	public MessageCenterPresenter(MessageCenterContract.View view)
	{
		super(view);
		model = new MessageCenterModel();
	}

	@Override
	public void getMessage(HashMap<String, String> params)
	{
		// params reaches the model unchanged, and each call starts a separate request, so repeated
		// calls each deliver their own result.
		mSubscription.add(model.getMessage(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<MessageCenterBean>(new SealsListener<MessageCenterBean>()
										   {
											   @Override
											   public void onNext(MessageCenterBean mbean)
											   {
												   mView.setMessage(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
