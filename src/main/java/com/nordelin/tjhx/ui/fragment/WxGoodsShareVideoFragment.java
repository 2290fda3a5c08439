/*
 * Plays the promotion video of one work and downloads it into the public Movies folder. When the
 * network check passes, initDate requests the video for the intent's "modelUid" extra (-1 if
 * absent). getWorksPromotionVideoRet keeps the URL and gives it to the VideoView. Tapping the
 * video switches between play and pause. The save button downloads the file on an io thread and
 * reports the result on the main thread. onDestroy cancels a save that is still running.
 */
package com.nordelin.tjhx.ui.fragment;

import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjhx.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjhx.mvp.presenter.WxGoodsSharePresenter;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广素材 ▸ 视频：作品的推广视频，可播放、保存到本机
 */
public class WxGoodsShareVideoFragment extends BaseFragment<WxGoodsShareContract.Presenter> implements WxGoodsShareContract.View {
    @BindView(R.id.video_view)
    VideoView mVideoView;

    /**
     * Null until the video arrives; while it is null, neither click does anything.
     */
    private String mVideoUrl;
    /**
     * Only the latest save is kept here, so onDestroy can unsubscribe it and no callback reaches a
     * destroyed fragment.
     */
    private Subscription mSaveSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wxgoodssharevideo;
    }

    @Override
    public WxGoodsShareContract.Presenter setPresenter() {
        return new WxGoodsSharePresenter(this);
    }

    @Override
    public void initDate() {
        if (ToolUtils.checkNetwork(getContext())) {
            presenter.getWorksPromotionVideo(getActivity().getIntent().getLongExtra("modelUid", -1));
        }
    }

    @OnClick({R.id.video_view, R.id.tv_save_video})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick() || mVideoUrl == null) return;
        switch (view.getId()) {
            case R.id.video_view:
                if (mVideoView.isPlaying()) mVideoView.pause();
                else mVideoView.start();
                break;
            case R.id.tv_save_video:
                ToolUtils.showLoadingCanCancel(getContext());
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                // Example: a save at millis 1234 writes Movies/1234.mp4, so repeated saves get
                // distinct names; the download first goes to 1234.mp4.tmp.
                String path = new File(dir, System.currentTimeMillis() + ".mp4").getAbsolutePath();
                // fromCallable runs the blocking download on Schedulers.io and delivers the result
                // on the main thread. An IOException from the download goes to the error callback,
                // which also closes the dialog.
                mSaveSubscription = Observable.fromCallable(() -> FileUtil.syncDownloadFile(mVideoUrl, path))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            ToolUtils.cancelDialog2();
                            showMsg("已保存到" + file.getAbsolutePath());
                        }, throwable -> {
                            ToolUtils.cancelDialog2();
                            showMsg("保存失败");
                        });
                break;
        }
    }

    @Override
    public void getWorksPromotionVideoRet(WorksPromotionVideoBean bean) {
        // A null result leaves mVideoUrl null, so both clicks stay inactive.
        if (bean == null) return;
        mVideoUrl = bean.getVideoUrl();
        mVideoView.setVideoPath(mVideoUrl);
    }

    @Override
    public void getWorksPromotionPosterRet(String posterUrl) {
    }

    @Override
    public void getWorksPromotionContentRet(WorksPromotionContentBean bean) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        showMsg(throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        if (mSaveSubscription != null) mSaveSubscription.unsubscribe();
        super.onDestroy();
    }
}
