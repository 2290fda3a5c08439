/*
 * Loads the two data sets of the music library screen, the music tag list and the top music lists,
 * through MusicLibraryModel. Each request runs on an io thread, is delivered on the Android main
 * thread and is added to the base presenter's mSubscription. Results reach the view only when data
 * is non-null. Neither method calls getError, so a failure gives the view no callback.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;
import com.nordelin.tjhx.mvp.contract.MusicLibraryContract;
import com.nordelin.tjhx.mvp.model.MusicLibraryModel;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MusicLibraryPresenter extends BasePrensenterImpl<MusicLibraryContract.View> implements MusicLibraryContract.Presenter {

    private MusicLibraryModel model = new MusicLibraryModel();

    public MusicLibraryPresenter(MusicLibraryContract.View view) {
        super(view);
    }

    @Override
    public void getBgmTags() {
        // Takes no parameters and sends no page arguments; the tag list comes from a single
        // request.
        mSubscription.add(model.getBgmTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BgmTagBean>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<List<BgmTagBean>> response) {
                        if (response.data != null) {
                            // The list is passed as received, and only null is filtered, so an
                            // empty list still reaches getBgmTagsRet.
                            mView.getBgmTagsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /**
     * top goes to the model unchanged. When data is present, the whole map of lists is handed
     * over without filtering.
     */
    @Override
    public void getTopBgms(String top) {
        mSubscription.add(model.getTopBgms(top)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Map<String, List<TopBgmBean>>>>(){

                    @Override
                    public void onNext(BaseNordelinResponse<Map<String, List<TopBgmBean>>> response) {
                        // Only a null map is dropped; an empty map still reaches getTopBgmsRet.
                        if (response.data != null) {
                            mView.getTopBgmsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
