/*
 * Loads one page of follows for the view: getFollows passes a keyword and paging values to the
 * model, runs the request on the io scheduler and, on the main thread, unwraps the paged response
 * before giving its list and last-page flag to the view. It uses the NordelinSubscriber and
 * NordelinNetListener pair, which receive the whole BaseNordelinResponse rather than a ready bean.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.mvp.contract.ChatStartContract;
import com.nordelin.tjhx.mvp.model.ChatStartModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatStartPresenter extends BasePrensenterImpl<ChatStartContract.View> implements ChatStartContract.Presenter {

    private ChatStartModel model = new ChatStartModel();


    public ChatStartPresenter(ChatStartContract.View mView) {
        super(mView);
    }

    @Override
    public void getFollows(String keyword, int pageIndex, int pageSize) {

        // keyword, pageIndex and pageSize reach the model as given, so any validation of page
        // numbers has to happen there or in the view.
        mSubscription.add(model.getFollows(keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<FollowBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<FollowBean>> response) {
                        // 获取分页数据
                        if (response.data != null) {
                            mView.setFollows(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }


}
