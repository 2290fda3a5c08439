/*
 * Runs a panorama screen that hosts a VR fragment and a map fragment, swaps which one fills the
 * main container, and plays recommended background music behind a spinning turntable icon.
 * initFragment finds both fragments and starts the spin. When online, it also loads the ad image
 * and asks the presenter for music; the reply arrives in getRecommendedBgmsRet and goes to the
 * shared AudioPlayer. switchToMap and switchToVr move the two containers between slots and toggle
 * ivSign, whose visibility the scene and location callbacks read as the current mode. Lifecycle
 * callbacks pause, resume and release that same player.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.presenter.PanoramaEarthPresenter;
import com.nordelin.tjhx.ui.fragment.PanoramaEarthMapFragment;
import com.nordelin.tjhx.ui.fragment.PanoramaEarthVrFragment;
import com.nordelin.tjhx.utils.AndroidBug5497Workaround;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景地球
 */
public class PanoramaEarthActivity extends BaseEditActivity<PanoramaEarthContract.Presenter> implements PanoramaEarthContract.View {

    @BindView(R.id.layout)
    ViewGroup layout;  //根视图
    @BindView(R.id.cl_user_interface)
    ConstraintLayout clUserInterface;  //用户交互界面
    @BindView(R.id.fl_container_main)
    FrameLayout flContainerMain;  //容纳VR图和地图的容器
    @BindView(R.id.fl_container_second)
    FrameLayout flContainerSecond;
    @BindView(R.id.fl_container_center)
    FrameLayout flContainerCenter;
    /**
     * The VR and map containers are never recreated, only moved between the main, second and
     * center slots by the two switch methods.
     */
    @BindView(R.id.fl_container_vr)
    FrameLayout flContainerVr;
    @BindView(R.id.fl_container_map)
    FrameLayout flContainerMap;
    @BindView(R.id.iv_sign)
    ImageView ivSign;  //全显视图标志
    /**
     * Visible only in map mode, over the small VR view in the center slot; a tap on it switches to
     * VR mode.
     */
    @BindView(R.id.mask_center)
    View vMaskCenter;   //vr的覆盖视图（用于拦截事件）
    @BindView(R.id.mask_second)
    View vMaskSecond;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_turntable)
    ImageView ivTurntable;
    @BindView(R.id.iv_turntable_arm)
    ImageView ivTurntableArm;

    /**
     * Both fragments are looked up by id from the inflated layout and may be null, so every use
     * below checks for null first.
     */
    private PanoramaEarthVrFragment panoramaEarthVrFragment;
    private PanoramaEarthMapFragment panoramaEarthMapFragment;
    /**
     * Whole five-minute buckets of wall-clock time (300,000 ms each), so launches at 600,000 ms
     * and 899,999 ms both yield seed 2 and request the same recommendation list.
     */
    private long randSeed;
    /**
     * Kept so the turntable tap and showTurntable can restart the same animation after it has been
     * cancelled or cleared.
     */
    private Animation turntableAnimation;

    @Override
    public void initFragment() {
        AndroidBug5497Workaround.assistActivity(this);
        panoramaEarthVrFragment = (PanoramaEarthVrFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_vr);
        panoramaEarthMapFragment = (PanoramaEarthMapFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map);

        //获取随机音乐数据与广告展示
        randSeed = System.currentTimeMillis() / 300_000;
        turntableAnimation = setRotationAnimation(ivTurntable);//设置唱片机旋转动画
        if (ToolUtils.checkNetwork(this)) {
            // The load is tied to this activity's lifecycle and is cleared when it is destroyed.
            // With DiskCacheStrategy.NONE the image is downloaded again unless it is still in the
            // memory cache.
            Glide.with(this)
                    .load("https://assets.example/panorama_earth_ad.png")
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .into(ivAd);
            // Asks for page 1 with 20 items; the result comes back later through
            // getRecommendedBgmsRet, and when offline nothing is requested, so no music plays.
            presenter.getRecommendedBgms(randSeed, 1, 20);
        }
    }

    @Override
    public PanoramaEarthContract.Presenter setPresenter() {
        return new PanoramaEarthPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_panorama_earth;
    }

    /**
     * Builds a linear rotation about the view's center, one full turn every 4000 ms and repeating
     * forever, then starts it on the view and returns it for later restarts.
     */
    private Animation setRotationAnimation(@NonNull View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(4000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//一直旋转不停止
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速
        view.startAnimation(rotateAnimation);
        return rotateAnimation;
    }

    @OnClick({R.id.iv_ad, R.id.mask_center, R.id.mask_second, R.id.tv_close_ad, R.id.iv_turntable})
    public void onClick(View view) {
        // Rapid repeated taps are dropped here in addition to the debouncing listener the binding
        // installs.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.mask_center:
                switchToVr();
                break;
            case R.id.mask_second:
                switchToMap();
                break;
            case R.id.iv_turntable:
                Animation animation = ivTurntable.getAnimation();
                // Started and not yet ended means the disc is spinning, so the tap pauses both the
                // spin and the music; otherwise, including after a cancel, it restarts both.
                if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
                    animation.cancel();
                    AudioPlayer.getInstance().pause();
                } else {  // 第一次恢复，暂停后都执行
                    ivTurntable.startAnimation(turntableAnimation);
                    AudioPlayer.getInstance().resume();
                }
                break;
            case R.id.tv_close_ad:
                flAd.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the VR view is full screen, Back returns to the map layout instead of leaving the
        // activity.
        if (panoramaEarthMapFragment != null && panoramaEarthVrFragment != null && panoramaEarthVrFragment.isInFullscreen()) {
            switchToMap();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Clearing the animation stops the spin; both views stay in the layout as INVISIBLE, so the
     * space they take is kept.
     */
    public void hideTurntable() {
        ivTurntable.clearAnimation();
        ivTurntable.setVisibility(View.INVISIBLE);
        ivTurntableArm.setVisibility(View.INVISIBLE);
    }

    public void showTurntable() {
        ivTurntable.setVisibility(View.VISIBLE);
        ivTurntableArm.setVisibility(View.VISIBLE);
        ivTurntable.startAnimation(turntableAnimation);
    }

    /**
     * 地图全屏模式
     */
    private void switchToMap() {
        // The fragments are told their new mode before the views move, so later isInFullscreen
        // checks, such as in onBackPressed, see the map state.
        if (panoramaEarthMapFragment != null) panoramaEarthMapFragment.setInFullscreen(true);
        if (panoramaEarthVrFragment != null) panoramaEarthVrFragment.setInFullscreen(false);
        vMaskSecond.setVisibility(View.GONE);
        // Must run before the views are moved so the next layout pass animates the container swap.
        TransitionManager.beginDelayedTransition(layout);
        ViewParent vrContainerParent = flContainerVr.getParent();
        // Removal comes first because a view that still has a parent cannot be added to another
        // one.
        if (vrContainerParent instanceof ViewGroup) {
            ((ViewGroup) vrContainerParent).removeView(flContainerVr);
            flContainerCenter.addView(flContainerVr);
        }
        ViewParent mapContainerParent = flContainerMap.getParent();
        if (mapContainerParent instanceof ViewGroup) {
            ((ViewGroup) mapContainerParent).removeView(flContainerMap);
            flContainerMain.addView(flContainerMap);
        }
        // ivSign being VISIBLE marks map mode; switchScene and switchLocation read it to decide
        // whether to act.
        ivSign.setVisibility(View.VISIBLE);
        vMaskCenter.setVisibility(View.VISIBLE);
        clUserInterface.setVisibility(View.VISIBLE);
        // Map mode is locked to portrait, while switchToVr allows the user to rotate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * VR全景模式
     */
    private void switchToVr() {
        // Mirrors switchToMap: the map moves to the second slot and VR takes the main slot.
        if (panoramaEarthMapFragment != null) panoramaEarthMapFragment.setInFullscreen(false);
        if (panoramaEarthVrFragment != null) panoramaEarthVrFragment.setInFullscreen(true);
        ivSign.setVisibility(View.GONE);
        vMaskCenter.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(layout);
        ViewParent viewGroup = flContainerMap.getParent();
        if (viewGroup instanceof ViewGroup) {
            ((ViewGroup) viewGroup).removeView(flContainerMap);
            flContainerSecond.addView(flContainerMap);
        }
        ViewParent viewGroup2 = flContainerVr.getParent();
        if (viewGroup2 instanceof ViewGroup) {
            ((ViewGroup) viewGroup2).removeView(flContainerVr);
            flContainerMain.addView(flContainerVr);
        }
        // Shown only after the map is in the second slot, so a tap on it there returns to map
        // mode.
        vMaskSecond.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
    }

    /**
     * Acts only in map mode; it passes ea first and et second to navigateByLngLat, with 0.0 as the
     * third argument.
     */
    public void switchScene(double et, double ea, long node) {
        if(panoramaEarthVrFragment != null && ivSign.getVisibility() == View.VISIBLE) {
            panoramaEarthVrFragment.navigateByLngLat(ea, et, 0.0, node);
        }
    }

    /**
     * Acts only in VR mode, when ivSign is hidden, forwarding et and ea in their given order.
     */
    public void switchLocation(double et, double ea) {
        if(panoramaEarthMapFragment != null && ivSign.getVisibility() != View.VISIBLE) {
            panoramaEarthMapFragment.moveToLocation(et, ea);
        }
    }

    public void setShoppingData(@NonNull LongSparseArray<DistributeDataBean> allData) {
        if(panoramaEarthVrFragment != null) {
            panoramaEarthVrFragment.setShoppingData(allData);
        }
    }

    /**
     * Keeps only non-empty resource URLs; a null list, or one where every URL is empty, leaves the
     * player untouched.
     */
    @Override
    public void getRecommendedBgmsRet(List<BackgroundMusicEntity> musics, boolean isLastPage) {
        if (musics != null) {
            ArrayList<String> bgmUrls = new ArrayList<>();
            for (BackgroundMusicEntity bgm : musics) {
                if (!TextUtils.isEmpty(bgm.getBgmResourceUrl())) {
                    bgmUrls.add(bgm.getBgmResourceUrl());
                }
            }
            if (bgmUrls.size() > 0) {
                AudioPlayer.getInstance().play(bgmUrls);
            }
        }
    }

    /**
     * In VR full screen the controls hide in landscape and reappear in portrait; in map mode the
     * orientation change leaves them alone.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (panoramaEarthVrFragment != null && panoramaEarthVrFragment.isInFullscreen()) {
                    clUserInterface.setVisibility(View.VISIBLE);
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (panoramaEarthVrFragment != null && panoramaEarthVrFragment.isInFullscreen()) {
                    clUserInterface.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                Log.e(getClass().getSimpleName(), "undefined configuration");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music stops whenever the screen leaves the foreground and picks up again in onResume.
        AudioPlayer.getInstance().pause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AudioPlayer.getInstance().resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before the base class tears down, so no music outlives this
        // screen.
        AudioPlayer.getInstance().release();//释放音乐资源
        super.onDestroy();
    }
}
