/*
 * Lists the signed-in user's locally saved project drafts. initDate attaches an adapter over
 * mList, and each onResume refills that same list from the local database, so drafts saved in an
 * editor appear on return. Tapping a row opens the matching editor. Tapping its delete icon asks
 * for confirmation; the presenter then deletes the draft and reports the position back to
 * deleteLocalDraftsRet, which removes the row.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.mvp.contract.MineDraftsContract;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.mvp.presenter.MineDraftsPresenter;
import com.nordelin.tjhx.ui.activity.ProjectEditActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditSkyActivity;
import com.nordelin.tjhx.ui.adapter.LocalDraftsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 ▸ 本地：本机保存的作品草稿，点击继续编辑，可删除
 */
public class MineDraftsFragment extends BaseFragment<MineDraftsContract.Presenter> implements MineDraftsContract.View,
        LocalDraftsAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The list is final and handed to the adapter, so it is refilled in place and each notify call
     * covers the same list the adapter shows.
     */
    private final List<FactoryProject> mList = new ArrayList<>();
    private LocalDraftsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minedrafts;
    }

    @Override
    public MineDraftsContract.Presenter setPresenter() {
        return new MineDraftsPresenter(this);
    }

    @Override
    public void initDate() {
        mAdapter = new LocalDraftsAdapter(mList);
        mAdapter.setIsShowStatement(true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initDate having created mAdapter before the first onResume.
        mList.clear();
        mList.addAll(new FactoryProjectDb().findProjectsByOwnerUid(NordelinLoginManager.getInstance().getPersonalInfo().getUid()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * view is the delete icon, or null for the row itself.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the list are ignored. This covers stale positions after the list
        // shrank.
        if (ToolUtils.isInvalidClick() || position < 0 || position >= mList.size()) return;
        FactoryProject project = mList.get(position);
        if (view == null) {
            // Sky projects are recognised by comparing the stored int with the enum ordinal, so
            // reordering ProjectType would send them to the wrong editor.
            Class<?> editor = project.getProjectType() == ProjectType.PROJECT_TYPE_SKY.ordinal()
                    ? ProjectEditSkyActivity.class : ProjectEditActivity.class;
            startActivity(new Intent(getContext(), editor).putExtra("modelUid", project.getUid()));
        } else {
            NordelinDialogs.showConfirmDialog5(getContext(), "是否删除该本地作品？", null, null, () -> {
                ToolUtils.showLodaing(getContext());
                // The position captured at tap time travels through the presenter and comes back
                // to deleteLocalDraftsRet.
                presenter.deleteLocalDrafts(position, project);
            });
        }
    }

    @Override
    public void deleteLocalDraftsRet(int position) {
        // The bounds are checked again because the list may have been reloaded while the delete
        // was running.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        showMsg(throwable.getMessage());
    }
}
