/*
 * Loads member data through MemberModel in two independent requests: one built from a parameter
 * map, and one with no arguments. Each runs on the io scheduler, is observed on the Android main
 * thread, and is kept in the inherited mSubscription. Results go to setMember or setMembertInfo,
 * and any failure goes to getError.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.bean.callback.MemberInfoBean;
import com.nordelin.tjhx.mvp.contract.MemberContract;
import com.nordelin.tjhx.mvp.model.MemberModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberPresenter extends BasePrensenterImpl<MemberContract.View> implements MemberContract.Presenter
{

	/**
	 * Created once in the constructor and shared by both request methods.
	 */
	MemberModel model;

	public MemberPresenter(MemberContract.View view)
	{
		super(view);
		model = new MemberModel();
	}

	@Override
	public void getMember(HashMap<String, String> params)
	{
		// params goes to the model unchanged.
		mSubscription.add(model.getMember(params)
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<MemberBean>(new SealsListener<MemberBean>()
										   {
											   @Override
											   public void onNext(MemberBean mbean)
											   {
												   mView.setMember(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}

	@Override
	public void getMemberInfo()
	{
		// Takes no parameters, and nothing orders this call relative to getMember, so either reply
		// may arrive first.
		mSubscription.add(model.getMemberInfo()
										   .subscribeOn(Schedulers.io())
										   .observeOn(AndroidSchedulers.mainThread())
										   .subscribe(new SealsSubscriber<MemberInfoBean>(new SealsListener<MemberInfoBean>()
										   {
											   @Override
											   public void onNext(MemberInfoBean mbean)
											   {
												   // Arrives on the main thread, so the view may touch
												   // widgets here.
												   mView.setMembertInfo(mbean);
											   }

											   @Override
											   public void onError(Throwable throwable)
											   {
												   mView.getError(throwable);
											   }
										   }, mContext, "")));
	}
}
