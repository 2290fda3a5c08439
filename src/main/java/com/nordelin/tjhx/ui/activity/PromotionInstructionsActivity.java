/*
 * Shows the promotion guide list and opens the detail of a chosen guide. initFragment wires the
 * shared mList into the adapter and asks the presenter for data only when the network check
 * passes. The callback getPromotionInstructionsRet replaces mList in place and refreshes the
 * adapter. A tapped row's id goes to InstructionDetailActivity together with SOURCE_PROMOTION.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SpaceInstructionBean;
import com.nordelin.tjhx.mvp.contract.PromotionInstructionsContract;
import com.nordelin.tjhx.mvp.presenter.PromotionInstructionsPresenter;
import com.nordelin.tjhx.ui.adapter.SpaceInstructionsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广指南列表，点击查看详情
 */
public class PromotionInstructionsActivity extends BaseActivity<PromotionInstructionsContract.Presenter>
        implements PromotionInstructionsContract.View, SpaceInstructionsAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private final List<SpaceInstructionBean> mList = new ArrayList<>();
    private SpaceInstructionsAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_promotioninstructions;
    }

    @Override
    public PromotionInstructionsContract.Presenter setPresenter() {
        return new PromotionInstructionsPresenter(this);
    }

    @Override
    public void initFragment() {
        mAdapter = new SpaceInstructionsAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Without a network no request is made and the list stays empty.
        if (ToolUtils.checkNetwork(this)) presenter.getPromotionInstructions();
    }

    @Override
    public void getPromotionInstructionsRet(List<SpaceInstructionBean> promotionInstructions) {
        // Clearing before addAll replaces old rows, so a repeated callback does not duplicate
        // entries.
        mList.clear();
        mList.addAll(promotionInstructions);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Rapid double taps are dropped. A negative position, such as RecyclerView's -1 for a row
        // no longer bound, is ignored before mList is indexed.
        if (ToolUtils.isInvalidClick() || position < 0) return;
        startActivity(new Intent(this, InstructionDetailActivity.class)
                .putExtra("id", mList.get(position).getId())
                .putExtra("source", InstructionDetailActivity.SOURCE_PROMOTION));
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        onBackPressed();
    }
}
