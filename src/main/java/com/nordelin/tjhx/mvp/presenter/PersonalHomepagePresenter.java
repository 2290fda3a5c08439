/*
 * Loads and updates a user's public homepage: the overview, paged project lists (own, liked and
 * nearby), follow and unfollow, promotion channels and main work. Every method follows one
 * pattern: call PersonalHomepageModel, run on an IO thread, observe on the Android main thread,
 * register the subscription in mSubscription and pass the unwrapped data to a view callback. The
 * three list methods share setProjects, so the view receives a list and an isLastPage flag without
 * knowing which query produced it. Only the overview and list requests report failures through
 * getError. The others make no view call on error.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.SearchProjectsBean;
import com.nordelin.tjhx.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjhx.mvp.model.PersonalHomepageModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalHomepagePresenter extends BasePrensenterImpl<PersonalHomepageContract.View> implements PersonalHomepageContract.Presenter {
    /**
     * Built in the constructor and used by every request. No page number, user id or list is
     * cached here, so each call depends only on its arguments.
     */
    private PersonalHomepageModel model;

    public PersonalHomepagePresenter(PersonalHomepageContract.View view) {
        super(view);
        model = new PersonalHomepageModel();
    }

    @Override
    public void getPersonalOverview(long userId) {
        mSubscription.add(model
                .getPersonalOverview(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<PersonalOverviewBean>>(new NordelinNetListener<BaseNordelinResponse<PersonalOverviewBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PersonalOverviewBean> bean) {
                        // The overview reaches setPersonalOverview only when data is non-null. A
                        // null payload leaves the view untouched, and no getError is sent either.
                        if (bean.data != null) {
                            mView.setPersonalOverview(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getPersonalProjects(long userId, int pageNum, int pageSize) {
        // pageNum and pageSize go through unchanged. The presenter keeps no page counter, so the
        // caller tracks which page comes next, using the isLastPage flag passed to setProjects.
        mSubscription.add(model
                .getPersonalProjects(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<SearchProjectsBean>>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> bean) {
                        if (bean.data != null) {
                            // Only list and isLastPage of the page bean are passed on to the view.
                            mView.setProjects(bean.data.list, bean.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getPersonalLikedProjects(long userId, int pageNum, int pageSize) {
        // Works like getPersonalProjects but asks for liked projects. Results land in the same
        // setProjects callback, so if both requests are in flight the view receives them in
        // arrival order, not in call order.
        mSubscription.add(model
                .getPersonalLikedProjects(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<SearchProjectsBean>>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> bean) {
                        if (bean.data != null) {
                            mView.setProjects(bean.data.list, bean.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * radius is a boxed Double and may be null. It and remoteLngLat are passed to the model
     * unchanged: this method neither checks nor parses them.
     */
    @Override
    public void getNearbyProjects(long userId, int pageNum, int pageSize, Double radius, String remoteLngLat) {
        // Only radius and remoteLngLat come from the caller besides userId, pageNum and pageSize. The
        // second, third and eighth arguments are always null here.
        mSubscription.add(model
                .getNearProjects(userId, null, null, pageNum, pageSize, radius, remoteLngLat, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<SearchProjectsBean>>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> bean) {
                        if (bean.data != null) {
                            // The nearby page is delivered exactly like the own and liked pages,
                            // through setProjects with its isLastPage flag.
                            mView.setProjects(bean.data.list, bean.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void followTo(long userId) {
        // Only the target userId is sent. Any onNext counts as success and the response body is
        // never read.
        mSubscription.add(model
                .followTo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse bean) {
                        mView.followToRet();
                    }

                    // A failed follow produces no view callback, so the view does not learn of it
                    // from this presenter.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void unFollowTo(long userId) {
        // Mirrors followTo: unFollowToRet fires on any successful response, and nothing is
        // reported on failure.
        mSubscription.add(model
                .unFollowTo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse bean) {
                        mView.unFollowToRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getUserPromotionChannels(long userId) {
        // The whole List<PromotionChannelBean> is delivered when data is non-null, so an empty
        // list still reaches getUserPromotionChannelsRet.
        mSubscription.add(model
                .getUserPromotionChannels(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<PromotionChannelBean>>>(new NordelinNetListener<BaseNordelinResponse<List<PromotionChannelBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PromotionChannelBean>> bean) {
                        if (bean.data != null) {
                            mView.getUserPromotionChannelsRet(bean.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getUserMainWork(long userId) {

        mSubscription.add(model
                .getUserMainWork(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProjectShowBean>>(new NordelinNetListener<BaseNordelinResponse<ProjectShowBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectShowBean> bean) {
                        // Unlike the other handlers in this class there is no null check, so
                        // getUserMainWorkRet can receive null when the response carries no data.
                        mView.getUserMainWorkRet(bean.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
