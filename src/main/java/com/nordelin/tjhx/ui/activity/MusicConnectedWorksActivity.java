/*
 * Pages through works linked to a background track ten at a time and hands them to
 * MusicConnectedWorksAdapter. getNextPage asks the presenter for nextPage with both ids set to 0L;
 * the reply in getBgmConnectedWorksRet replaces the adapter's items and scrolls to the top for
 * page 1, and appends them for any later page.
 */
package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.MusicConnectedWorksContract;
import com.nordelin.tjhx.mvp.presenter.MusicConnectedWorksPresenter;
import com.nordelin.tjhx.ui.adapter.MusicConnectedWorksAdapter;

import java.util.List;

public class MusicConnectedWorksActivity extends BaseActivity<MusicConnectedWorksContract.Presenter> implements MusicConnectedWorksContract.View {
    private static final int PAGE_SIZE = 10;
    private MusicConnectedWorksAdapter adapter = new MusicConnectedWorksAdapter();
    private int nextPage = 1;

    @Override
    public void initFragment() {

    }

    @Override
    public MusicConnectedWorksContract.Presenter setPresenter() {
        return new MusicConnectedWorksPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_musicconnectedworks;
    }

    private void getNextPage() {
        presenter.getBgmConnectedWorks(0L, 0L, nextPage, PAGE_SIZE);
    }

    @Override
    public void getBgmConnectedWorksRet(int page, List<ProjectShowBean> list, boolean isLast) {
        // The next page follows the page in the reply, not the number of requests; a reply for
        // page 3 sets nextPage to 4.
        nextPage = page + 1;
        if (page == 1) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            adapter.scrollToTop();
        }else {
            adapter.append(list);
        }
    }

    private void getFirstPage(){

    }

    @Override
    public void getError(Throwable throwable) {

    }
}
