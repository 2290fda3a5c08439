/*
 * Lets the user pick a recommended space cover. A two-column grid lists the covers, and tapping
 * one switches to a horizontal, page-snapping preview at that index. Confirm returns the previewed
 * cover's id to the caller. Both adapters share mList, so one refill followed by a notify on each
 * keeps the grid and preview in step. showPreview switches between the two modes, and back leaves
 * preview mode before it leaves the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.SpaceCoverBean;
import com.nordelin.tjhx.mvp.contract.RecommendedSpaceCoverContract;
import com.nordelin.tjhx.mvp.presenter.RecommendedSpaceCoverPresenter;
import com.nordelin.tjhx.ui.adapter.SpaceCoversAdapter;
import com.nordelin.tjhx.ui.adapter.SpaceCoversPreviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendedSpaceCoverActivity extends BaseActivity<RecommendedSpaceCoverContract.Presenter>
        implements RecommendedSpaceCoverContract.View, SpaceCoversAdapter.OnItemClickListener, SpaceCoversPreviewAdapter.CurrentPositionChangedCallback {

    /**
     * Result code returned along with the chosen cover's id under the extra key "id".
     */
    public static final int RECOMMENDED_SPACE_COVER_RESULT_CODE = 0x1502;

    @BindView(R.id.list_recyclerview)
    RecyclerView mListRecyclerView;
    @BindView(R.id.preview_recyclerview)
    RecyclerView mPreviewRecyclerView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pic_index)
    TextView tvPicIndex;
    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;

    private SpaceCoversAdapter mAdapter;
    private SpaceCoversPreviewAdapter mPreviewAdapter;
    /**
     * Single list backing both adapters; any change to its contents must be followed by notifying
     * both.
     */
    private ArrayList<SpaceCoverBean> mList = new ArrayList<>();

    @Override
    public int gerResId() {
        return R.layout.activity_recommendedspacecover;
    }

    @Override
    public void initFragment() {
        initRecyclerview();
        presenter.getRecommendedSpacePics();
        // Starts in list mode with the preview and index label hidden.
        showPreview(false);
    }

    @Override
    public RecommendedSpaceCoverContract.Presenter setPresenter() {
        return new RecommendedSpaceCoverPresenter(this);
    }

    @Override
    public void onItemClick(int position) {
        showPreview(true);
        // Jumps the preview straight to the tapped cover, which the snap helper shows as a full
        // page.
        mPreviewRecyclerView.scrollToPosition(position);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new SpaceCoversAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mListRecyclerView.setLayoutManager(manager);
        mListRecyclerView.setAdapter(mAdapter);

        if (mPreviewAdapter == null) {
            mPreviewAdapter = new SpaceCoversPreviewAdapter(mList);
            mPreviewAdapter.setCurrentPositionChangedCallback(this);
        }
        LinearLayoutManager previewManager = new LinearLayoutManager(this);
        previewManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPreviewRecyclerView.setLayoutManager(previewManager);
        mPreviewRecyclerView.setAdapter(mPreviewAdapter);
        // Snaps the horizontal preview to one item per fling, like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mPreviewRecyclerView);
    }

    @Override
    public void getRecommendedSpacePicsRet(List<SpaceCoverBean> list) {
        // Clears and refills in place rather than swapping the reference, because both adapters
        // hold this same list object.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mPreviewAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Returns the id of the cover the preview adapter reports as current, that is, the
                // one last paged to or tapped.
                setResult(RECOMMENDED_SPACE_COVER_RESULT_CODE, new Intent().putExtra("id", mList.get(mPreviewAdapter.getCurrentPosition()).getId()));
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back while previewing only returns to the grid; a second back leaves the screen.
        if (rlPreview.getVisibility() == View.VISIBLE) {
            showPreview(false);
        } else {
            super.onBackPressed();
        }
    }

    private void showPreview(boolean preview) {
        tvTitle.setVisibility(preview ? View.GONE : View.VISIBLE);
        tvPicIndex.setVisibility(preview ? View.VISIBLE : View.GONE);
        mListRecyclerView.setVisibility(preview ? View.GONE : View.VISIBLE);
        rlPreview.setVisibility(preview ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPositionChanged(int position) {
        // The label is one-based, so position 0 of 12 covers shows "1/12"; the fixed Locale.CHINA
        // keeps the digit formatting the same on every device.
        tvPicIndex.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mList.size()));
    }
}
