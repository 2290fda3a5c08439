/*
 * Turns the account-settings screen's actions into server calls and hands each reply back to the
 * view. Each public method gets an Observable from MineSettingModel, runs it on RxJava's io
 * scheduler, switches delivery to the Android main thread, and adds the resulting subscription to
 * the inherited mSubscription. Each action's success goes to its own view setter, while every
 * failure goes to the same mView.getError. The calls share no state except the model and that
 * container, and nothing here depends on the order in which they are made.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GetSettingBean;
import com.nordelin.tjhx.bean.callback.UpdateHeadFaceBean;
import com.nordelin.tjhx.mvp.contract.MineSettingContract;
import com.nordelin.tjhx.mvp.model.MineSettingModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineSettingPresenter extends BasePrensenterImpl<MineSettingContract.View> implements MineSettingContract.Presenter {

    /**
     * One model instance serves all seven requests; it is created with the presenter and this
     * class never reassigns it.
     */
    MineSettingModel model = new MineSettingModel();

    public MineSettingPresenter(MineSettingContract.View view) {
        // The view goes to the base class; mView, mContext and mSubscription, used below but not
        // declared here, come from there.
        super(view);
    }

    @Override
    public void getSetting() {
        // subscribeOn moves the model's request off the calling thread onto the io pool, and
        // observeOn runs both listener callbacks on the main thread, so the view can update
        // widgets directly inside them.
        mSubscription.add(model.getSetting().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<GetSettingBean>() {
                    @Override
                    public void onNext(GetSettingBean getSettingBean) {
                        mView.setSetting(getSettingBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every method in this presenter reports failure through this one callback
                        // with only the Throwable, so the view cannot tell from the call alone
                        // which action failed.
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getHeadFace(HashMap<String, RequestBody> body) {
        // The map of RequestBody parts goes to model.setHeadFace unchanged, with no check here for
        // a null or empty map, and the reply arrives as an UpdateHeadFaceBean.
        mSubscription.add(model.setHeadFace(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<UpdateHeadFaceBean>() {
                    @Override
                    public void onNext(UpdateHeadFaceBean updateHeadFaceBean) {
                        mView.setHeadFace(updateHeadFaceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void getWeChat(HashMap<String, String> body) {
        // getWeChat and syncWeChat both send a string map and both get a CommonBean back, but they
        // call different model methods and answer through different setters, setWeChat and
        // setSyncWeChat, so their listeners must not be swapped.
        mSubscription.add(model.setWeChat(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setWeChat(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void syncWeChat(HashMap<String, String> body) {
        mSubscription.add(model.syncWeChat(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setSyncWeChat(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void deleteWeChat() {
        // Sends no body of its own; the reply goes to setdeleteWeChat.
        mSubscription.add(model.deleteWeChat().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setdeleteWeChat(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void Loginout() {
        // Loginout and LogOffAccount call different model methods, setUserLogout and
        // setUserLogoff, and report to different view callbacks, even though both receive a
        // CommonBean, so the compiler would not catch a mix-up between them.
        mSubscription.add(model.setUserLogout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setLoginout(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }

    @Override
    public void LogOffAccount() {
        mSubscription.add(model.setUserLogoff().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        mView.setLogOffAccount(commonBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }

                }, mContext, "")));
    }
}
