/*
 * Shows the user's ad categories as a paged, pull-to-refresh list filtered by a search keyword,
 * and lets each row be edited, switched on or off line, given a new cover picture, or opened to
 * manage its pictures or positions. Most searches go through doSearch, which stores the keyword
 * and asks the presenter for page 1. Pull-to-refresh and load-more reuse that stored keyword and
 * change currPage. The presenter answers through getMyAdCategoriesRet, which appends or replaces
 * rows depending on currPage, and through getError. An on/off-line toggle is remembered in
 * mPendingToggles by row position until its reply arrives in onOffLineAdCategoryRet.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AdCategoryMgtContract;
import com.nordelin.tjhx.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjhx.mvp.presenter.AdCategoryMgtPresenter;
import com.nordelin.tjhx.ui.adapter.AdCategoryMgtAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdCategoryMgtActivity extends BaseActivity<AdCategoryMgtContract.Presenter> implements AdCategoryMgtContract.View, AdCategoryMgtAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * One request code serves the new and edit screens and the photo picker, so onActivityResult
     * tells them apart by result code alone.
     */
    private static final int AD_POSITION_MGT_REQUEST_CODE = 4848;
    private AdCategoryMgtAdapter mAdapter;
    private List<AdCategoryBean> mList = new ArrayList<>();
    /**
     * Maps the row position sent with a toggle request to the bean at that position, so the reply
     * can find the row again with indexOf.
     */
    private final SparseArray<AdCategoryBean> mPendingToggles = new SparseArray<>();
    /**
     * Set when a row's cover is tapped and read later in onActivityResult, when the picked photo
     * comes back for upload.
     */
    private long mEditingCategoryId;
    /**
     * Load-more and refresh send this stored keyword, not the search box's current text, so later
     * pages stay filtered the same way.
     */
    private String mSearchKeyword;
    private static final int PAGE_SIZE = 16;
    /**
     * 1-based index of the last page requested; getMyAdCategoriesRet reads it to decide whether to
     * append or replace.
     */
    private int currPage = 1;

    @OnClick({R.id.btn_back, R.id.tv_new_ad_position})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_new_ad_position:
                // Unlike the edit case, this passes no "bean" extra; its edit result code triggers
                // a reload in onActivityResult.
                startActivityForResult(new Intent(this, AdCategoryEditActivity.class), AD_POSITION_MGT_REQUEST_CODE);
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adcategorymgt;
    }

    @Override
    public void initFragment() {
        // The refresh layout and adapter must exist before doSearch, which touches refreshLayout
        // and whose reply notifies mAdapter.
        initRefreshLayout();
        initRecyclerview();
        initSearch();
        doSearch("");
    }

    @Override
    public AdCategoryMgtContract.Presenter setPresenter() {
        return new AdCategoryMgtPresenter(this);
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        //设置在内容不满一页的时候，是否可以上拉加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // The page is advanced before the request; if the request fails, getError lets
                    // ToolUtils.pageAfterFailedLoad set the page number again.
                    currPage++;
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Offline, the footer is finished as failed so it does not stay in the loading
                    // state, and currPage stays unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // A fresh page 1 may have further pages again, so an earlier no-more-data
                    // state is cleared.
                    refreshLayout.setNoMoreData(false);
                    currPage = 1;
                    getCategoriesByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AdCategoryMgtActivity.this)) {
                    // Runs the search box's current text again from page 1.
                    doSearch(etSearch.getText().toString().trim());
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getCategoriesByPage(int page) {
        // The page size is fixed at 16, and the presenter's noMore flag reports the end of the
        // data.
        presenter.getMyAdCategories(mSearchKeyword, page, PAGE_SIZE);
    }

    private void initRecyclerview() {
        // The adapter wraps mList itself, so rows change only when mList is edited and a notify
        // call follows.
        if (mAdapter == null) {
            mAdapter = new AdCategoryMgtAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged after a toggle redraws the row without a
        // cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which hides this button and runs
                // an unfiltered search.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AdCategoryMgtActivity.this);
                    // afterTextChanged has already searched this text, so the IME search key sends
                    // the same page 1 request again.
                    doSearch(searchStr);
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
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                // Each edit, including setText calls made in code, sends its own page 1 request.
                doSearch(searchStr);
            }
        });
    }

    private void doSearch(String searchStr) {
        // Offline, the keyword and page stay as they were and only the retry bar appears; its link
        // calls doSearch again.
        if (ToolUtils.isOpenNetwork(this)) {
            mSearchKeyword = searchStr;
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getCategoriesByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMyAdCategoriesRet(List<AdCategoryBean> categories, boolean noMore) {
        // noMore only sets the flag here; doSearch and refresh are what clear it.
        if (noMore) {
            refreshLayout.setNoMoreData(true);
        }

        // After two load-mores currPage is 3, so the reply is appended: with 16 rows shown and 16
        // returned, rows 16–31 are inserted.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (categories == null || categories.size() == 0) {
                // An empty later page leaves the list unchanged and only shows a message.
                ToastUtils.showShort("没有数据啦");
            } else {
                int oldSize = mList.size();
                mList.addAll(categories);
                mAdapter.notifyItemRangeInserted(oldSize, categories.size());
            }
        } else {
            // Any page 1 reply, whether from a search or a refresh, replaces the whole list, and
            // the empty view reflects whether anything came back.
            refreshLayout.finishRefresh();
            mList.clear();
            if (categories != null && categories.size() > 0) {
                mList.addAll(categories);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();

            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Returns to the top so that a new search starts at its first result instead
                    // of the old scroll offset.
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void onOffLineAdCategoryRet(int index, boolean isEffect) {
        // index is the position sent with the toggle request and finds the row recorded for it. That
        // row, if still listed, is updated in place with the state the callback reports.
        AdCategoryBean bean = mPendingToggles.get(index);
        // The entry is removed before the null check, so only the first reply for a recorded
        // toggle is used.
        mPendingToggles.remove(index);
        if (bean == null) {
            return;
        }
        int pos = mList.indexOf(bean);
        if (pos >= 0) {
            // The row takes the state the server reports instead of flipping its own value.
            mList.get(pos).setEffective(isEffect);
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void editAdCategoryPicRet() {
        showMsg("上传成功");
        doSearch(mSearchKeyword);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A negative position, such as -1, is dropped before mList.get could throw.
        if (position < 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cover:
                mEditingCategoryId = mList.get(position).getId();
                showPictureGetter();
                break;

            case R.id.ll_edit:
                startActivityForResult(new Intent(this, AdCategoryEditActivity.class).putExtra("bean", mList.get(position)),
                        AD_POSITION_MGT_REQUEST_CODE);
                break;

            case R.id.ll_on_off_line:
                if (ToolUtils.isOpenNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // Recorded before the request so the reply can find the row; a second toggle
                    // at the same position before the first reply overwrites it.
                    mPendingToggles.put(position, mList.get(position));
                    // Asks for the opposite of the row's current state; the row itself is changed
                    // only in onOffLineAdCategoryRet.
                    presenter.onOffLineAdCategory(position, mList.get(position).getId(), !mList.get(position).isEffective());
                } else {
                    showMsg("网络连接超时");
                }
                break;

            case R.id.ll_ad_pic_mgt:
                startActivity(new Intent(this, AdPicsMgtActivity.class).putExtra("categoryId", mList.get(position).getId()));
                break;

            case R.id.ll_position_mgt:
                startActivity(new Intent(this, AdPositionMgtActivity.class).putExtra("categoryId",
                        mList.get(position).getId()));
                break;
        }
    }

    private void showPictureGetter() {
        NordelinDialogs.showItemBottomSheet(this, "建议上传尺寸为1125*705的广告图", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                // Index 0 and 1 follow the order of the two labels passed at the end of this call:
                // album first, then camera.
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(AdCategoryMgtActivity.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_NONE, AD_POSITION_MGT_REQUEST_CODE);
                        break;

                    case 1:
                        GetPhotoActivity.startForResult(AdCategoryMgtActivity.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_NONE, AD_POSITION_MGT_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }, "从相册选择", "拍照");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AD_POSITION_MGT_REQUEST_CODE) {
            switch (resultCode) {
                case AdCategoryEditActivity.AD_CATEGORY_EDIT_RESULT_CODE:
                    // Coming back from the new or edit screen reloads page 1 with the current
                    // keyword.
                    doSearch(mSearchKeyword);
                    break;

                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE:
                    if (data != null) {
                        // If the path is missing or empty, nothing happens; if the file is
                        // missing, a message is shown.
                        String path = data.getStringExtra("cropPath");
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                ToolUtils.showLodaing(this);
                                // Uploads for the category whose cover was tapped;
                                // editAdCategoryPicRet then reloads the list.
                                presenter.editAdCategoryPic(mEditingCategoryId, file);
                            } else {
                                showMsg("上传文件不存在");
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void getError(Throwable throwable) {
        // The helper returns the page to keep after a failed load, based on the refresh layout and
        // the page that failed.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
