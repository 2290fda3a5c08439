/*
 * Plays a recorded video in a loop and shares it through the system chooser. initFragment loads
 * the file named by the "path" extra. The share button wraps the same path in a content Uri from
 * FileProvider and sends it, granting read permission to the receiving app. Playback is paused in
 * onPause.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;

/**
 * 录屏完成：播放 extra "path" 的视频，分享交给系统的分享面板
 */
public class RecordShareActivity extends BaseActivity {
    @BindView(R.id.video_view)
    VideoView mVideoView;

    /**
     * Video file path taken from the extra; null means nothing plays and share does nothing.
     */
    private String mPath;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_recordshare;
    }

    @Override
    public void initFragment() {
        mPath = getIntent().getStringExtra("path");
        if (mPath != null) {
            mVideoView.setVideoPath(mPath);
            // Playback starts only once the player is prepared, and looping keeps the clip
            // repeating.
            mVideoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mVideoView.start();
            });
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_share})
    public void onClick(View view) {
        // Rapid repeat taps are dropped for both buttons.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_share:
                if (mPath == null) return;
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // exposed by the provider with this authority.
                Uri uri = FileProvider.getUriForFile(this, "com.nordelin.tjhx", new File(mPath));
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("video/mp4")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(Intent.createChooser(intent, "分享视频"));
                } catch (ActivityNotFoundException e) {
                    showMsg("没有可用的分享方式");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }
}
