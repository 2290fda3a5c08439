/*
 * Hosts the fragment_downloadmusic layout and pairs itself with a DownloadMusicPresenter created
 * in setPresenter. initDate, the error and progress callbacks and pausePlaying all have empty
 * bodies, so this fragment adds no behavior beyond what BaseFragment supplies.
 */
package com.nordelin.tjhx.ui.fragment;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.DownloadMusicContract;
import com.nordelin.tjhx.mvp.presenter.DownloadMusicPresenter;

public class DownloadMusicFragment extends BaseFragment<DownloadMusicContract.Presenter> implements DownloadMusicContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloadmusic;
    }

    @Override
    public void initDate() {

    }

    @Override
    public DownloadMusicContract.Presenter setPresenter() {
        return new DownloadMusicPresenter(this);
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    public void pausePlaying() {
    }
}
