/*
 * Backs the community screen with eight independent requests: two community lists, a Taobao
 * sid/rid lookup, three kinds of share content, a share report and replacement content. Each
 * method takes the caller's params map to the shared model, subscribes on the io scheduler and, on
 * the main thread, sends the bean to a matching view setter. Every failure goes to the view's
 * single getError callback. No state is kept between calls beyond the model and mSubscription, so
 * the view decides when and in what order each request runs, and two quick calls to one method
 * start two requests.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BaseBean;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.base.SealsListener;
import com.nordelin.tjhx.base.SealsSubscriber;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.mvp.contract.CommunityContract;
import com.nordelin.tjhx.mvp.model.CommunityModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunityPresenter extends BasePrensenterImpl <CommunityContract.View> implements CommunityContract.Presenter{

    /**
     * Used by every request below and created once with the presenter.
     */
    private CommunityModel model = new CommunityModel();

    public CommunityPresenter(CommunityContract.View mView) {
        super(mView);
    }

    /**
     * The model method here is getCommunityEverydayHotList, and its CommunityBean goes to
     * setCommunityEverydayHot.
     */
    @Override
    public void getCommunityEverydayHot(HashMap<String,String> params){
        mSubscription.add(model.getCommunityEverydayHotList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommunityBean>() {
                    @Override
                    public void onNext(CommunityBean bean) {
                        mView.setCommunityEverydayHot(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * Uses the same CommunityBean type as the hot list, but the result goes to a different setter,
     * setCommunityMarketingList.
     */
    @Override
    public void getCommunityMarketingList(HashMap<String,String> params){
        mSubscription.add(model.getCommunityMarketingList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<CommunityBean>() {
                    @Override
                    public void onNext(CommunityBean bean) {
                      mView.setCommunityMarketingList(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * Sends the params to the model's Taobao sid/rid lookup and passes the TaobaoSidAndRidBean to
     * setTaoBaoSidAndRidApi.
     */
    @Override
    public void findTaoBaoSidAndRidApi(HashMap<String, String> params){
        mSubscription.add(model.findTaoBaoSidAndRidApi(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<TaobaoSidAndRidBean>() {
                      @Override
                      public void onNext(TaobaoSidAndRidBean bean) {
                          mView.setTaoBaoSidAndRidApi(bean);
                      }
                      @Override
                      public void onError(Throwable e) {
                          mView.getError(e);
                      }
                  }, mContext, "")));
    }

    /**
     * This method and the two after it all return a ProductShareBean. Each has its own model call
     * and its own view setter, so the view can tell which source a result came from.
     */
    @Override
    public void getShareContent(HashMap<String, String> params){
        mSubscription.add(model.getShareContent(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean bean) {
                        mView.setShareContent(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * The result comes from the model's getJDShareContent and goes to setJdShareContent.
     */
    @Override
    public void getJdShareContent(HashMap <String, String> param) {
        mSubscription.add(model.getJDShareContent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean bean) {
                        mView.setJdShareContent(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * The result comes from the model's getPddShareContent and goes to setPddShareContent.
     */
    @Override
    public void getPddShareContent(HashMap <String, String> param) {
        mSubscription.add(model.getPddShareContent(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ProductShareBean>() {
                    @Override
                    public void onNext(ProductShareBean bean) {
                        mView.setPddShareContent(bean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * Only failures reach the view: a successful BaseBean reply is received and then dropped.
     */
    @Override
    public void reportShare(HashMap<String, String> params){
        mSubscription.add(model.reportShare(params).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new SealsSubscriber(new SealsListener<BaseBean>() {
                      @Override
                      public void onNext(BaseBean o) {
                      }

                      @Override
                      public void onError(Throwable e) {
                          mView.getError(e);
                      }
                  }, mContext, "")));
    }

    /**
     * Fetches replacement content for the given params and sends the ReplaceContentBean to
     * setReplaceContent.
     */
    @Override
    public void getReplaceContent(HashMap<String, String> params){
        mSubscription.add(model.getReplaceContent(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber(new SealsListener<ReplaceContentBean>() {
                    @Override
                    public void onNext(ReplaceContentBean bean) {
                        mView.setReplaceContent(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
