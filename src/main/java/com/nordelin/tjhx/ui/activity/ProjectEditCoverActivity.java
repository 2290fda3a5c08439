/*
 * Lets the user view and replace a project cover, which can be an image, a video or both, and
 * hands the chosen file path back to the caller. startForResult packs the current cover into the
 * launch intent, and initFragment loads the image, prepares the video and fetches a video frame on
 * an IO thread for the still overlay. Album and camera clicks open GetPhotoActivity.
 * onActivityResult then sorts the returned path by its file-name content type into the image or
 * the video view. One resultIntent collects every picked path for the whole visit, and onDestroy
 * cancels the pending frame task.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.GlideUtils;

import java.net.URLConnection;
import java.util.HashMap;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditCoverActivity extends BaseActivity {

    /**
     * Request code shared by album and camera picks, so onActivityResult handles both the same
     * way.
     */
    public static final int EDIT_COVER_REQUEST_CODE = 0x45;
    /**
     * Set only once the user has picked a usable image or video; otherwise the caller gets no
     * result from this screen.
     */
    public static final int EDIT_COVER_RESULT_CODE = 0x34;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;

    /**
     * Frame-extraction task started in initFragment, kept so onDestroy can cancel it before its
     * callback reaches destroyed views.
     */
    private Subscription subscription;
    /**
     * Reused for every pick, so extras accumulate: picking an image and then a video returns both
     * imgPath and videoPath.
     */
    private Intent resultIntent;

    /**
     * A missing width or height extra reads back as -1 in initFragment, which then loads the image
     * at its own size.
     */
    public static void startForResult(Activity act, String coverUrl, Integer width, Integer height, String coverVideoUrl, int requestCode) {
        act.startActivityForResult(new Intent(act, ProjectEditCoverActivity.class).putExtra("coverUrl", coverUrl)
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("coverVideoUrl", coverVideoUrl), requestCode);
    }


    @Override
    public void initFragment() {
        resultIntent = new Intent();
        Log.e("test", "edit cover");
        Intent intent = getIntent();
        String coverUrl = intent.getStringExtra("coverUrl");
        String coverVideoUrl = intent.getStringExtra("coverVideoUrl");
        // -1 marks a missing size; the image is loaded at a fixed size only when both values are
        // zero or more.
        int width = intent.getIntExtra("width", -1);
        int height = intent.getIntExtra("height", -1);

        if (coverUrl != null) {
            if (width >= 0 && height >= 0) {
                GlideUtils.loadImageViewSizeNoCache(getApplicationContext(), coverUrl, width, height, ivImage);
            } else {
                GlideUtils.loadImageViewNoCache(getApplicationContext(), coverUrl, ivImage);
            }
        }
        // Clears the selected play icon when playback ends, so the next tap starts the video again
        // instead of trying to pause it.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlayState.setSelected(false);
            }
        });
        // Video setup runs only for a non-empty URL; with none, the play button keeps its layout
        // visibility and no frame is fetched.
        if (!TextUtils.isEmpty(coverVideoUrl)) {
            try {
                videoView.setVideoURI(Uri.parse(coverVideoUrl));
                ivPlayState.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                showMsg(e.getMessage());
            }

            // Extract the first frame of the video off the main thread to use as its cover
            subscription = Single.create(singleSubscriber -> {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // Uses the overload that takes a URL plus request headers, here an empty set
                    // of headers.
                    mmr.setDataSource(coverVideoUrl, new HashMap<>());
                    bitmap = mmr.getFrameAtTime();
                } finally {
                    // Release runs even when setDataSource or getFrameAtTime throws, so the native
                    // retriever is freed on every path.
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A null frame is turned into an error, so the user sees the message "fail"
                // instead of an empty cover.
                if (bitmap != null) {
                    singleSubscriber.onSuccess(bitmap);
                } else {
                    singleSubscriber.onError(new Exception("fail"));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                                // Runs on the main thread because of observeOn, which is what
                                // allows the ImageView to be touched here.
                                ivVideoCover.setImageBitmap((Bitmap) o);
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                showMsg(throwable.getMessage());

                            });
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_album, R.id.tv_camera, R.id.iv_play_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_album:
                // The album mode also allows videos, and no cropping is asked for, yet the path
                // still comes back under cropPath.
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE_WITH_VIDEO, GetPhotoActivity.CROP_TYPE_NONE, EDIT_COVER_REQUEST_CODE);
                break;
            case R.id.tv_camera:
                GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, EDIT_COVER_REQUEST_CODE);
                break;
            case R.id.iv_play_state:
                if (videoView == null) {
                    return;
                }
                // The selected state of ivPlayState mirrors whether the video is playing, but the
                // toggle reads the VideoView itself, not the icon.
                if (videoView.isPlaying()) {
                    if (videoView.canPause()) {
                        videoView.pause();
                        ivPlayState.setSelected(false);

                    } else {
                        showMsg("\u65e0\u6cd5\u6682\u505c");
                    }
                } else {
                    ivPlayState.setSelected(true);
                    // Hides the still frame so the playing video surface underneath is visible.
                    ivVideoCover.setVisibility(View.GONE);
                    videoView.start();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker modes answer with GET_CROPPED_PHOTO_RESULT_CODE; any other code, such as a
        // cancel, leaves the cover unchanged.
        if (requestCode == EDIT_COVER_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String path = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(path)) {

                // The type is guessed from the file name's extension only. For example, a path
                // ending in .jpg gives image/jpeg and takes the image branch, while an unknown
                // extension gives null and the pick is ignored without setting a result.
                String type = URLConnection.getFileNameMap().getContentTypeFor(path);
                if (type != null && type.startsWith("image")) {
                    GlideUtils.loadImageView(getApplicationContext(), path, ivImage);
                    resultIntent.putExtra("imgPath", path);
                    setResult(EDIT_COVER_RESULT_CODE, resultIntent);
                } else if (type != null && type.startsWith("video")) {
                    // Swaps the video source and resets the controls to the paused state with the
                    // cover overlay shown, as at first load.
                    videoView.setVideoPath(path);
                    ivPlayState.setVisibility(View.VISIBLE);
                    ivPlayState.setSelected(false);
                    ivVideoCover.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewMemoryCache(getApplicationContext(), path, ivVideoCover);
                    resultIntent.putExtra("videoPath", path);
                    setResult(EDIT_COVER_RESULT_CODE, resultIntent);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses before the activity leaves the foreground and clears the icon, so it matches the
        // stopped video on return.
        if (videoView.canPause()) {
            videoView.pause();
        }
        ivPlayState.setSelected(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
        // The null check covers the case where the binding's unbind has already cleared this
        // field.
        if (videoView != null) {
            videoView.suspend();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditcover;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: this screen only shows media and returns paths.
        return null;
    }
}
