package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.ui.adapter.ProjectEditSelectedTagsAdapter;
import com.nordelin.tjhx.view.FlowLayoutManager;

import java.util.ArrayList;

/**
 * 编辑广告分类的标签（extra "tags"）：添加自定义标签，点击标签删除；确定后以 RESULT_OK 返回 "tags"
 */
public class AdCategoryEditTagsActivity extends BaseActivity implements ProjectEditSelectedTagsAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private ArrayList<String> mTags;
    private ProjectEditSelectedTagsAdapter mAdapter;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adcategoryedittags;
    }

    @Override
    public void initFragment() {
        ArrayList<String> tags = getIntent().getStringArrayListExtra("tags");
        mTags = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
        mAdapter = new ProjectEditSelectedTagsAdapter(mTags);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSelectedTagsHeaderClick() {
        NordelinDialogs.showTextInputV2Dialog(this, null, "请输入标签", s -> {
            String tag = s.trim();
            if (!tag.isEmpty() && !mTags.contains(tag)) {
                mTags.add(tag);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSelectedTagsItemClick(int position) {
        mTags.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("tags", mTags));
                finish();
                break;
        }
    }
}
