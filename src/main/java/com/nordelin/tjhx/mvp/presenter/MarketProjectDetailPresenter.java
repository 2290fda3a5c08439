package com.nordelin.tjhx.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.MarketProjectDetailContract;
import com.nordelin.tjhx.utils.GlideUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketProjectDetailPresenter extends BasePrensenterImpl<MarketProjectDetailContract.View> implements MarketProjectDetailContract.Presenter {


    public MarketProjectDetailPresenter(MarketProjectDetailContract.View view) {
        super(view);
    }

    @Override
    public void setRichText(TextView text, String rtfString) {
        text.setText(Html.fromHtml(rtfString));
        // Re-parse on a background thread so embedded images can be loaded and scaled to the view width
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(final Subscriber<? super Spanned> subscriber) {
                subscriber.onNext(Html.fromHtml(rtfString, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // This getter runs on the io thread, so the image fetch stays off the main
                        // thread.
                        Drawable drawable = GlideUtils.loadImageToDrawable(mContext, source);
                        if (drawable != null) {
                            // Scales the image to the TextView's width, when known, and keeps its aspect ratio.
                            // For example, a 400x300 image in an 800 px wide view gets bounds of
                            // 800x600.
                            GlideUtils.fitToWidth(drawable, text.getWidth());
                        }
                        return drawable;
                    }
                }, null));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Spanned>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Spanned spanned) {
                        text.setText(spanned);
                    }
                }));
    }
}
