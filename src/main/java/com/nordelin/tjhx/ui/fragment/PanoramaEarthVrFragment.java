/*
 * Keeps the panorama web view and the host activity's map in step. navigateByLngLat moves the page
 * to a point. When the page reports a new point through its JavaScript callback, the activity's
 * map is switched to that point. Both paths go through onSceneChanged, which looks the scene id up
 * in the data from setShoppingData. It keeps that scene as mCurrentScene only if shopping is open
 * there. The shopping button shows only in fullscreen with such a scene, and a tap on it opens a
 * shopping sheet for that scene.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.DistributeDataBean;
import com.nordelin.tjhx.mvp.contract.PanoramaEarthVrContract;
import com.nordelin.tjhx.mvp.presenter.PanoramaEarthVrPresenter;
import com.nordelin.tjhx.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaEarthWebView;

/**
 * 全景地球的 VR 视图：地球全景网页，跟随地图定位到点位；网页点位变化时让地图跟随。
 * 当前点位开通了购物时显示购物入口
 */
public class PanoramaEarthVrFragment extends BaseFragment<PanoramaEarthVrContract.Presenter> implements PanoramaEarthVrContract.View {
    @BindView(R.id.web_view_earth)
    PanoramaEarthWebView mWebView;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;

    private boolean mInFullscreen;
    /**
     * Shopping settings keyed by scene id; while null, no scene counts as having shopping.
     */
    private LongSparseArray<DistributeDataBean> mShoppingData;
    /**
     * Scene under the view that has shopping open, or null; it decides both the button's
     * visibility and what a click opens.
     */
    private DistributeDataBean mCurrentScene;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthvr;
    }

    @Override
    public PanoramaEarthVrContract.Presenter setPresenter() {
        return new PanoramaEarthVrPresenter(this);
    }

    @Override
    public void initDate() {
        // Hidden until fullscreen is on and a scene with shopping is known.
        tvShopping.setVisibility(View.GONE);
        mWebView.setJavascriptInterfaceListener((longitude, latitude, altitude, sceneId) -> {
            // called on the page's JS thread
            if (getActivity() == null) return;
            // Views may only be touched on the UI thread, so the callback hops there before
            // updating the button and the activity's map.
            getActivity().runOnUiThread(() -> {
                onSceneChanged(sceneId);
                if (getActivity() instanceof PanoramaEarthActivity) {
                    ((PanoramaEarthActivity) getActivity()).switchLocation(latitude, longitude);
                }
            });
        });
        mWebView.gotoHome();
    }

    public boolean isInFullscreen() {
        return mInFullscreen;
    }

    public void setInFullscreen(boolean inFullscreen) {
        mInFullscreen = inFullscreen;
        // Visibility is recomputed from both conditions, so leaving fullscreen hides the button
        // and re-entering shows it again for the same scene.
        tvShopping.setVisibility(inFullscreen && mCurrentScene != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from the map side: the page is told to move and the button state is updated at once,
     * without waiting for a report from the page.
     */
    public void navigateByLngLat(double longitude, double latitude, double altitude, long sceneId) {
        mWebView.navigateByLngLat(longitude, latitude, altitude, sceneId);
        onSceneChanged(sceneId);
    }

    public void setShoppingData(LongSparseArray<DistributeDataBean> allData) {
        mShoppingData = allData;
    }

    private void onSceneChanged(long sceneId) {
        // Example: if scene 42 is in the data but its shopping is off, mCurrentScene becomes null
        // and the button hides; an id missing from the data, or data never set, behaves the same.
        DistributeDataBean bean = mShoppingData == null ? null : mShoppingData.get(sceneId);
        mCurrentScene = bean != null && bean.isOpenShopping() ? bean : null;
        if (mCurrentScene != null) tvShopping.setText(mCurrentScene.getShoppingSlogan());
        tvShopping.setVisibility(mInFullscreen && mCurrentScene != null ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_shopping)
    public void onClick(View view) {
        // Quick repeated taps are ignored, and a click that arrives after the scene lost shopping
        // does nothing.
        if (ToolUtils.isInvalidClick() || mCurrentScene == null) return;
        PanoramaEarthShoppingFragment.newInstance(mCurrentScene).show(getChildFragmentManager(), "shopping");
    }

    @Override
    public void commitImMessageRet() {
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
    public void onDestroyView() {
        // Releases the web view before the base class tears down the view hierarchy.
        mWebView.release();
        super.onDestroyView();
    }
}
