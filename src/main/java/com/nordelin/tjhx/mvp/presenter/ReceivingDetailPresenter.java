/*
 * Shows HTML rich text for a received item and sends the request to reject it. setRichText renders
 * the HTML twice. The first pass runs on the calling thread without images, so the text appears at
 * once. The second pass runs on an io thread, loads network images through GlideUtils and then
 * replaces the first text. rejectReceiving sends one ReceivingDetailModel request and notifies the
 * view on success.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.ReceivingDetailContract;
import com.nordelin.tjhx.mvp.model.ReceivingDetailModel;
import com.nordelin.tjhx.utils.GlideUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceivingDetailPresenter extends BasePrensenterImpl<ReceivingDetailContract.View>
        implements ReceivingDetailContract.Presenter {

    private ReceivingDetailModel model;

    public ReceivingDetailPresenter(ReceivingDetailContract.View view) {
        super(view);
        model = new ReceivingDetailModel();
    }

    @Override
    public void setRichText(TextView tv, String rtfString) {
        // Touches the TextView directly, so setRichText must be called on the main thread; without
        // this pass the text would stay blank until every image had loaded.
        tv.setText(Html.fromHtml(rtfString));
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(Subscriber<? super Spanned> subscriber) {
                // Html.fromHtml calls the ImageGetter synchronously once per img tag, so loading
                // the images blocks this parse, which is why the whole parse runs on the io
                // scheduler.
                subscriber.onNext(Html.fromHtml(rtfString, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // 网络图片在子线程中加载，并按控件宽度等比缩放
                        Drawable drawable = GlideUtils.loadImageToDrawable(mContext, source);
                        // A null drawable skips scaling and is returned as is. Scaling uses the
                        // TextView's width as read at that moment.
                        if (drawable != null) {
                            GlideUtils.fitToWidth(drawable, tv.getWidth());
                        }
                        return drawable;
                    }
                }, null));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Spanned>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Spanned charSequence) {
                        // Replaces the text from the first pass. It is delivered on the main
                        // thread, so the TextView can be updated here.
                        tv.setText(charSequence);

                    }
                }));
    }

    @Override
    public void rejectReceiving(String projectId) {
        mSubscription.add(model.rejectReceiving(projectId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
            @Override
            public void onNext(BaseNordelinResponse baseNordelinResponse) {
                mView.rejectReceivingRet();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, mContext)));
    }
}
