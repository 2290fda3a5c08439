/*
 * Loads instruction details for a space or a promotion and renders HTML rich text into a TextView,
 * using the inherited view, context and subscription holder. Both loaders run the model's request
 * on the IO scheduler, deliver it on the main thread and pass non-null data to setInstruction;
 * failures are dropped. setRichText shows the text twice: first at once without pictures, then
 * again after a background parse has fetched the images. The user therefore sees the text before
 * the images arrive.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.InstructionDetailBean;
import com.nordelin.tjhx.mvp.contract.InstructionDetailContract;
import com.nordelin.tjhx.mvp.model.InstructionDetailModel;
import com.nordelin.tjhx.utils.GlideUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InstructionDetailPresenter extends BasePrensenterImpl<InstructionDetailContract.View> implements InstructionDetailContract.Presenter {

    private InstructionDetailModel model = new InstructionDetailModel();

    public InstructionDetailPresenter(InstructionDetailContract.View mView) {
        super(mView);
    }

    @Override
    public void getSpaceInstruction(long spaceId) {
        // The request is registered in the inherited mSubscription. Because of observeOn, the
        // listener runs on the main thread and can touch the view directly.
        mSubscription.add(model.getSpaceInstruction(spaceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<InstructionDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<InstructionDetailBean> response) {
                        // A response without data is ignored, so the view keeps whatever it showed
                        // before.
                        if (response.data != null)
                            mView.setInstruction(response.data);
                    }

                    // Errors stop here; the view gets no call for a failed load.
                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))

        );
    }

    @Override
    public void getPromotionInstruction(long promotionId) {
        // This is the same flow as getSpaceInstruction, keyed by a promotion id instead of a space
        // id, and it feeds the same setInstruction.
        mSubscription.add(model.getPromotionInstruction(promotionId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<InstructionDetailBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<InstructionDetailBean> response) {
                        if (response.data != null)
                            mView.setInstruction(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext))

        );
    }

    @Override
    public void setRichText(TextView textView, String rtfString) {
        // This first pass has no ImageGetter, so img tags show Html's placeholder and the text is
        // visible before any picture loads.
        textView.setText(Html.fromHtml(rtfString));
        // The second pass is wrapped in an Observable so that parsing and the image fetches below
        // run on the IO scheduler rather than the main thread.
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Spanned>() {
            @Override
            public void call(Subscriber<? super Spanned> subscriber) {
                subscriber.onNext(Html.fromHtml(rtfString, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // This runs for each img tag while the parser works, on the IO thread,
                        // with the tag's source string as the image address.
                        Drawable drawable = GlideUtils.loadImageToDrawable(mContext, source);
                        if (drawable != null) {
                            // Images are scaled to the TextView width with their aspect ratio
                            // kept. For example, a 400x300 picture in a 1080 px wide view gets
                            // bounds 1080x810. The width is read at parse time, so in a view not
                            // yet laid out the picture keeps its own size.
                            GlideUtils.fitToWidth(drawable, textView.getWidth());
                        }
                        // A null drawable goes back to Html as is, and that image then gets the
                        // default placeholder.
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
                        // A failure here only writes a log entry; the first-pass text without
                        // images stays on screen.
                        Log.e("test", String.valueOf(e.getMessage()), e);
                    }

                    @Override
                    public void onNext(Spanned spanned) {
                        // This replaces the placeholder version with the one that carries the
                        // loaded images.
                        textView.setText(spanned);
                    }
                })
        );
    }
}
