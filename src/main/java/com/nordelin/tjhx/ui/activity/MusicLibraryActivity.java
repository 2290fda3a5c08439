/*
 * Shows a music library screen with a paged strip of background-music tags above two tab fragments
 * (top music and imported music), and hands the music the user picks back to its caller as an
 * activity result. initFragment reads the project and speech texts from the launching intent,
 * builds the tab pager, sets up the tag pager and its dot indicator, then asks the presenter for
 * tags. getBgmTagsRet refills the shared tag list and notifies the adapter, and that notification
 * redraws the dots. All child screens are started with MUSIC_LIBRARY_REQUEST_CODE, and
 * onActivityResult either passes a chosen-music result upward and finishes, or takes back edited
 * speech text. Whenever this screen returns music with an intent, it adds mSpeechSynthesisDesc to
 * that intent if the text is non-empty.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.BgmTagBean;
import com.nordelin.tjhx.bean.callback.TopBgmBean;
import com.nordelin.tjhx.mvp.contract.MusicLibraryContract;
import com.nordelin.tjhx.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjhx.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.MusicLibraryPresenter;
import com.nordelin.tjhx.ui.adapter.BgmTagsAdapter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.MusicLibraryImportFragment;
import com.nordelin.tjhx.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.AutoHeightViewPager;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 音乐库
 */
public class MusicLibraryActivity extends BaseEditActivity<MusicLibraryContract.Presenter> implements MusicLibraryContract.View, BgmTagsAdapter.OnItemClickListener {
    /**
     * Holds the two tab fragments in tab order. initFragment clears it first, so running it again
     * does not append duplicates.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.vp_bgms)
    ViewPager vpBgms;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.tv_speech_setting)
    TextView tvSpeechSetting;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    AutoHeightViewPager viewPager;
/**
 * Tab titles, matched by index to fragmentList: the first titles the top-music fragment and the
 * second titles the import fragment.
 */
private String[] mTitles = {"推荐音乐", "导入音乐"};
    private HomeVpAdapter mHomeVpAdapter;
    private MusicLibraryTopFragment mMusicLibraryTopFragment;
    private MusicLibraryImportFragment mMusicLibraryImportFragment;
    private BgmTagsAdapter mAdapter;
    /**
     * Backing list of tags. The same list is handed to BgmTagsAdapter and indexed by
     * onTagsItemClick, so it is refilled in place rather than reassigned.
     */
    private List<BgmTagBean> mList = new ArrayList<>();
    /**
     * One request code is shared by all three child screens (search, tag detail, speech
     * synthesis), so onActivityResult tells their replies apart by result code only.
     */
    public static final int MUSIC_LIBRARY_REQUEST_CODE = 0x1297;
    /**
     * Result code this screen sets when it returns chosen music, and also the code it expects from
     * child screens that have picked music.
     */
    public static final int MUSIC_EDIT_RESULT_CODE = 0x67;
    //项目描述,合成的语音内容
    private String mProjectDesc, mSpeechSynthesisDesc;
    //是否有合成语音权限
    private boolean mSpeechPermission;

    @Override
    public int gerResId(){
        return R.layout.activity_musiclibrary;
    }

