/*
 * Deletes a locally saved draft. On an IO thread it removes the FactoryProject record from the
 * local database and then the project's folder on disk. Back on the main thread it closes the
 * loading dialog and tells the view which list position was involved.
 */
package com.nordelin.tjhx.mvp.presenter;

import com.nordelin.tjhx.base.BasePrensenterImpl;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.mvp.contract.MineDraftsContract;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.GetFileImg;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineDraftsPresenter extends BasePrensenterImpl<MineDraftsContract.View> implements MineDraftsContract.Presenter {

    /**
     * Opened lazily on the IO thread by the first delete, then reused by later deletes on this
     * presenter.
     */
    private FactoryProjectDb mFactoryProjectDb;

    public MineDraftsPresenter(MineDraftsContract.View View) {
        super(View);
    }

    @Override
    public void deleteLocalDrafts(int position, FactoryProject project) {
        mSubscription.add(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> sub) {
                if (mFactoryProjectDb == null)
                    mFactoryProjectDb = new FactoryProjectDb();
                mFactoryProjectDb.deleteProject(project);
                // The record is deleted before the folder, so if the folder delete fails, the
                // record is already gone.
                File file = new File(GetFileImg.getProjectDir(project.getUid(), "thetas", false));
                // A missing folder is not an error, and the delete still counts as done.
                if (file.exists() && file.isDirectory()) {
                    try {
                        FileUtil.deleteDirectory(file);
                    } catch (IOException e) {
                        sub.onError(e);
                        return;
                    }
                }
                sub.onNext(1);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        // Both handlers close the dialog and pass back the same position, so the
                        // view gets the same call whether or not the folder delete failed.
                        mView.deleteLocalDraftsRet(position);
                    }

                    @Override
                    public void onNext(Integer v) {
                        ToolUtils.cancelDialog2();
                        mView.deleteLocalDraftsRet(position);
                    }
                })  );
    }
}
