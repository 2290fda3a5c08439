/*
 * Drives the collected-goods screen: it loads the collected list, fetches share information for a
 * good, changes a good's collected state and records a share. Each call takes a HashMap of string
 * parameters and runs the matching MyCollectedGoodModel observable on an io thread, observing on
 * the Android main thread. Each call adds its SealsSubscriber to the base presenter's
 * mSubscription. Successful beans go to the view setter of the same theme, except in
 * addShareRecord, whose result is not passed on.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.mvp.contract.MyCollectedGoodContract;
import com.nordelin.tjhx.mvp.model.MyCollectedGoodModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * These requests use SealsSubscriber, so results arrive as plain beans rather than
 * BaseNordelinResponse wrappers. Every failure goes to getError.
 */
public class MyCollectedGoodPresenter extends BasePrensenterImpl<MyCollectedGoodContract.View> implements MyCollectedGoodContract.Presenter {

    /**
     * Package-private rather than private, and shared by all four requests.
     */
    MyCollectedGoodModel model = new MyCollectedGoodModel();

    public MyCollectedGoodPresenter(MyCollectedGoodContract.View view) {
        super(view);
    }

    /**
     * 返回我的收藏好物页
     *
     * @param map
     */
    @Override
    public void getMyCollectedGood(HashMap<String, String> map) {
        // The map is forwarded as is; its keys and values are whatever the view built, with no
        // checks here.
        mSubscription.add(model.getMyCollectedGood(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<MyCollectedGoodBean>() {
                    @Override
                    public void onNext(MyCollectedGoodBean bean) {
                        // The bean goes to the view uninspected, so any status it carries is left
                        // for the view to read.
                        mView.setMyCollectedGood(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * 获取好物分享信息
     *
     * @param map
     */
    @Override
    public void getGoodSharePic(HashMap<String, String> map) {
        // Same flow as getMyCollectedGood, returning a GoodSharePicBean to setGoodSharePic.
        mSubscription.add(model.getGoodSharePic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<GoodSharePicBean>() {
                    @Override
                    public void onNext(GoodSharePicBean bean) {
                        mView.setGoodSharePic(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * 取消收藏商品
     *
     * @param map
     */
    @Override
    public void getGoodCollected(HashMap<String, String> map) {
        // The presenter method is getGoodCollected, but it calls the model's setGoodCollected and
        // reports through the view's setGoodCollected, so trace this request under either name.
        mSubscription.add(model.setGoodCollected(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // The CommonBean is handed over unchecked, so the view decides whether the
                        // change succeeded.
                        mView.setGoodCollected(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * 添加用户分享记录
     *
     * @param map
     */
    @Override
    public void addShareRecord(HashMap<String, String> map) {
        // Forwards the map to model.addShareRecord with the same threading as the other calls.
        mSubscription.add(model.addShareRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
