/*
 * Shows the space-guide categories and opens the category page for the one tapped. initFragment
 * colours the status bar, wires the back button, attaches the adapter and then asks the presenter
 * for the categories. getSpaceInstructionCategoriesRet refills the list given to the adapter and
 * redraws it. onItemClick passes the chosen category's id and name on to
 * SpaceInstructionsCategoryActivity.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.bean.callback.SpaceInstructionCategoryBean;
import com.nordelin.tjhx.mvp.contract.SpaceInstructionsContract;
import com.nordelin.tjhx.mvp.presenter.SpaceInstructionsPresenter;
import com.nordelin.tjhx.ui.adapter.SpaceInstructionCategoriesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe : 空间指南分类页面
 */
public class SpaceInstructionsActivity extends BaseActivity<SpaceInstructionsContract.Presenter> implements SpaceInstructionsContract.View, SpaceInstructionCategoriesAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private SpaceInstructionCategoriesAdapter mAdapter;
    /**
     * Handed to the adapter at construction, then cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<SpaceInstructionCategoryBean> mList = new ArrayList<>(); // 指南类别

    @Override
    public int gerResId() {
        return R.layout.activity_spaceinstructions;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(v -> onBackPressed());

        // The adapter must exist before the request, because the result handler calls
        // mAdapter.notifyDataSetChanged.
        initRecyclerview();
        presenter.getSpaceInstructionCategories();
    }

    @Override
    public SpaceInstructionsContract.Presenter setPresenter() {
        return new SpaceInstructionsPresenter(this);
    }

    private void initRecyclerview() {
        // The null check keeps a single adapter and listener if this runs again; the layout
        // manager and adapter are still set on the view each time.
        if (mAdapter == null) {
            mAdapter = new SpaceInstructionCategoriesAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getSpaceInstructionsRet(List<SpaceInstructionBean> data, boolean isLastPage) {

    }

    @Override
    public void getSpaceInstructionCategoriesRet(List<SpaceInstructionCategoryBean> data) {
        // Replaces the list rather than appending to it, so a repeated request does not duplicate
        // categories. addAll throws NullPointerException on a null list, so this expects non-null
        // data.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The keys "subCategoryId" and "title" must match the ones
        // SpaceInstructionsCategoryActivity reads from its intent. The position indexes mList
        // directly.
        startActivity(new Intent(this, SpaceInstructionsCategoryActivity.class)
                .putExtra("subCategoryId", mList.get(position).getId())
                .putExtra("title", mList.get(position).getName()));
    }
}
