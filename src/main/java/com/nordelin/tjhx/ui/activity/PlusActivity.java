/*
 * Builds a tabbed page whose tabs depend on the signed-in user's menu permissions. initFragment
 * checks three permission codes, adds a title and a fragment for each one held, then gives both to
 * a pager adapter and styles and attaches the tab strip. Titles and fragments are appended in
 * pairs, so position i in each list is the same tab.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.CreatingProjectFragment;
import com.nordelin.tjhx.ui.fragment.ProjectMarketFragment;
import com.nordelin.tjhx.ui.fragment.ShootingVersionFragment;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class PlusActivity extends BaseActivity {

    @BindView(R.id.slider_tab_bottom)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    /**
     * Backing list for the pager adapter. It is cleared at the start of initFragment so a repeated
     * call does not stack duplicate tabs.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int gerResId() {
        return R.layout.activity_plus;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        List<String> titles = new ArrayList<>();
        fragmentList.clear();
        // The checks run in the order shooting, creation, market, which is also the tab order. A
        // user holding only the market permission gets a single tab, and one holding none gets an
        // adapter with zero pages.
        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.PLACE_SHOOTING_ORDER)){
            titles.add("上门拍摄");
            fragmentList.add(new ShootingVersionFragment());
        }
        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.WORKS_CREATION)){
            titles.add("创建作品");
            fragmentList.add(new CreatingProjectFragment());
        }
        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.MARKET)){
            titles.add("从市场购买");
            fragmentList.add(new ProjectMarketFragment());
        }
        viewPager.setAdapter(new HomeVpAdapter(getSupportFragmentManager(), fragmentList, titles.toArray(new String[0])));
        // Styling is applied before setViewPager hands the pager to the strip.
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
    }

    /**
     * Bold text, dark when selected and light grey otherwise, 15sp in both states, 26dp side
     * padding and an image underline.
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#cccccc"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(26f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

}
