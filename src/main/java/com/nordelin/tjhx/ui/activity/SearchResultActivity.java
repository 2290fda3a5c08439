package com.nordelin.tjhx.ui.activity;

import android.view.KeyEvent;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.ActivityUtil;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.fragment.SearchResultFragment;

/**
 * 商品搜索结果，extras "search"、"type" 由 SearchResultFragment 读取；返回键交给它以带回搜索词
 */
public class SearchResultActivity extends BaseActivity {
    private SearchResultFragment fragment;

    @Override
    public void initFragment() {
        fragment = (SearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_searchresult);
        if (fragment == null) {
            fragment = SearchResultFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_searchresult);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment != null && fragment.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_searchresult;
    }
}
