/*
 * Hosts two lists of collected items in a swipeable pager: page 0 holds the product fragment and
 * page 1 holds the good fragment. Tapping a tab text moves the pager. Every page change, from a
 * tap or a swipe, goes through the page listener, which recolors and scales both tab texts. The
 * views are bound in onCreate and used in initFragment, and no presenter is created.
 */
package com.nordelin.tjhx.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.ui.adapter.TabAdapter;
import com.nordelin.tjhx.ui.fragment.MyCollectedGoodFragment;
import com.nordelin.tjhx.ui.fragment.MyCollectedProductFragment;
import com.nordelin.tjhx.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the pager contents in page order; an index in this list is the position that the tab
     * clicks and the highlight use.
     */
    private List<Fragment> fragments;
    private TabAdapter adapter;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_mycollect_product)
    TextView tvProduct;
    @BindView(R.id.tv_mycollect_good)
    TextView tvGood;
    @BindView(R.id.vp_mycollect)
    CustomViewPager vp;
    @Override
    public int gerResId() {
        return R.layout.activity_mycollected;
    }

    @Override
    public void initFragment() {
        tvTitle.setText("我的收藏");
        initViewPager();
        initListener();
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter, because this screen issues no requests of its own.
        return null;
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvProduct.setOnClickListener(this);
        tvGood.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tab ids map to fixed page indexes that must match the order in which initViewPager
        // adds the fragments.
        switch (v.getId()){
            case R.id.iv_back_include:      finish(); break;
            case R.id.tv_mycollect_good:    vp.setCurrentItem(1); break;
            case R.id.tv_mycollect_product:   vp.setCurrentItem(0); break;
        }
    }

    //加载ViewPager
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(MyCollectedProductFragment.newInstance());
        fragments.add(MyCollectedGoodFragment.newInstance());
        // The adapter is given this list, so swapping the two adds would change which tab shows
        // which fragment.
        adapter = new TabAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        //高亮我的收藏头部顶层菜单
        highligthAndScaleTabTitle(0);
        //viewpager滚动监听  切换fragment 高亮显示顶层菜单
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // This fires both for swipes and for setCurrentItem from onClick, so the tab
                // styling lives in this one place.
                highligthAndScaleTabTitle(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    //设置点击事件选中item的设置和动画
    private void highligthAndScaleTabTitle(int position) {
        // For position 0 the product text takes textbanner1 and the good text takes gray6;
        // position 1 swaps the two colors.
        tvProduct.setTextColor(position == 0 ? getResources().getColor(R.color.textbanner1) : getResources().getColor(R.color.gray6));
        tvGood.setTextColor(position == 1 ? getResources().getColor(R.color.textbanner1) : getResources().getColor(R.color.gray6));
        // The selected tab scales to 1.2x over 200 ms and the other returns to 1.0x. For position
        // 1, the product text goes to 1.0 and the good text to 1.2.
        tvProduct.animate().scaleX(position == 0 ? 1.2f : 1.0f).scaleY(position == 0 ? 1.2f : 1.0f).setDuration(200);
        tvGood.animate().scaleX(position == 0 ? 1.0f : 1.2f).scaleY(position == 0 ? 1.0f : 1.2f).setDuration(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView fields are filled here, after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
