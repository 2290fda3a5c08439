/*
 * Shows a list of shooting versions fetched through the presenter. From the list the user can
 * either preview a version's sample case or pick the version and return it to the caller. The list
 * view gets its adapter before the fetch is requested, because the result callback only refills
 * the shared mList that the adapter wraps and then notifies it. Picking a version ends the
 * activity with result code SHOOTING_VERSION_RESULT_CODE and the chosen bean in the "version"
 * extra.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.ShootingVersionContract;
import com.nordelin.tjhx.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjhx.ui.adapter.ShootingVersionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShootingVersionActivity extends BaseActivity<ShootingVersionContract.Presenter> implements ShootingVersionContract.View, ShootingVersionsAdapter.OnItemClickListener {
    @BindView(R.id.lv_types)
    ListView mListView;
    public final static int SHOOTING_VERSION_RESULT_CODE = 5664;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps holding the same list reference.
     */
    private List<ShootingVersionBean> mList = new ArrayList<>();
    private ShootingVersionsAdapter mAdapter;
    private View mFooter;

    @Override
    public void initFragment() {
        initListView();
        presenter.getShootingVersions(null);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_shootingtype;
    }

    @Override
    public ShootingVersionContract.Presenter setPresenter() {
        return new ShootingVersionPresenter(this);
    }


    private void initListView() {
        // The null check keeps a single adapter and listener if initListView runs more than once.
        if (mAdapter == null) {
            mAdapter = new ShootingVersionsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        mListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> beans) {
        mList.clear();
        mList.addAll(beans);
        // The footer view is inflated on the first result and the same instance is reused for
        // later results.
        if (mFooter == null) {
            mFooter = LayoutInflater.from(this).inflate(R.layout.footer_shooting_versions, null, false);
        }
        mListView.addFooterView(mFooter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.tv_see_case:
                // With no case link the viewer is not opened; a message says this version has no
                // case set yet.
                if (mList.get(position).getCaseLink() != null) {
                    startActivity(new Intent(ShootingVersionActivity.this, PanoramaViewerActivity.class)
                            .putExtra("link", mList.get(position).getCaseLink())
                            .putExtra("coverUrl", mList.get(position).getCoverUrl()));
                } else {
                    showMsg("该版本暂未设置案例");
                }
                break;
            case R.id.iv_background:
                // The bean at the tapped position goes back as the "version" extra, and the caller
                // tells this result apart by code 5664.
                setResult(SHOOTING_VERSION_RESULT_CODE, new Intent().putExtra("version", mList.get(position)));
                finish();
                break;
        }
    }
}
