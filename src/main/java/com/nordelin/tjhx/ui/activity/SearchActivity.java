package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.SearchFragmentTb;

/**
 * 商品搜索，extra "type" 由 SearchFragmentTb 读取
 */
public class SearchActivity extends BaseActivity {

    @Override
    public void initFragment() {
        SearchFragmentTb fragment = (SearchFragmentTb) getSupportFragmentManager().findFragmentById(R.id.fragment_search);
        if (fragment == null) {
            fragment = SearchFragmentTb.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_search);
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_search;
    }
}
