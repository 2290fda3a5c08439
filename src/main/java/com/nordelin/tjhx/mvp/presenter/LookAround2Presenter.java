/*
 * Backs a look-around list: it pages search results into the view, records a footmark for a work
 * and reports ad clicks. Searches and ad reports are held in the inherited mSubscription. Searches
 * deliver on the main thread, while the ad report stays on the IO scheduler because its result is
 * unused. Footmark calls give feedback only through toasts built on the application instance and,
 * on success, a FootmaskRefreshEvent on the default EventBus.
 */
package com.nordelin.tjhx.mvp.presenter;

import android.widget.Toast;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.LookAroundBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.event.FootmaskRefreshEvent;
import com.nordelin.tjhx.mvp.contract.LookAround2Contract;
import com.nordelin.tjhx.mvp.model.LookAroundModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LookAround2Presenter extends BasePrensenterImpl<LookAround2Contract.View> implements LookAround2Contract.Presenter {

    private LookAroundModel model = new LookAroundModel();

    public LookAround2Presenter(LookAround2Contract.View mView) {
        super(mView);
    }

    @Override
    public void searchLookAroundItems(String keyWord, String remoteLngLat, Double radius, Integer categoryId, String tags,
                                      String order, int pageIndex, int pageSize) {
        // Unlike LookAroundPresenter, earlier searches are not cancelled, so every response that
        // has data reaches the view in the order it arrives.
        mSubscription.add(model.searchLookAroundItems(keyWord, remoteLngLat, radius, categoryId, tags, order, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> pagelistBaseNordelinResponse) {
                        // A response without data is dropped; otherwise total, list and isLastPage
                        // are forwarded together so the view can page.
                        if (pagelistBaseNordelinResponse.data != null) {
                            mView.setHouseProjects(pagelistBaseNordelinResponse.data.total,
                                    pagelistBaseNordelinResponse.data.list,
                                    pagelistBaseNordelinResponse.data.isLastPage);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext))
        );
    }

    @Override
    public void addFootmarkByWorksUid(long subordinateUid, long worksId) {
        // worksId is sent as a plain-text body holding its decimal string, so 42 becomes "42";
        // subordinateUid is passed to the model as its own argument.
        model.addFootmarkByWorksUid(subordinateUid, RequestBody.create(MediaType.parse("text/plain"), String.valueOf(worksId)) )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The toast is built on the application instance, so it needs no screen
                        // context.
                        Toast.makeText(SealsApplication.getInstance(),"带货成功", Toast.LENGTH_SHORT).show();
                        // A subordinateUid of -1 skips the refresh event; any other value tells
                        // FootmaskRefreshEvent subscribers to reload.
                        if(subordinateUid != -1){
                            EventBus.getDefault().post(new FootmaskRefreshEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure prints the stack trace and shows a toast, and no refresh event
                        // is posted.
                        Toast.makeText(SealsApplication.getInstance(),"带货失败",Toast.LENGTH_SHORT).show();
                    }
                }, mContext));
    }

    /**
     * Reports an ad click for worksId with a null first argument. Both subscribe and observe stay
     * on the IO scheduler because the reply is never used.
     */
    @Override
    public void reportAdClickWorks(long worksId) {
        //广告点击上报
        mSubscription.add(model.reportAdClickWorks(null, worksId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Failures are only printed; nothing is retried or shown to the user.
                        e.printStackTrace();
                    }
                }));

    }

}
