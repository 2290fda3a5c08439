/*
 * Shows a list of shooting versions and sends a tap on a row either to a shooting flow or to a
 * panorama case viewer. Once the list view has its adapter, the presenter is asked for the
 * versions. Its callback refills the shared list that the adapter reads, adds a footer and
 * refreshes the list. Picking a version starts VisitingShootingActivity for a result, and an OK
 * result closes the host activity, as the close button does.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ShootingVersionBean;
import com.nordelin.tjhx.mvp.contract.ShootingVersionContract;
import com.nordelin.tjhx.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjhx.ui.activity.PanoramaViewerActivity;
import com.nordelin.tjhx.ui.activity.VisitingShootingActivity;
import com.nordelin.tjhx.ui.adapter.ShootingVersionsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ShootingVersionFragment
        extends BaseFragment<ShootingVersionContract.Presenter>
        implements ShootingVersionContract.View,
        ShootingVersionsAdapter.OnItemClickListener {
    @BindView(R.id.lv_types)
    ListView mListView;

    /**
     * This list belongs to the fragment and is handed to the adapter, so the adapter sees every
     * clear and addAll made here; the list is refilled, never replaced.
     */
    private List<ShootingVersionBean> mList = new ArrayList<>();
    private ShootingVersionsAdapter mAdapter;
    private View mFooter;
    private static final int REQUEST_CODE_VISITING_SHOOTING = 3;

    public ShootingVersionFragment () { }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shootingversion;
    }

    @Override
    public void initDate() {
        // The adapter must be set before the request goes out, because the result callback only
        // refills the list and notifies the adapter.
        initListView();
        // Without a network the request is skipped and the list stays empty; nothing here retries
        // it.
        if(ToolUtils.checkNetwork(getContext())) {
            presenter.getShootingVersions(null);
        }
    }

    @Override
    public ShootingVersionContract.Presenter setPresenter() {
        return new ShootingVersionPresenter(this);
    }

    private void initListView() {
        // The adapter and the list outlive the view, so a recreated view gets the existing adapter
        // again instead of a second one with a second listener.
        if (mAdapter == null) {
            mAdapter = new ShootingVersionsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @OnClick({R.id.btn_close})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            getActivity().finish();
        }
    }
    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> shootingVersionBeans) {
        mList.clear();
        mList.addAll(shootingVersionBeans);
        if (mFooter == null) {
            mFooter = LayoutInflater.from(getContext()).inflate(R.layout.footer_shooting_versions, null, false);
        }
        mListView.addFooterView(mFooter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()){
            case R.id.iv_background:
                startActivityForResult(new Intent(getContext(), VisitingShootingActivity.class)
                        .putExtra("version", mList.get(position)), REQUEST_CODE_VISITING_SHOOTING);
                break;
            case R.id.tv_see_case:
                // Only a version with a case link opens the panorama viewer, with its link and
                // cover URL as extras; otherwise a short message says this version has no case set
                // yet.
                if (mList.get(position).getCaseLink() != null){
                    Intent mIntent = new Intent(getContext(), PanoramaViewerActivity.class)
                            .putExtra("link", mList.get(position).getCaseLink())
                            .putExtra("coverUrl", mList.get(position).getCoverUrl());
                    startActivity(mIntent);
                }else {
                    showMsg("该版本暂未设置案例");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_VISITING_SHOOTING:
                // Only RESULT_OK closes the host activity; a cancel or any other code leaves this
                // list on screen.
                if(resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                    break;
                }
                break;
        }
    }
}
