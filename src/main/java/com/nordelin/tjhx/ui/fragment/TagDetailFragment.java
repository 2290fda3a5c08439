/*
 * Hosts a screen that lists projects for one tag or one category, with a collapsing header, three
 * tabbed child fragments, a keyword search box and a right-side drawer of selectable tags. The
 * screen opens with either a "category" parcelable or a "tag" string from the activity intent.
 * Every search, whether from the keyboard, the drawer's finish button or the first load, goes
 * through doSearch. doSearch replaces a sticky ProjectSearchEvent on the default EventBus that
 * carries the keyword, the tag string and the category id. Drawer tags come from
 * ProjectEditTagsPresenter callbacks. Checked tag names are kept in mSelectedTagList until finish
 * joins them into one comma-separated tag string.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.event.ProjectSearchEvent;
import com.nordelin.tjhx.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjhx.mvp.contract.TagDetailContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjhx.mvp.presenter.TagDetailPresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.adapter.TagDetailTagsAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for two presenters: the TagDetailContract one returned by setPresenter, and a
 * ProjectEditTagsPresenter built by hand in initDate whose results arrive in getCategoriesRet and
 * getTagsByCategoryRet.
 */
public class TagDetailFragment extends BaseFragment<TagDetailContract.Presenter>
        implements TagDetailContract.View, ProjectEditTagsContract.View, TagDetailTagsAdapter.OnItemClickListener {

    private static final String TAG = "TagDetailFragment";
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_toolbar_collapsed)
    RelativeLayout rlToolbar;
    @BindView(R.id.btn_back_expanded)
    ImageButton btnBackExpanded;
    @BindView(R.id.tv_title_collapsed)
    TextView tvTitleCollapsed;
    @BindView(R.id.tv_title_expanded)
    TextView tvTitleExpanded;
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.rl_navigation_end)
    NavigationView rlNavigationEnd;
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.rl_toolbar_expanded)
    RelativeLayout rlToolbarExpanded;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles line up by index with fragmentList: two TagDetailCompFragment tabs, with
     * setSortord(true) and then false, followed by the TagDetailNearbyFragment tab.
     */
    private String[] mTitles = new String[]{"最热", "最新", "附近"};

    private ProjectEditTagsPresenter mProjectEditTagsPresenter;
    private HomeVpAdapter mHomeVpAdapter;
    private TagDetailTagsAdapter mTagsAdapter;
    /**
     * mSearchKeyword and mCurrentTag hold the last values passed to doSearch, so a keyword search
     * keeps the current tag and a drawer search keeps the current keyword.
     */
    private String mSearchKeyword = "";
    /**
     * The adapter is given this same list, so entries added or unchecked here show up after
     * notifyDataSetChanged.
     */
    private List<TagDetailTagsAdapter.TagEntity> mTagList = new ArrayList<>();
    private ArrayList<String> mSelectedTagList = new ArrayList<String>();
    /**
     * mOriginTag is set to null when the screen opens with a category, and to the intent's "tag"
     * string otherwise.
     */
    private String mOriginTag, mCurrentTag;
    private String mCategoryName;
    /**
     * Non-null only in category mode; it picks the title text and goes into every search event.
     */
    private Integer mCategoryId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tagdetail;
    }

    @Override
    public void initDate() {
        ViewGroup.LayoutParams layoutParams = rlNavigationEnd.getLayoutParams();
        // The drawer takes 35/41 of the screen width, using integer math: on a 1080 px wide
        // screen, 1080 * 35 / 41 = 921 px.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels * 35 / 41;
        rlNavigationEnd.setLayoutParams(layoutParams);

        // A locked-closed drawer can't be opened by a swipe, but the openDrawer call in onClick
        // still opens it, so the tv_filter button is the only way in.
        dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        mProjectEditTagsPresenter = new ProjectEditTagsPresenter(this);
        mProjectEditTagsPresenter.getContext(getContext());

        // The adapter must exist before getTagsByCategory returns, because getTagsByCategoryRet
        // calls notifyDataSetChanged on it.
        initTagsRecyclerview();

        // In category mode the drawer tags are requested right away by category id. In tag mode
        // nothing is requested here.
        CategoryEntity categoryEntity = getActivity().getIntent().getParcelableExtra("category");
        if(categoryEntity != null) {
            mOriginTag = null;
            mCategoryId = categoryEntity.getId();
            mCategoryName = categoryEntity.getName();
            mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(categoryEntity.getId()));
        } else {
            mOriginTag = getActivity().getIntent().getStringExtra("tag");
        }
        mCurrentTag = mOriginTag;
        tvTitleCollapsed.setText(mCategoryId == null ? mOriginTag : mCategoryName);
        tvTitleExpanded.setText(mCategoryId == null ? mOriginTag : mCategoryName);

        // This first search runs before the child fragments are created. Because the event is
        // sticky, a subscriber that registers later still receives it.
        doSearch(mSearchKeyword, mCurrentTag);

        // Clearing the list stops a repeat run of initDate from adding a second set of tabs.
        fragmentList.clear();
        TagDetailCompFragment tabCompFragment = new TagDetailCompFragment();
        tabCompFragment.setSortord(true);
        fragmentList.add(tabCompFragment);
        TagDetailCompFragment tabLateFragment = new TagDetailCompFragment();
        tabLateFragment.setSortord(false);
        fragmentList.add(tabLateFragment);
        TagDetailNearbyFragment tabNearByFragment = new TagDetailNearbyFragment();
        fragmentList.add(tabNearByFragment);

        // This fragment's child manager is used, not the activity's fragment manager.
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        sliderTabTop.setViewPager(viewPager);
        initPagerSlidingTab();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and goes negative as it
                // collapses. At a density of 3, 117 dp is 351 px, so the compact toolbar replaces
                // the expanded one once the header has scrolled more than 351 px.
                if (-verticalOffset > ToolUtils.dp2px(getContext(), 117)) {
                    rlToolbarExpanded.setVisibility(View.GONE);
                    rlToolbar.setVisibility(View.VISIBLE);
                } else {
                    rlToolbar.setVisibility(View.GONE);
                    rlToolbarExpanded.setVisibility(View.VISIBLE);
                }
            }
        });

        initSearch();
    }

    @Override
    public TagDetailContract.Presenter setPresenter() {
        return new TagDetailPresenter(this);
    }

    @Override
    public void getError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort(e.getMessage());
    }

    public void startProgressDialog(String msg) {

    }

    public void hidingProgressDialog() {
    }

    @OnClick({R.id.btn_back_collapsed, R.id.btn_back_expanded, R.id.rl_navigation_end, R.id.tv_filter, R.id.tv_reset, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_collapsed:
            case R.id.btn_back_expanded:
                getActivity().onBackPressed();
                break;
            case R.id.rl_navigation_end:
                break;
            case R.id.tv_filter:
                if (dlMain.isDrawerOpen(rlNavigationEnd)) {
                    dlMain.closeDrawer(rlNavigationEnd);
                } else {
                    dlMain.openDrawer(rlNavigationEnd);
                }
                break;
            case R.id.tv_reset:
                for(TagDetailTagsAdapter.TagEntity tagEntity : mTagList) {
                    tagEntity.isChecked = false;
                }
                // Reset only clears the checks; no new search runs until finish is tapped.
                mSelectedTagList.clear();
                mTagsAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_finish:
                // Joins the selected names with commas, with no comma after the last one. For
                // ["a","b","c"], at i=2 the check 3-2 > 1 fails, which gives "a,b,c".
                if(mSelectedTagList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mSelectedTagList.size(); i++) {
                        builder.append(mSelectedTagList.get(i));
                        if (mSelectedTagList.size() - i > 1) {
                            builder.append(",");
                        }
                    }
                    doSearch(mSearchKeyword, builder.toString());
                } else {
                    // With nothing selected, the search falls back to the tag the screen opened
                    // with, which is null in category mode.
                    doSearch(mSearchKeyword, mOriginTag);
                }
                dlMain.closeDrawer(rlNavigationEnd);
                break;
        }
    }

    private void doSearch(String key, String tag) {
        // The state is updated even when the network check fails, so later searches reuse these
        // values.
        mSearchKeyword = key;
        mCurrentTag = tag;
        if(ToolUtils.isOpenNetwork(getContext())) {
            // Removing the old sticky event first ensures a subscriber that registers later gets
            // only this newest search.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId));
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKeyWords = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(getActivity());
                    // The trimmed text may be empty. The search is then sent with an empty keyword
                    // and the current tag.
                    doSearch(searchKeyWords, mCurrentTag);
                    etSearch.clearFocus();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入框内容非空时，显示“清空”图标
                if (etSearch.getText().toString().trim().length() > 0)
                    btnSearchDelete.setVisibility(View.VISIBLE);
                else
                    btnSearchDelete.setVisibility(View.GONE);
            }
        });
    }

    /*-------------------------------------------筛选弹框内容---------------------------------------------*/

    private void initTagsRecyclerview() {
        // The null check keeps one adapter, and its listener, across repeat calls. Only the layout
        // manager is recreated.
        if(mTagsAdapter == null) {
            mTagsAdapter = new TagDetailTagsAdapter(mTagList);
            mTagsAdapter.setOnItemClickListener(this);
        }
        // Tags are laid out three per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mTagsRecyclerView.setLayoutManager(layoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    @Override
    public void getCategoriesRet(List<CategoryEntity> categoryEntities) {
        // Only the first category whose name equals mOriginTag has its tags requested.
        for(CategoryEntity entity: categoryEntities) {
            if(mOriginTag.equals(entity.getName())) {
                mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(entity.getId()));
                break;
            }
        }
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        // A null list adds nothing, but the filter button still becomes visible.
        if(tags != null) {
            for (String str : tags) {
                mTagList.add(new TagDetailTagsAdapter.TagEntity(str, false));
            }
        }
        // tvFilter is revealed only after a tag result has arrived.
        mTagsAdapter.notifyDataSetChanged();
        tvFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagsItemClick(int position, boolean check) {
        if(check) {
            // Names are stored rather than positions. Unchecking removes the first equal name from
            // the list.
            mSelectedTagList.add(mTagList.get(position).name);
        } else {
            mSelectedTagList.remove(mTagList.get(position).name);
        }
    }

}
