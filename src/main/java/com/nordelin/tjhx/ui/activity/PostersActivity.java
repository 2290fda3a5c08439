/*
 * Shows poster categories as tabs over a ViewPager, with a title taken from the launching intent.
 * On start it asks the presenter for the category list if the network is available. The presenter
 * answers through getPosterCategoriesRet, which filters the categories by the user's menu
 * permissions on an IO thread, then builds the pager adapter and tab strip on the main thread. The
 * other contract callbacks are empty in this class. Three static helpers launch the page with
 * different sets of extras.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PosterBean;
import com.nordelin.tjhx.bean.callback.PosterCategoryBean;
import com.nordelin.tjhx.mvp.contract.PostersContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.PostersPresenter;
import com.nordelin.tjhx.ui.adapter.PosterVpAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PostersActivity extends BaseActivity<PostersContract.Presenter> implements PostersContract.View {

    /**
     * Category ids that have a matching per-category permission. Each constant is compared with
     * PosterCategoryBean.getId during filtering.
     */
    interface PosterCategoryIDs {
        int TALENT_MARKETING_MATERIAL = 5;
        int PROMOTION_MARKETING_MATERIAL = 6;
        int MERCHANT_MARKETING_MATERIAL = 7;
    }


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    private PosterVpAdapter mVpAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_posters;
    }

    @Override
    public void initFragment() {
        // Only the title extra is read here.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // With no network the request is skipped, so no adapter is set and the pager stays empty.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getPosterCategories();
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public PostersContract.Presenter setPresenter() {
        return new PostersPresenter(this);
    }


    /**
     * Dark selected and grey unselected text, bold, 14sp in both states, 12dp side padding and an
     * image underline.
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(12f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    //region 获取海报类 目录
    @Override
    public void getPosterCategoriesRet(final List<PosterCategoryBean> categories) {
        // An empty list returns before any adapter is created, leaving the pager blank.
        if (categories.size() <= 0)
            return;


        Observable.create(new Observable.OnSubscribe<List<PosterCategoryBean>>() {
            @Override
            public void call(Subscriber<? super List<PosterCategoryBean>> subscriber) {
                List<PosterCategoryBean> showbeans = new ArrayList<>();
                //查看营销素材，按权限筛选分类
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.ALL)) {
                    // A category is kept only if its id is one of the three constants and the
                    // matching permission is held; any other id is skipped. For example, ids 5, 6
                    // and 9 with the ALL and TALENT permissions give only category 5.
                    for (PosterCategoryBean bean : categories) {
                        if (bean.getId() == PosterCategoryIDs.TALENT_MARKETING_MATERIAL) {
                            if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.TALENT_MARKETING_MATERIAL))
                                showbeans.add(bean);
                            continue;
                        } else if (bean.getId() == PosterCategoryIDs.PROMOTION_MARKETING_MATERIAL) {
                            if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.PROMOTION_MARKETING_MATERIAL))
                                showbeans.add(bean);
                            continue;
                        } else if (bean.getId() == PosterCategoryIDs.MERCHANT_MARKETING_MATERIAL) {
                            if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.MERCHANT_MARKETING_MATERIAL))
                                showbeans.add(bean);
                            continue;
                        }
                    }
                }

                // Emits the filtered list once. The subscriber handles only onNext.
                subscriber.onNext(showbeans);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PosterCategoryBean>>() {
            @Override
            public void call(List<PosterCategoryBean> categoryBeans) {
                // Each response builds a new adapter, and the styling is applied before
                // setViewPager attaches the strip to the pager.
                mVpAdapter = new PosterVpAdapter(getSupportFragmentManager(), categoryBeans);
                viewPager.setAdapter(mVpAdapter);
                initPagerSlidingTab();
                sliderTabTop.setViewPager(viewPager);
            }
        });

    }
    //endregion

    //region 获取某分类Id海报
    @Override
    public void getPostersByCategoryRet(List<PosterBean> posterList, boolean noMoreData) {

    }

    /**
     * These callbacks are required by the View contract but do nothing on this page.
     */
    @Override
    public void getMiniPosterRet(String path) {

    }

    @Override
    public void getCurH5PosterRet(byte[] bytes) {

    }

    @Override
    public void getH5PosterRet(String path) {

    }

    //endregion

    public static void startForMiniCode(Context context, String title, String topic, long id, String path) {
        // Opens the page with title, type, uid and path, and with isH5 set to false.
        context.startActivity(
                new Intent(context, PostersActivity.class)
                        .putExtra("title", title)
                        .putExtra("type", topic)
                        .putExtra("uid", id)
                        .putExtra("path", path)
                        .putExtra("isH5", false)
        );
    }

    public static void startForQrCode(Context context, String title, String topic, long id, String path) {
        // Same extras as startForMiniCode, except that isH5 is true.
        context.startActivity(
                new Intent(context, PostersActivity.class)
                        .putExtra("title", title)
                        .putExtra("type", topic)
                        .putExtra("uid", id)
                        .putExtra("path", path)
                        .putExtra("isH5", true)
        );
    }

    public static void startForCurQrCode(Context context, String title, String path) {
        // Passes only title and path, so the intent has no type, uid or isH5 extras.
        context.startActivity(
                new Intent(context, PostersActivity.class)
                        .putExtra("title", title)
                        .putExtra("path", path)
        );
    }
}
