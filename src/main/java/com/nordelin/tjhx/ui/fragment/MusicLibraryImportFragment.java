/*
 * Shows two pages, extracted music and local music, in a view pager; two tab labels switch between
 * them, and their selected state marks the current page. initDate builds both page fragments and
 * hands them to the pager through this fragment's child fragment manager. The page order matches
 * both the titles and the indices used in onClick. Playback in both pages is paused whenever this
 * fragment is paused or reported as not visible.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.contract.MusicLibraryImportContract;
import com.nordelin.tjhx.mvp.presenter.MusicLibraryImportPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.view.AutoHeightViewPager;

import java.util.ArrayList;

/**
 * 音乐库—导入页，包含提取音乐和本地音乐两个子页面
 */
public class MusicLibraryImportFragment extends BaseFragment implements MusicLibraryImportContract.View {

    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private final String[] mTitles = {"提取音乐", "本地音乐"};
    private LocalMusicFragment mLocalMusicFragment;
    private ExtractMusicFragment mExtractMusicFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musiclibraryexport;
    }

    @Override
    public void initDate() {
        // The extract tab starts selected to match page 0, the page the pager shows first.
        tvExtract.setSelected(true);
        fragmentList.clear();
        mExtractMusicFragment = new ExtractMusicFragment();
        mLocalMusicFragment = LocalMusicFragment.newInstance(1);
        fragmentList.add(mExtractMusicFragment);
        fragmentList.add(mLocalMusicFragment);
        // The pages are managed by this fragment's child manager, not the activity's fragment
        // manager.
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewPager.setScrollable(false);
        viewPager.setAdapter(mHomeVpAdapter);

    }

    @Override
    public BasePresenter setPresenter() {
        return new MusicLibraryImportPresenter(this);
    }

    @OnClick({R.id.tv_extract, R.id.tv_local})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_extract:
                // Both tabs are cleared first so that only the clicked one stays selected.
                clearSelect();
                tvExtract.setSelected(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_local:
                clearSelect();
                tvLocal.setSelected(true);
                viewPager.setCurrentItem(1);
                break;


        }

    }

    private void clearSelect() {
        tvExtract.setSelected(false);
        tvLocal.setSelected(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing visibility pauses both pages; becoming visible again does not resume them.
        if (!isVisibleToUser) {
            pausePlaying();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlaying();
    }

    private void pausePlaying() {
        // The null checks cover calls that come before initDate has created the pages.
        if (mExtractMusicFragment != null) {
            mExtractMusicFragment.pausePlaying();
        }
        if (mLocalMusicFragment != null) {
            mLocalMusicFragment.pausePlaying();
        }
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String msg) {
    }
}
