/*
 * Shows product search results for a keyword passed in as the "search" extra, in a three-column
 * grid fed from three source lists. Every request goes through initMap, which reads the shared
 * fields showType, type, search, currPage and pageSize into a map for the presenter. The answer
 * comes back through setSearch, which replaces the lists when currPage is 1 and appends when it is
 * higher, so callers must set currPage before calling initMap. Sort tabs, the coupon toggle, a new
 * search and the retry button all reset to page 1, while load-more increments the page. Back
 * returns the typed keyword with result code 2, and new keywords go into a ₩-joined history string
 * kept through ToolUtils.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.bean.callback.AllProductsZippedBean;
import com.nordelin.tjhx.mvp.contract.GoodStaffSearchRetContract;
import com.nordelin.tjhx.mvp.presenter.GoodStaffSearchRetPresenter;
import com.nordelin.tjhx.ui.adapter.GoodStaffAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the contract's View, so the presenter from setPresenter calls back into setSearch or
 * getError; the header, the coupon toggle and the sort tabs share the single onClick below.
 */
public class GoodStaffSearchRetActivity extends BaseActivity<GoodStaffSearchRetContract.Presenter> implements GoodStaffSearchRetContract.View, View.OnClickListener {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_include)
    LinearLayout ll_include;
    @BindView(R.id.tv_searchresult_all)
    TextView tvAll;
    @BindView(R.id.tv_searchresult_price)
    TextView tvPrice;
    @BindView(R.id.tv_searchresult_value)
    TextView tvValue;
    @BindView(R.id.tv_searchresult_saled)
    TextView tvSaled;
    @BindView(R.id.tv_searchresult_search)
    TextView tvSearch;
    @BindView(R.id.rl_searchresult_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refreshlyout)
    LinearLayout ll_refreshlyout;
    @BindView(R.id.lv_searchresult)
    RecyclerView recyclerView;
    @BindView(R.id.et_search_keyword)
    EditText et_search_keyword;
    @BindView(R.id.iv_search_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_search_keyword)
    LinearLayout llSearchEditor;
    @BindView(R.id.ll_search_all)
    LinearLayout ll_search_all;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_searchresult)
    LinearLayout llSearchresult;
    @BindView(R.id.ll_typedetail_havecoupon)
    LinearLayout llTypedetailHavecoupon;
    @BindView(R.id.iv_typedetail_havecoupon)
    ImageView ivTypedetailHavecoupon;
    Unbinder unbinder;

    /**
     * One-based page number sent as "currPage"; setSearch also reads it to choose between
     * replacing the lists (1) and appending to them (above 1).
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Sort code sent as "type": 0 for all, 3 and 4 toggled by the price tab, 1 and 2 by the value
     * tab, and position + 1 from changeBackgroundColor.
     */
    private int type = 0;//排序类型(0默认)
    private String search;
    private GoodStaffAdapter adapter;
    /**
     * The three lists are handed to the adapter once in initFragment, so they are final and only
     * ever cleared or appended in place, followed by notifyDataSetChanged.
     */
    private final List<AllProductsBean.ProductListBean> tbList = new ArrayList<>();
    private final List<AllProductsBean.ProductListBean> jdList = new ArrayList<>();
    private final List<AllProductsBean.ProductListBean> pddList = new ArrayList<>();
    /**
     * Set only inside onLoadMore; setSearch finishes it when a page above 1 arrives.
     */
    private RefreshLayout refresh;
    /**
     * True while the header is shown, so the hide and show animations run once per change of
     * direction rather than on every scroll event.
     */
    private boolean isShow = true;
    private ArrayList<String> itemList_histroy = new ArrayList<>();
    private String history;
    /**
     * Sent as "showType": "0" shows all products, "1" only those with a coupon; toggled by the
     * coupon row.
     */
    private String showType = "0"; // 0 ：全部 1：有券

    @Override
    public void initFragment() {
        // trim is called directly on the extra, so the starting intent must carry "search".
        search = getIntent().getStringExtra("search").trim();
        tvTitle.setText("省钱搜");
        et_search_keyword.setText(search);
        et_search_keyword.setSelection(et_search_keyword.getText().length());
        // The cursor stays hidden until the field is touched or its row is clicked.
        et_search_keyword.setCursorVisible(false);
        ToolUtils.closeKeyboard(this);

        //创建适配器
        adapter = new GoodStaffAdapter(tbList, jdList, pddList);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(adapter);

        // When online, a loading dialog is shown and page 1 is fetched; otherwise the network
        // panel replaces the results until tvWifi is tapped.
        if(ToolUtils.isOpenNetwork(this)){
            ToolUtils.showLodaing(this);
            initMap();
        }else {
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
        }

        // Listeners are registered in both branches so that the retry button and the search box
        // work even when the first load was skipped.
        initListener();
    }

    @Override
    public GoodStaffSearchRetContract.Presenter setPresenter() {
        return new GoodStaffSearchRetPresenter(this);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
        llSearchEditor.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);

        // Only load-more is used; pull-to-refresh is turned off, and a new first page comes from
        // the tabs or the search instead.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时候滚动列表显示新的内容
        refreshLayout.setEnableRefresh(false);

        /*加载更多*/
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Kept so that setSearch can finish this load-more spinner once the next page
                // arrives.
                refresh = refreshlayout;
                if(ToolUtils.isOpenNetwork(GoodStaffSearchRetActivity.this)){
                    // Incremented before initMap because initMap reads currPage, and the value
                    // above 1 makes setSearch append. On failure, getError recomputes currPage
                    // through ToolUtils.
                    currPage = currPage + 1;
                    initMap();
                }else {
                    // Offline, the spinner is stopped at once and the page number is left
                    // unchanged.
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        adapter.setOnItemClickListener(bean -> {
            //跳转详情页
            if ("0".equals(bean.getSourceType()) || "1".equals(bean.getSourceType())) {
                Intent intent = new Intent(this, ProductDetailActivityTb.class);
                intent.putExtra("productId", bean.getProductId() + "");
                intent.putExtra("couponPrice", bean.getCouponPrice() + "");
                intent.putExtra("discountPrice", bean.getDiscountPrice() + "");
                intent.putExtra("originalPrice", bean.getOriginalPrice() + "");
                intent.putExtra("standardMoney", bean.getStandardMoney() + "");
                intent.putExtra("shareMoney", bean.getShareMoney() + "");
                intent.putExtra("couponTime", bean.getCouponTime() + "");
                intent.putExtra("activityId", bean.getActivityId());
                startActivity(intent);
            } else if ("2".equals(bean.getSourceType()) || "3".equals(bean.getSourceType())) {
                Intent intent = new Intent(this, ProductDetailActivityJD.class);
                intent.putExtra("productId", bean.getProductId() + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ProductDetailActivityPdd.class);
                intent.putExtra("productId", bean.getProductId() + "");
                intent.putExtra("platformProductId", bean.getPlatformProductId() + "");
                intent.putExtra("sortId", bean.getSortId());
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list content is moving up; the header slides out only
                // once, guarded by isShow.
                if (dy > 0 && isShow) {
                    isShow = false;
                    // The title bar moves up by its own height plus 20dp, and the search bar and
                    // list move up by the title bar's height only.
                    ll_include.animate().translationY(-(ll_include.getHeight() + SizeUtils.dp2px(20))).setInterpolator(new AccelerateInterpolator()).start();
                    ll_search_all.animate().translationY(-ll_include.getHeight()).setInterpolator(new AccelerateInterpolator()).start();
                    ll_refreshlyout.animate().translationY(-ll_include.getHeight()).setInterpolator(new AccelerateInterpolator()).start();
                    WindowManager wm = getWindowManager();
                    DisplayMetrics dm = new DisplayMetrics();
                    wm.getDefaultDisplay().getMetrics(dm);
                    int widthPixels = dm.widthPixels;
                    int heightPixels = dm.heightPixels;
                    float h;
                    DecimalFormat dcmFmt = new DecimalFormat("0.000");
                    // The height-to-width ratio is rounded to three decimals. For example,
                    // 1920/1080 gives 1.778, below 1.8, so the list height becomes the screen
                    // height minus the search bar and 20dp; 2340/1080 gives 2.167, so only the
                    // status bar height is subtracted.
                    h = Float.valueOf(dcmFmt.format((float) heightPixels / widthPixels));
                    heightPixels = h < 1.8 ? heightPixels - ll_search_all.getHeight() - SizeUtils.dp2px(20) : heightPixels - ToolUtils.getStatusBarHeight(GoodStaffSearchRetActivity.this);

                    //给view设置高度
                    LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels);
                    ll_refreshlyout.setLayoutParams(myLayoutParams);
                } else if (dy < 0 && !isShow) {
                    isShow = true;
                    ll_include.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                    ll_search_all.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                    ll_refreshlyout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(GoodStaffSearchRetActivity.this)) {
                    ToolUtils.showLodaing(GoodStaffSearchRetActivity.this);
                    // The pages loaded so far are replaced, not appended to once more.
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    llSearchresult.setVisibility(View.VISIBLE);
                    ll_refreshlyout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes the new keyword. An empty keyword only shows a toast;
                // otherwise it is stored in the history and page 1 is fetched.
                search = et_search_keyword.getText().toString().trim();

                if (search.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                } else {
                    ToolUtils.showLodaing(GoodStaffSearchRetActivity.this);
                    addHistroy(search);
                    currPage = 1;
                    initMap();
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search_keyword.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });


        // Mirrors tvSearch for the keyboard's search key. An empty keyword consumes the action by
        // returning true, while a started search returns false.
        et_search_keyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = et_search_keyword.getText().toString().trim();

                if (search.isEmpty()) {
                    ToastUtils.showShort("请输入商品名称");
                    return true;
                } else {
                    ToolUtils.showLodaing(GoodStaffSearchRetActivity.this);
                    addHistroy(search);
                    currPage = 1;
                    initMap();
                }
            }
            return false;
        });

        et_search_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so a field
                // holding only spaces hides it.
                if (et_search_keyword.getText().toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        et_search_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch itself; the listener
                // only makes the cursor visible again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_search_keyword.setCursorVisible(true);//再次点击显示光标
                }
                return false;
            }
        });
    }

    /**
     * 输入的关键字加入搜索记录
     *
     * @param search 关键字
     */
    private void addHistroy(String search) {
        // The stored history is split on ₩ into entries, and the method returns early if the
        // keyword already matches one entry exactly.
        history = ToolUtils.getSearchHistory(GoodStaffSearchRetActivity.this);
        itemList_histroy.clear();
        if (ToolUtils.isNotNull(history)) {
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }

            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (search.equals(itemList_histroy.get(i))) {
                    return;
                }
            }
        }

        // The new keyword is prepended: stored "a₩b" with keyword "c" becomes "c₩a₩b".
        String str = ToolUtils.getSearchHistory(GoodStaffSearchRetActivity.this);
        String temp = "";
        if (ToolUtils.isNotNull(str)) {
            StringBuilder stringBuilder = new StringBuilder().append(search).append("₩" + str);
            // Wrapping both sides in ₩ matches whole entries only, so "ab" is not found inside
            // "₩cab₩".
            if (!TextUtils.isEmpty(search) && !("₩" + str + "₩").contains("₩" + search + "₩")) {
                // With more than nine stored entries, only the first nine are kept after the
                // keyword. For example, 12 entries become the keyword plus "₩e1" through "₩e9",
                // which is 10 in all.
                if (str.split("₩").length > 9) {
                    for (int j = 0; j < 9; j++) {
                        temp = temp + "₩" + str.split("₩")[j];
                    }
                    ToolUtils.setSearchHistory(search + temp, GoodStaffSearchRetActivity.this);
                } else {
                    ToolUtils.setSearchHistory(stringBuilder.toString(), GoodStaffSearchRetActivity.this);
                }
            }
        } else {
            // With no stored history, the keyword alone becomes the history string.
            ToolUtils.setSearchHistory(search, GoodStaffSearchRetActivity.this);
        }
    }

    //查询接口
    private void initMap() {
        // Load-more is re-enabled on every request; setSearch turns it off again when a first page
        // comes back short.
        refreshLayout.setEnableLoadMore(true);
        HashMap<String, String> map = new HashMap<>();
        // showType 0 全部 1 有券
        map.put("showType", showType);
        map.put("type", String.valueOf(type));
        map.put("search", search);
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        // The reply arrives through setSearch on success or getError on failure.
        presenter.getSearch(map);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                // Returns the untrimmed field text with result code 2, the same as the back key in
                // onKeyDown.
                search = et_search_keyword.getText().toString();
                setResult(2, new Intent().putExtra("search", search));
                finish();
                break;
            case R.id.ll_search_keyword:
                et_search_keyword.setSelection(et_search_keyword.getText().length());
                et_search_keyword.setCursorVisible(true);
                break;
            case R.id.ll_typedetail_havecoupon:
                // Flips between all products and coupon-only, swaps the checkbox image, and
                // reloads page 1 with the current sort.
                if ("1".equals(showType)) {
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                } else {
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }

                ToolUtils.showLoadingCanCancel(this);
                currPage = 1;
                initMap();
                break;
            case R.id.tv_searchresult_all:
                // The all tab sets type 0 and resets both arrow icons to the neutral triangle.
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));

                ToolUtils.showLoadingCanCancel(this);
                type = 0;
                currPage = 1;
                initMap();

                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable1, null);

                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawable2, null);
                break;
            case R.id.tv_searchresult_price:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));

                // The first click sets type 3 with an up arrow, and clicking again flips between 4
                // (down) and 3 (up); the value tab's arrow is reset.
                if (type == 3) {
                    type = 4;
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable3, null);
                } else {
                    type = 3;
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable3, null);
                }

                Drawable drawable4 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvValue.setCompoundDrawables(null, null, drawable4, null);

                ToolUtils.showLoadingCanCancel(this);
                currPage = 1;
                initMap();
                break;
            case R.id.tv_searchresult_value:
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));

                // The first click sets type 1 with a down arrow, and clicking again flips between
                // 2 (up) and 1 (down); the price tab's arrow is reset.
                if (type == 1) {
                    type = 2;
                    Drawable drawable5 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawable5, null);
                } else {
                    type = 1;
                    Drawable drawable5 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                    tvValue.setCompoundDrawables(null, null, drawable5, null);
                }

                Drawable drawable6 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable6, null);

                ToolUtils.showLoadingCanCancel(this);
                currPage = 1;
                initMap();
                break;
            case R.id.tv_searchresult_saled:
                // Position 3 makes changeBackgroundColor set type to 4 and highlight tvSaled.
                changeBackgroundColor(3);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not auto-repeats, and returns true so the default
        // back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            search = et_search_keyword.getText().toString();
            setResult(2, new Intent().putExtra("search", search));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 切换状态
     *
     * @param position 选中项下标
     */
    private void changeBackgroundColor(int position) {
        // Reloads only when the computed type changes. With position 3, type becomes 4; if type is
        // already 4, only the colours are updated.
        if (ToolUtils.isOpenNetwork(GoodStaffSearchRetActivity.this)) {
            if (type != position + 1) {
                ToolUtils.showLodaing(this);
                type = position + 1;
                currPage = 1;
                initMap();
            }

            // The array order gives the positions: 0 all, 1 price, 2 value, 3 sold.
            TextView[] views = {tvAll, tvPrice, tvValue, tvSaled};
            for (int i = 0; i < views.length; i++) { // 遍历设置
                if (i == position) { // 判断是否为选中项
                    views[i].setTextColor(getResources().getColor(R.color.typeDetailBannerselect)); // 设置选中项文字颜色
                } else {
                    views[i].setTextColor(getResources().getColor(R.color.gray6)); // 设置未选中项文字颜色
                }
            }
        } else {
            // Offline, the results are hidden behind the network panel, whose retry button reloads
            // page 1.
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
            ToastUtils.showShort("网络连接超时");
        }
    }

    //返回数据解析
    @Override
    public void setSearch(AllProductsZippedBean bean) {
        // The loading dialog from showLodaing or showLoadingCanCancel is dismissed first,
        // whichever branch follows.
        ToolUtils.cancelDialog2();
        // A page above 1 came from load-more, so refresh is set and its spinner is finished.
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            //当前页无数据
            if (bean.getTbProductList().size() == 0 && bean.getJdProductList().size() == 0 && bean.getPddProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                if(bean.getTbProductList().size() > 0){
                    tbList.addAll(bean.getTbProductList());
                }

                if(bean.getJdProductList().size() > 0){
                    jdList.addAll(bean.getJdProductList());
                }

                if(bean.getPddProductList().size() > 0){
                    pddList.addAll(bean.getPddProductList());
                }
            }
        } else {
            // Page 1 replaces the results: all three lists are cleared before the new items are
            // added, so old items never mix with a new search or sort.
            tbList.clear();
            jdList.clear();
            pddList.clear();
            if(bean.getTbProductList().size() > 0){
                tbList.addAll(bean.getTbProductList());
            }

            if(bean.getJdProductList().size() > 0){
                jdList.addAll(bean.getJdProductList());
            }

            if(bean.getPddProductList().size() > 0){
                pddList.addAll(bean.getPddProductList());
            }

            // Scrolls back to the top, because the whole result set has changed.
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.setVisibility(View.VISIBLE);
            // Load-more stays on if any source reports 20 or more items. For example, counts of
            // 20, 5 and 0 keep it on, while 19, 5 and 0 turn it off.
            if (bean.getTbCount() < 20 && bean.getJdCount() < 20 && bean.getPddCount() < 20) {
                refreshLayout.setEnableLoadMore(false);
            }
        }

        adapter.notifyDataSetChanged();

        ToolUtils.closeKeyboard2(this);

        // Checked after both branches: when all three lists are empty, the empty view replaces the
        // list container.
        if (tbList.size() <= 0 && jdList.size() <= 0 && pddList.size() <= 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            ll_refreshlyout.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int gerResId() {
        // The layout whose views the @BindView fields refer to.
        return R.layout.activity_goodstaffsearchret;
    }

    @Override
    public void getError(Throwable throwable) {
        // The page number is replaced by whatever ToolUtils.pageAfterFailedLoad returns for the
        // layout and the current page.
        currPage = ToolUtils.pageAfterFailedLoad(refreshLayout, currPage);
    }
}
