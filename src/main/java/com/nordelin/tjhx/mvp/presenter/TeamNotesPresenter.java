/*
 * Saves a text note about a subordinate user through TeamNotesModel. The request is sent on the
 * RxJava io scheduler, and the view is told on the Android main thread when a result arrives.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.NordelinNetListener;
import com.nordelin.tjhx.base.NordelinSubscriber;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.mvp.contract.TeamNotesContract;
import com.nordelin.tjhx.mvp.model.TeamNotesModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamNotesPresenter extends BasePrensenterImpl<TeamNotesContract.View> implements TeamNotesContract.Presenter {

    private TeamNotesModel model = new TeamNotesModel();

    public TeamNotesPresenter(TeamNotesContract.View view) {
        super(view);
    }

    @Override
    public void saveNotes(long userId, String notes) {
        // The presenter's saveNotes maps to the model's saveSubordinateNotes. The note string goes
        // through unchecked, and the response body is ignored in favour of a bare saveNotesRet
        // call.
        mSubscription.add(model.saveSubordinateNotes(userId, notes)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse booleanBaseNordelinResponse) {
                        mView.saveNotesRet();
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
