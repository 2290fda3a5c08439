/*
 * Builds a customer screen with swipeable tabs and a search box. initFragment picks the pages by
 * the logged-in user's role code: "agent" gets a customer page and a member page, and any other
 * role gets only the customer page. Each edit to the search text, and each press of the keyboard's
 * search action, posts the trimmed keyword as a sticky CustomerSearchEvent on the default
 * EventBus. Any subscriber can read that event, including one registered after the post.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.CustomerSearchEvent;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.TeamFragment;
import com.nordelin.tjhx.ui.fragment.TeamMembersFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户
 */
public class CustomerActivity extends BaseActivity{
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Holds the pages in tab order. Index i is labelled by index i of the chosen title array, so
     * the two must keep the same order and length.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Two titles go with the agent layout and one with the collaborator layout. The adapter gets
     * the array that matches the number of fragments added.
     */
    private String[] mTitlesAgent = { "客户", "客户成员" };
    private String[] mTitlesCollaborator = { "客户" };
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        // Clearing first means a repeated call rebuilds the pages instead of appending duplicates
        // after the old ones.
        fragmentList.clear();

        TeamFragment teamFragment = new TeamFragment();
        fragmentList.add(teamFragment);

        // Calling equals on the literal sends a null role code to the single-tab branch instead of
        // throwing.
        if ("agent".equals(NordelinLoginManager.getInstance().getPersonalInfo().getBusinessRoleCode())){
            TeamMembersFragment teamMembersFragment = new TeamMembersFragment();
            fragmentList.add(teamMembersFragment);
            mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitlesAgent);
        } else {
            mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitlesCollaborator);//添加标题
        }
        // The adapter goes on the pager before the strip is attached, so the strip is handed a
        // pager that already has its pages.
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        initSearch();
    }

    private void initPagerSlidingTab(){
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        // Selected and unselected tabs use the same size, so only the colour marks the current
        // tab.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(43));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch(){
        // setText("") also fires afterTextChanged, which hides this button again and posts an
        // empty-keyword search.
        btnSearchDelete.setOnClickListener(v -> {
            etSearch.setText("");
            btnSearchDelete.setVisibility(View.GONE);
        });
        //回车事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed. Returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ){
                String key = etSearch.getText().toString().trim();
                // The keyword was already posted by afterTextChanged on the last edit, so this
                // repeats that search and closes the keyboard.
                KeyboardUtils.hideSoftInput(this);
                doSearch(key);
                etSearch.clearFocus();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before use: "  ab " becomes "ab" and shows the delete
                // button. Spaces alone give "", which hides the button but still posts a search
                // for "".
                String key = etSearch.getText().toString().trim();
                if (key.length() > 0){
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(key);
            }
        });
    }

    /**
     * Removing the old sticky event before posting keeps only the latest keyword held. When
     * offline, nothing is posted, so any earlier sticky keyword stays in place and a toast is
     * shown instead.
     */
    private void doSearch(String key){
        if (ToolUtils.isOpenNetwork(this)){
            EventBus.getDefault().removeStickyEvent(CustomerSearchEvent.class);
            EventBus.getDefault().postSticky(new CustomerSearchEvent(key));
        }else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_customer;
    }
}
