package com.nordelin.tjhx.ui.activity;

import com.nordelin.tjhx.R;

/**
 * A notice's page: the web page of extra "url", in the notice layout.
 */
public class NoticeDetailActivity extends WebViewActivity {

    @Override
    public int gerResId() {
        return R.layout.activity_noticedetail;
    }
}
