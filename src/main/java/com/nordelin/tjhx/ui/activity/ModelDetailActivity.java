/*
 * Hosts a model's fullscreen view and its detail view as two fragments in one container, and moves
 * a single PanoramaView between them when the user switches. Callers open this screen through the
 * static requestForFullscreen methods. These pack a list of ModelFullScreenBean items, a start
 * index and optional source, params, extras and invite code into the intent. If a view is given,
 * they also add a shared-element transition named "IMG". requestByUid first fetches one project by
 * uid through the nested Fetcher and then calls requestForFullscreen with that single item. On
 * back, a position past the start item and any items loaded meanwhile are returned to the caller.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseClient;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.ModelFullScreenBean;
import com.nordelin.tjhx.ui.fragment.ModelDetailFragment;
import com.nordelin.tjhx.ui.fragment.ModelFullscreenFragment;
import com.nordelin.tjhx.utils.ImageDispose;
import com.nordelin.tjhx.utils.PanoramaWebViewPool;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.PanoramaView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModelDetailActivity extends BaseActivity {

    /**
     * Request code used for every launch of this activity from requestForFullscreen, for both
     * fragment and activity callers.
     */
    public static final int REQUEST_CODE_MODEL_DETAIL = 153;

    /**
     * Loads one project by uid, then opens this activity for it from whichever fragment or
     * activity asked. The caller is held only through weak references, so a caller destroyed
     * during the request is not kept alive. A lifecycle observer on the caller cancels the request
     * and closes the loading dialog on ON_DESTROY.
     */
    private static class Fetcher {
        private WeakReference<FragmentActivity> activityWeakReference;
        private WeakReference<Fragment> fragmentWeakReference;
        private long modelUid;
        /**
         * The caller's lifecycle, captured at construction so the observer can still be added and
         * removed after the weak reference has been cleared.
         */
        private final Lifecycle lifecycle;
        private Subscription subscription;
        private LifecycleObserver lifecycleObserver;

        /**
         * Shows a loading dialog at once, before request is called. Each constructor sets only one
         * of the two weak references, and request uses that reference to tell which kind of caller
         * it has.
         */
        Fetcher(@NonNull Fragment fragment, long modelUid) {
            ToolUtils.showLodaing(fragment.requireContext());
            lifecycle = fragment.getLifecycle();
            fragmentWeakReference = new WeakReference<>(fragment);
            this.modelUid = modelUid;
        }

        Fetcher(@NonNull FragmentActivity activity, long modelUid) {
            ToolUtils.showLodaing(activity);
            lifecycle = activity.getLifecycle();
            this.activityWeakReference = new WeakReference<>(activity);
            this.modelUid = modelUid;
        }

        public void request() {
            request(false);
        }

        /**
         * When cancelable is true, the cancelable loading dialog is shown as well. The fragment
         * reference is checked first, so the else branch serves only activity callers.
         */
        public void request(boolean cancelable) {
            if (cancelable) {
                if (fragmentWeakReference != null) {
                    Fragment fragment = fragmentWeakReference.get();
                    if (fragment != null) {
                        ToolUtils.showLoadingCanCancel(fragment.requireContext());
                    }
                } else if (activityWeakReference != null) {
                    Activity activity = activityWeakReference.get();
                    if (activity != null) {
                        ToolUtils.showLoadingCanCancel(activity);
                    }
                }
            }
            // The project-detail call runs on the io scheduler, and its results are delivered on
            // the main thread, where dialogs and navigation take place.
            subscription = BaseClient.getNordelinApi().getProjectDetail(modelUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nordelinResponse -> {
                        ToolUtils.cancelDialog2();
                        // Both callbacks remove the observer before doing anything else, so a
                        // later ON_DESTROY is not observed for a request that has already
                        // finished.
                        removeLifecycleObserver();
                        // Success requires code 0 and non-null data. Anything else shows the
                        // response message as a short toast.
                        if (nordelinResponse.code == 0 && nordelinResponse.data != null) {
                            // The single project is wrapped in a list and opened at index 0,
                            // because requestForFullscreen takes a list and a position.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(nordelinResponse.data);
                            if (fragmentWeakReference != null) {
                                Fragment fragment = fragmentWeakReference.get();
                                if (fragment != null) {
                                    // The fragment path passes no shared element, source, params,
                                    // extras or invite code. With no shared element,
                                    // requestForFullscreen takes its plain startActivityForResult
                                    // branch.
                                    ModelDetailActivity.requestForFullscreen(fragment, null, null, arrayList, 0, null, null, null, null);
                                }
                            } else if (activityWeakReference != null) {
                                Activity activity = activityWeakReference.get();
                                if (activity != null) {
                                    requestForFullscreen(activity, null, null, arrayList, 0);
                                }
                            }
                        } else {
                            ToastUtils.showShort(nordelinResponse.getMsg());
                        }
                    }, throwable -> {
                        ToolUtils.cancelDialog2();
                        removeLifecycleObserver();
                        ToastUtils.showShort(throwable.getMessage());
                    });
            // On the caller's ON_DESTROY, a request that is still running is unsubscribed and the
            // loading dialog is closed. This way no callback opens a screen from a destroyed
            // caller.
            lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (subscription != null && !subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                        subscription = null;
                        ToolUtils.cancelDialog2();
                    }
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }

        private void removeLifecycleObserver() {
            if (lifecycleObserver != null) lifecycle.removeObserver(lifecycleObserver);
        }
    }

    /**
     * Intent extra keys shared by the launch methods and initFragment. The reply built in
     * onBackPressed uses its own keys: "index", "data" and "page".
     */
    private static final String EXTRA_PROJECT_LIST = "projectList";
    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_INVITE_CODE = "inviteCode";

    private static final String EXTRA_FULLSCREEN = "fullscreen";
    private static final String EXTRA_SHARED_ELEMENT = "sharedElement";

    /**
     * Read from the intent in initFragment, it decides whether init shows the fullscreen fragment
     * or the detail fragment first.
     */
    private boolean mInitWithFullscreen;
    /**
     * True when the activity is recreated from saved state. In that case the shared-element path
     * in init is skipped.
     */
    private boolean mIsRecover;

    private static final String EXTRA_PARAMS = "params";
    private static final String EXTRA_EXTRAS = "extras";
    private static final String EXTRA_MODEL_SOURCE = "modelSource";


    public static final int REQUEST_CODE_HOMEPAGE = 1;
    public static final int REQUEST_CODE_SCREENSHOT = 2;

    /**
     * Activity variant without an invite code; it passes null for the code.
     */
    public static void requestForFullscreen(@NonNull Activity activity, View sharedElement, Drawable cover, @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index) {
        requestForFullscreen(activity, sharedElement, cover, projectList, index, null);
    }

    /**
     * Unlike the fragment variant, this one puts no source, params or extras into the intent, so
     * initFragment finds no such extras for launches made from an activity.
     */
    public static void requestForFullscreen(@NonNull Activity activity, View sharedElement, Drawable cover, @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index, String inviteCode) {

        Intent intent = new Intent(activity, ModelDetailActivity.class);
        intent.putExtra(EXTRA_FULLSCREEN, true);
        intent.putParcelableArrayListExtra(EXTRA_PROJECT_LIST, projectList);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        // The plain start is used when the platform is older than Lollipop, no shared element is
        // given, or the list is empty. For example, a non-null shared element with one item on API
        // 21 takes the animated branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || sharedElement == null || projectList.size() <= 0) {
            //老得SDK不支持转场 或者 没有共享动画
            activity.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL);
        } else {
            //新的，有转场动画
            intent.putExtra(EXTRA_SHARED_ELEMENT, true);
            // Only in the animated branch is the cover drawable sent along. It is converted to a
            // bitmap, then to bytes, and put under the "cover" key.
            if (cover != null)
                intent.putExtra("cover", ImageDispose.bitmap2Bytes(ImageDispose.drawableToBitmap(cover)));
            // The source view is tagged "IMG", and the same name is passed to
            // makeSceneTransitionAnimation, so both sides of the transition match.
            ViewCompat.setTransitionName(sharedElement, "IMG");
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement,
                            "IMG");
            activity.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL, options.toBundle());
        }
    }

    public static void requestForFullscreen(@NonNull Fragment fragment, View sharedElement, Drawable cover, @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index,
                                            String modelSource, HashMap<String, String> params, HashMap<String, String> extras) {
        requestForFullscreen(fragment, sharedElement, cover, projectList, index, modelSource, params, extras, null);
    }

    /**
     * The result goes to the fragment's onActivityResult, because startActivityForResult is called
     * on the fragment. The scene transition still needs the host activity, which comes from
     * requireActivity.
     */
    public static void requestForFullscreen(@NonNull Fragment fragment, View sharedElement, Drawable cover, @NonNull ArrayList<? extends ModelFullScreenBean> projectList, int index,
                                            String modelSource, HashMap<String, String> params, HashMap<String, String> extras, String inviteCode) {

        Intent intent = new Intent(fragment.requireContext(), ModelDetailActivity.class);
        intent.putExtra(EXTRA_FULLSCREEN, true);
        intent.putParcelableArrayListExtra(EXTRA_PROJECT_LIST, projectList);
        intent.putExtra(EXTRA_INDEX, index);

        intent.putExtra(EXTRA_MODEL_SOURCE, modelSource);
        intent.putExtra(EXTRA_PARAMS, params);
        intent.putExtra(EXTRA_EXTRAS, extras);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || sharedElement == null || projectList.size() <= 0) {
            //老得SDK不支持转场 或者 没有共享动画
            fragment.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL);
        } else {
            //新的，有转场动画
            intent.putExtra(EXTRA_SHARED_ELEMENT, true);
            if (cover != null)
                intent.putExtra("cover", ImageDispose.bitmap2Bytes(ImageDispose.drawableToBitmap(cover)));
            ViewCompat.setTransitionName(sharedElement, "IMG");
            ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), sharedElement,
                            "IMG");
            fragment.startActivityForResult(intent, REQUEST_CODE_MODEL_DETAIL, options.toBundle());
        }
    }

    /**
     * The loading dialog comes from the Fetcher constructor, and this request shows no cancelable
     * dialog.
     */
    public static void requestByUid(@NonNull Fragment fragment, long modelUid) {
        new Fetcher(fragment, modelUid).request();
    }

    public static void requestByUid(@NonNull FragmentActivity activity, long modelUid) {
        new Fetcher(activity, modelUid).request();
    }

    /**
     * Only activity callers can ask for the cancelable loading dialog; the fragment form always
     * uses the non-cancelable request.
     */
    public static void requestByUid(@NonNull FragmentActivity activity, long modelUid, boolean cancelable) {
        new Fetcher(activity, modelUid).request(cancelable);
    }

    private ModelFullscreenFragment fullscreenFragment;
    private ModelDetailFragment detailFragment;
    /**
     * Start position read from the intent. onBackPressed compares the fullscreen fragment's
     * current index against it.
     */
    private int originIndex;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window background and fade transitions are set before super.onCreate. The status and
        // navigation bar backgrounds are excluded from both fades.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().setEnterTransition(new Fade()
                .excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true));
        getWindow().setExitTransition(new Fade()
                .excludeTarget(android.R.id.navigationBarBackground, true)
                .excludeTarget(android.R.id.statusBarBackground, true));
        // Recorded before super.onCreate. A restored activity gets a non-null bundle and so skips
        // the shared-element path in init.
        mIsRecover = savedInstanceState != null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_modeldetail;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        ArrayList<ModelFullScreenBean> projectList = intent.getParcelableArrayListExtra(EXTRA_PROJECT_LIST);
        this.originIndex = intent.getIntExtra(EXTRA_INDEX, 0);
        // primaryParam is set only when the list really has the start index. For example, index 3
        // with a list of 3 items leaves it unset.
        if (projectList != null && projectList.size() > originIndex) {
            primaryParam = String.valueOf(projectList.get(originIndex).getUid());
        }
        this.mInitWithFullscreen = intent.getBooleanExtra(EXTRA_FULLSCREEN, false);
        // Each fragment is created at most once per activity instance, so repeated calls reuse the
        // existing ones.
        if (fullscreenFragment == null) {
            fullscreenFragment = new ModelFullscreenFragment();
        }
        if (detailFragment == null) {
            detailFragment = new ModelDetailFragment();
        }

        // The shared-element path runs only when the launcher asked for it and the activity is not
        // being restored.
        init(getIntent().getBooleanExtra(EXTRA_SHARED_ELEMENT, false) && !mIsRecover);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    private void init(boolean enableSharedElement) {
        if (this.mInitWithFullscreen) {
            if (enableSharedElement) {
                // A postponed enter transition must be started again later, or the entering screen
                // is not shown. commitNow attaches the fullscreen fragment at once, rather than on
                // a later pass like the plain commit branches below.
                supportPostponeEnterTransition();
                fullscreenFragment.enableSharedElement();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, fullscreenFragment)
                        .commitNow();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_container, fullscreenFragment)
                        .commit();
            }
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, detailFragment)
                    .commit();
        }
    }

    /**
     * Takes the current PanoramaView from the fullscreen fragment and gives it to the detail
     * fragment. The fullscreen fragment is hidden rather than removed, so its state stays in place
     * for switching back. commitNow makes sure the detail fragment is added and shown before
     * setDataAfterInitialled receives the view and the current item.
     */
    public void switchToDetail() {
        PanoramaView panoramaView = fullscreenFragment.removeCurrentPanoramaView();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(fullscreenFragment);
        if (!detailFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, detailFragment);
        }
        fragmentTransaction.show(detailFragment);
        fragmentTransaction.commitNow();
        detailFragment.setDataAfterInitialled(panoramaView, fullscreenFragment.getCurrentItem());
    }

    /**
     * The reverse of switchToDetail: the detail fragment gives up its PanoramaView and is hidden,
     * and the fullscreen fragment is added if needed, shown at once and given the view back.
     */
    public void switchBackToFullscreen() {
        PanoramaView panoramaView = detailFragment.removeCurrentPanoramaView();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(detailFragment);
        if (!fullscreenFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, fullscreenFragment);
        }
        fragmentTransaction.show(fullscreenFragment);
        fragmentTransaction.commitNow();
        fullscreenFragment.replaceCurrentPanoramaView(panoramaView);
    }

    /**
     * A result is set only when the user has moved past the start item. For example, if the screen
     * opened at index 2 and the user backs out at index 5, RESULT_OK is returned with index 5;
     * backing out at 2 or 1 sets no result. "data" and "page" are added only when the fullscreen
     * fragment reports added items. super runs last, so the result is set before the activity
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (fullscreenFragment != null) {
            int currentIndex = fullscreenFragment.getCurrentIndex();
            if (currentIndex > originIndex) {
                //滑到起始项目之后时，回传当前位置及新增的项目
                Intent intent = new Intent();
                intent.putExtra("index", currentIndex);
                ArrayList<ModelFullScreenBean> modelFullScreenBeans = fullscreenFragment.getIncreasedItems();
                if (modelFullScreenBeans != null) {
                    intent.putExtra("data", modelFullScreenBeans);
                    intent.putExtra("page", fullscreenFragment.getCurrPage());
                }
                setResult(Activity.RESULT_OK, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The shared audio player is paused along with this screen.
        AudioPlayer.getInstance().pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Audio resumes, and any loading dialog still open, such as one left by Fetcher, is
        // closed.
        AudioPlayer.getInstance().resume();
        ToolUtils.cancelDialog2();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared audio player and clears the panorama web view pool. The share API is
        // released after super.onDestroy.
        AudioPlayer.getInstance().release();
        PanoramaWebViewPool.getInstance().clear();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI, whatever its request code, so share flows
        // started here receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