    @Override
    public MusicLibraryContract.Presenter setPresenter() {
        return new MusicLibraryPresenter(this);
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // Either extra may be null. The speech text then stays null until a synthesis result sets
        // it.
        mProjectDesc = getIntent().getStringExtra("desc");
        mSpeechSynthesisDesc = getIntent().getStringExtra("speechDesc");
        fragmentList.clear();
        mMusicLibraryTopFragment = new MusicLibraryTopFragment();
        mMusicLibraryImportFragment = new MusicLibraryImportFragment();
        fragmentList.add(mMusicLibraryTopFragment);
        fragmentList.add(mMusicLibraryImportFragment);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        viewPager.setAutoHeightEnable(false);
        viewPager.setScrollable(false);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // initAdapter must run before initNavigator, which registers an observer on mAdapter. Both
        // must run before getBgmTags, so that the tag reply already finds the observer that draws
        // the dots.
        initAdapter();
        initNavigator();
        presenter.getBgmTags();
        // The speech button is made visible only when the logged-in user's menu list contains the
        // speech-synthesis permission. Otherwise its visibility is left as the layout sets it.
        mSpeechPermission = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.EDIT.SPEECH_SYNTHESIS);
        if (mSpeechPermission) {
            tvSpeechSetting.setVisibility(View.VISIBLE);
            updateSpeechSettingState();
        }
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#FF333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(35));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void updateSpeechSettingState() {
        // Selected state and label follow whether synthesized text exists: '已添加语音' when text is
        // present, '添加语音' when it is null or empty.
        boolean flag = !TextUtils.isEmpty(mSpeechSynthesisDesc);
        tvSpeechSetting.setSelected(flag);
        tvSpeechSetting.setText(flag ? "已添加语音" : "添加语音");
    }

    private void initAdapter() {
        // The adapter is created only once, so repeated calls reuse it and keep its listener, but
        // the pager is re-attached on every call.
        if (mAdapter == null) {
            mAdapter = new BgmTagsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        vpBgms.setAdapter(mAdapter);
    }

    private void initNavigator() {
        final int indicatorDiameter = ToolUtils.dp2px(this, 5);
        // On each notifyDataSetChanged the dot row is rebuilt from scratch, one dot per page, and
        // the dot matching the pager's current item is selected.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llNavigator.removeAllViews();
                int count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    Context content = llNavigator.getContext();
                    ImageView imageView = new ImageView(content);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorDiameter, indicatorDiameter);
                    // Half the diameter on each side gives one full diameter between neighbouring
                    // dots. For example, a 10 px diameter gives 5 px per side, and integer
                    // division rounds an odd size down, so 15 gives 7.
                    layoutParams.setMarginStart(indicatorDiameter / 2);
                    layoutParams.setMarginEnd(indicatorDiameter / 2);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageResource(R.drawable.selector_circle_red_grey);
                    llNavigator.addView(imageView);
                    imageView.setSelected(vpBgms.getCurrentItem() == i);
                }
            }
        });
        vpBgms.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected flags change here, because the dot count is set by the
                // observer above. A position at or past the dot count selects no dot.
                for (int i = 0; i < llNavigator.getChildCount(); i++) {
                    View childAt = llNavigator.getChildAt(i);
                    childAt.setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_search,R.id.tv_speech_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                startActivityForResult(new Intent(this, MusicSearchActivity.class), MUSIC_LIBRARY_REQUEST_CODE);
                break;
            case R.id.tv_speech_setting:
                // Falls back to the project description while no synthesized text has come back
                // (null), so the synthesis screen starts from the project text.
                startActivityForResult(new Intent(this, ProjectSettingSynthesisActivity.class)
                        .putExtra("desc", mSpeechSynthesisDesc == null ? mProjectDesc : mSpeechSynthesisDesc), MUSIC_LIBRARY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void getBgmTagsRet(List<BgmTagBean> tags) {
        mList.clear();
        mList.addAll(tags);
        // Top tracks are requested only once the tags have arrived.
        presenter.getTopBgms("3");
        // Fires the observer registered in initNavigator, which redraws the dot row for the new
        // page count.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopBgmsRet(Map<String, List<TopBgmBean>> map) {
        List<BgmTagBean> tempList = new ArrayList<>();
        List<List<TopBgmBean>> tempListList = new ArrayList<>();
        for (BgmTagBean tag : mList) {
            List<TopBgmBean> topBgmBeans = map.get(tag.getBgmTagName());
            if (topBgmBeans != null && topBgmBeans.size() > 0) {
                tempList.add(tag);
                tempListList.add(topBgmBeans);
            }
        }
    }



    @Override
    public void onTagsItemClick(int position) {
        // position indexes mList directly, so it must come from the adapter built on that same
        // list.
        startActivityForResult(new Intent(this, MusicTagDetailActivity.class).putExtra("tag", mList.get(position).getBgmTagName()), MUSIC_LIBRARY_REQUEST_CODE);
    }

    /**
     * Returns a library track's uid, name and URL to the caller under MUSIC_EDIT_RESULT_CODE, then
     * closes this screen.
     */
    public void useTopBgm(BackgroundMusicEntity bean) {
        Intent intent = new Intent();
        intent.putExtra("musicUid", bean.getUid());
        intent.putExtra("musicName", bean.getBgmSongName());
        intent.putExtra("url", bean.getBgmResourceUrl());
        if (!TextUtils.isEmpty(mSpeechSynthesisDesc)) {
            intent.putExtra("speechDesc", mSpeechSynthesisDesc);
        }
        setResult(MUSIC_EDIT_RESULT_CODE, intent);
        finish();
    }

    /**
     * Uses the same result shape as useTopBgm but without musicUid, and puts the local file path
     * in the url extra.
     */
    public void useLocalBgm(LocalMusicEntity bean) {
        Intent intent = new Intent();
        intent.putExtra("musicName", bean.getName());
        intent.putExtra("url", bean.getPath());
        if (!TextUtils.isEmpty(mSpeechSynthesisDesc)) {
            intent.putExtra("speechDesc", mSpeechSynthesisDesc);
        }
        setResult(MUSIC_EDIT_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies under any other request code get only the base-class handling.
        if (MUSIC_LIBRARY_REQUEST_CODE == requestCode) {
            // A child screen picked music. Its intent is passed straight up to this screen's
            // caller, with the current speech text added when non-empty, and this screen finishes
            // too. A null intent is passed on as null.
            if (resultCode == MUSIC_EDIT_RESULT_CODE) {
                if (!TextUtils.isEmpty(mSpeechSynthesisDesc) && data != null) {
                    data.putExtra("speechDesc", mSpeechSynthesisDesc);
                }
                setResult(resultCode, data);
                finish();
            } else if (resultCode == ProjectSettingSynthesisActivity.SYNTHESIS_RESULT_CODE && data != null) {
                mSpeechSynthesisDesc = data.getStringExtra("speechDesc");
                updateSpeechSettingState();
            }
        }
    }

    @Override
    public void onDestroy() {
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }

}
