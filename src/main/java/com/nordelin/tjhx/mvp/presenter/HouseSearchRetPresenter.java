/*
 * Searches subject projects around a location and, when a search radius is given, follows each
 * page of results with a request for an overview of the same search. getSubjectProjects drives the
 * sequence: it shows the page, then either calls getSubjectSearchOverview with the same filters or
 * tells the view there is no overview. Both requests run on the io scheduler and return to the
 * main thread.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.Pagelist;
import com.nordelin.tjhx.bean.callback.SubjectSearchBean;
import com.nordelin.tjhx.bean.callback.SubjectSearchOverviewBean;
import com.nordelin.tjhx.mvp.contract.HouseSearchRetContract;
import com.nordelin.tjhx.mvp.model.HouseSearchRetModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseSearchRetPresenter extends BasePrensenterImpl<HouseSearchRetContract.View> implements HouseSearchRetContract.Presenter{
    private HouseSearchRetModel model;

    public HouseSearchRetPresenter(HouseSearchRetContract.View mView) {
        super(mView);
        model = new HouseSearchRetModel();
    }

    @Override
    public void getSubjectProjects(String location, Double maxMeters, Integer categoryId, Boolean onlyVr, String tags, int pageNum, int pageSize) {
        mSubscription.add(model.searchSubjectProjects(location, maxMeters, categoryId, onlyVr, tags, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SubjectSearchBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<SubjectSearchBean>> pagelistBaseNordelinResponse) {
                        if (pagelistBaseNordelinResponse.data != null) {
                            mView.setProjects(pagelistBaseNordelinResponse.data.list, pagelistBaseNordelinResponse.data.isLastPage);
                        }
                        // This step runs after every successful page reply, even when data was
                        // null. For example, maxMeters 2000.0 triggers a second request with the
                        // same location, category, VR flag and tags, but without paging. A null
                        // maxMeters calls getSubjectSearchOverviewRet(null) straight away.
                        if (maxMeters != null) {
                            getSubjectSearchOverview(location, maxMeters, categoryId, onlyVr, tags);
                        } else {
                            mView.getSubjectSearchOverviewRet(null);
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
    public void getSubjectSearchOverview(String location, Double maxMeters, Integer categoryId, Boolean onlyVr, String tags) {
        mSubscription.add(model.getSubjectSearchOverview(location, maxMeters, categoryId, onlyVr, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SubjectSearchOverviewBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SubjectSearchOverviewBean> bean) {
                        // Null data produces no callback, so the view can be left without an
                        // overview result even when a radius was set.
                        if (bean.data != null) {
                            mView.getSubjectSearchOverviewRet(bean.data);
                        }
                    }

                    // Overview errors are silent, so the view receives neither an overview nor
                    // getError.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }
}
