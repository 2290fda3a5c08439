/*
 * Shows a paged list of product search results for a keyword and platform code passed in the host
 * activity's intent, and lets the user re-search, sort, filter by coupon and open a product. Each
 * request goes through initMap, which builds the query map from the shared fields search, type,
 * showType, currPage and pageSize and sends it to one of three presenter calls chosen by
 * searchType. The presenter answers through setSearch, setTbSearch or getError. These callbacks
 * either replace the list (page 1) or append to it (later pages), then refresh the adapter and the
 * empty-state views. Scrolling slides the title bar out and back, and successful searches are
 * added to a stored history string.
 */
package com.nordelin.tjhx.ui.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AllProductsBean;
import com.nordelin.tjhx.mvp.contract.SearchResultContract;
import com.nordelin.tjhx.mvp.presenter.SearchResultPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.adapter.SearchResultListViewAdapter;
import com.nordelin.tjhx.utils.RecycleViewDivider;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;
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
 * Keeps one mutable result list that is shared by the adapter, the item click handler and both
 * result callbacks, so every path that changes it calls adapter.Updata afterwards.
 */
public class SearchResultFragment extends BaseFragment<SearchResultContract.Presenter> implements SearchResultContract.View,
        View.OnClickListener {
    @BindView(R.id.ll_search_all) LinearLayout ll_search_all;
    @BindView(R.id.iv_back_include) ImageView ivBack;
    @BindView(R.id.tv_title_include) TextView tvTitle;
    @BindView(R.id.ll_include) LinearLayout ll_include;
    @BindView(R.id.ll_refreshlyout) LinearLayout ll_refreshlyout;
    @BindView(R.id.tv_searchresult_all) TextView tvAll;
    @BindView(R.id.tv_searchresult_price) TextView tvPrice;
    @BindView(R.id.tv_searchresult_value) TextView tvValue;
    @BindView(R.id.tv_searchresult_saled) TextView tvSaled;
    @BindView(R.id.ll_typedetail_havecoupon) LinearLayout llTypedetailHavecoupon;
    @BindView(R.id.iv_typedetail_havecoupon) ImageView ivTypedetailHavecoupon;
    @BindView(R.id.lv_searchresult) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_searchresult_empty) LinearLayout rlEmpty;
    @BindView(R.id.et_search_keyword) EditText et_search_keyword;
    @BindView(R.id.iv_search_delete) ImageView ivDelete;
    @BindView(R.id.tv_searchresult_search) TextView tvSearch;
    @BindView(R.id.ll_search_keyword) LinearLayout llSearchEditor;
    @BindView(R.id.ll_searchresult) LinearLayout llSearchresult;
    @BindView(R.id.ll_wifi) LinearLayout llWifi;
    @BindView(R.id.tv_wifi) TextView tvWifi;
    /**
     * Held as a field but never assigned in the code shown here.
     */
    Unbinder unbinder;

    /**
     * currPage is 1-based; onLoadMore is the only code that raises it above 1, and pageSize stays
     * fixed at 20 for every request.
     */
    private int currPage = 1,pageSize = 20;
    /**
     * Sort code sent as "type": 0 for the default order, 3/4 toggled by the price header, 1/2
     * toggled by the value header, and 4 set by the sold header through changeBackgroundColor.
     */
    private int type = 0;
    private SearchResultListViewAdapter adapter;
    private List<AllProductsBean.ProductListBean> list = new ArrayList<>();
    private String search,searchType;
    /**
     * Captured from the first onLoadMore call; the callbacks use it only when currPage > 1, which
     * can happen only after onLoadMore has assigned it.
     */
    private RefreshLayout refresh;
    /**
     * True while the title bar is in place, so that each scroll direction starts its slide
     * animation only once.
     */
    private boolean isShow = true;
    private String history;
    /**
     * Scratch list that addHistroy refills from the stored history on every call.
     */
    private ArrayList<String> itemList_histroy = new ArrayList<>();
    /**
     * Coupon filter sent as "showType", toggled between "0" and "1" by the coupon row.
     */
    private String showType = "0";
    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresult;
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * On a failed load-more, currPage is stepped back so the next pull asks for the same page
     * again, and finishLoadMore(false) ends the footer in a failed state; a failed first-page
     * request only closes the dialog.
     */
    @Override
    public void getError(Throwable throwable) {
        ToolUtils.cancelDialog2();
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore(false);
        }
    }


    /**
     * On page 1, the adapter is first shown an empty list and then the field is pointed at the
     * response's own list, so later pages append into that response list. Load-more is switched
     * off when the total is under 20: a count of 15 disables it, while a count of 20 leaves it on.
     */
    @Override
    public void setSearch(AllProductsBean searchBean) {
       ToolUtils.cancelDialog2();
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (searchBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(searchBean.getProductList());
            }
        } else {
            list.clear();
            adapter.Updata(list);
            list = searchBean.getProductList();
            ToolUtils.cancelDialog2();
            //让recycleview滑动到顶部
            recyclerView.smoothScrollToPosition(0);
            // initMap turns load-more back on before every request, so this switch-off lasts only
            // until the next search or sort.
            if (searchBean.getCount()<20){
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.Updata(list);

        ToolUtils.closeKeyboard2(getActivity());
        // The empty view is chosen from the reported total count, not from the size of the list,
        // so an empty later page keeps the results visible.
        if (Integer.valueOf(searchBean.getCount()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            ll_refreshlyout.setVisibility(View.GONE);
        }
    }


    /**
     * Works like setSearch, but load-more is switched off at 20 or fewer, so a count of exactly 20
     * shows one page with no pull-up. When there are no results, it also stops the slide
     * animations on the three layouts the scroll listener moves.
     */
    @Override
    public void setTbSearch(AllProductsBean searchBean) {
        ToolUtils.cancelDialog2();
        if (currPage > 1) {
            refresh.finishLoadMore(true);
            if (searchBean.getProductList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(searchBean.getProductList());
            }
        } else {
            list.clear();
            adapter.Updata(list);
            list = searchBean.getProductList();
            ToolUtils.cancelDialog2();
            recyclerView.smoothScrollToPosition(0);
            if (searchBean.getCount()<=20){
                refreshLayout.setEnableLoadMore(false);
            }
        }
        adapter.Updata(list);
        ToolUtils.closeKeyboard2(getActivity());
        if (Integer.valueOf(searchBean.getCount()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            ll_refreshlyout.setVisibility(View.GONE);
            ll_include.clearAnimation();
            ll_search_all.clearAnimation();
           ll_refreshlyout.clearAnimation();
        }
    }


    @Override
    public SearchResultContract.Presenter setPresenter() {
        return new SearchResultPresenter(this);
    }


    /**
     * The intent must carry a "search" extra, because trim() is called on it directly. The adapter
     * has to exist before initListener, which attaches the item click listener to it.
     */
    @Override
    public void initDate() {
        searchType = getActivity().getIntent().getStringExtra("type");
        search =getActivity().getIntent().getStringExtra("search").trim();
        tvTitle.setText("省钱搜");
        et_search_keyword.setText(search);
        et_search_keyword.setSelection(et_search_keyword.getText().length());
        // The cursor stays hidden until the field is touched or its row is tapped.
        et_search_keyword.setCursorVisible(false);
       ToolUtils.closeKeyboard( getActivity());
        adapter = new SearchResultListViewAdapter(getActivity(), list,"");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(1), getResources().getColor(R.color.bg_seals_search)));

        // With no network, the wifi retry panel replaces the results and no request is sent; the
        // tvWifi handler later starts page 1.
        if (ToolUtils.isOpenNetwork(getActivity())){
            ToolUtils.showLodaing(getActivity());
            initMap();
        }else {
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        //返回键
        ivBack.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvValue.setOnClickListener(this);
        tvSaled.setOnClickListener(this);
       llSearchEditor.setOnClickListener(this);
        llTypedetailHavecoupon.setOnClickListener(this);

        // Pull-to-refresh is off, so paging happens only through load-more, and load-more is
        // blocked while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableRefresh(false);

        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // If the network is down, currPage is left unchanged and the footer is closed at
                // once, so a later pull asks for the same page.
                refresh = refreshlayout;
                if (ToolUtils.isOpenNetwork(getActivity())){
                    currPage++;
                    initMap();
                }else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //item点击事件
        adapter.setOnItemClickListener(new SearchResultListViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String position) {
                   if ("1".equals(searchType)) {
                       Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                       intent.putExtra("productId", "" + list.get(Integer.valueOf(position)).getProductId());
                       intent.putExtra("couponPrice", "" + list.get(Integer.valueOf(position)).getCouponPrice());
                       intent.putExtra("discountPrice", "" + list.get(Integer.valueOf(position)).getDiscountPrice());//优惠券优惠
                       intent.putExtra("originalPrice", "" + list.get(Integer.valueOf(position)).getOriginalPrice());//原价
                       intent.putExtra("standardMoney", "" + list.get(Integer.valueOf(position)).getStandardMoney());//标准金额
                       intent.putExtra("shareMoney", "" + list.get(Integer.valueOf(position)).getShareMoney());
                       intent.putExtra("couponTime", "" + list.get(Integer.valueOf(position)).getCouponTime());
                       startActivity(intent);
                   }
                   else if ("2".equals(searchType)){
                       Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                      intent.putExtra("platformProductId", list.get(Integer.valueOf(position)).getPlatformProductId());
                       intent.putExtra("sortId", list.get(Integer.valueOf(position)).getSortId());
                      intent.putExtra("isPdd", "1");
                       startActivity(intent);
                   }
                else {
                        Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                        intent.putExtra("productId", ""+list.get(Integer.valueOf(position)).getProductId());
                        startActivity(intent);
                    }
            }
        });
                   //上滑隐藏标题栏,下滑显示
                   recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Downward content scroll (dy > 0) hides the bar and upward scroll (dy < 0)
                    // shows it again. isShow stops repeated dy events in the same direction from
                    // starting new animations.
                    if (dy > 0 && isShow) {
                        isShow = false;
                        // The title bar moves up by its own height plus 20dp, while the search row
                        // and result area move up by exactly the title bar's height, so they close
                        // the gap it leaves.
                        ll_include.animate().translationY(-ll_include.getHeight()-SizeUtils.dp2px(20)).setInterpolator(new AccelerateInterpolator()).start();
                        ll_search_all.animate().translationY(-ll_include.getHeight()).setInterpolator(new AccelerateInterpolator()).start();
                        ll_refreshlyout.animate().translationY(-ll_include.getHeight()).setInterpolator(new AccelerateInterpolator()).start();
                        WindowManager wm = getActivity().getWindowManager();
                        DisplayMetrics dm = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(dm);
                        int width = dm.widthPixels;//得到宽度
                        int height = dm.heightPixels;//得到高度
                        DecimalFormat df = new DecimalFormat("0.000");//格式化小数
                        // The height/width ratio is rounded to three decimals before the compare.
                        // For example, 1920x1080 gives 1.778, below 1.8, so heightMax = 1920 −
                        // search row height − 20dp; 2340x1080 gives 2.167, so heightMax = 2340 −
                        // status bar height.
                        String num = df.format((float) height/width);//返回的是String类型
                        float aa = Float.valueOf(num);
                        int  heightMax = 0;
                        if (aa<1.8) {
                            //高宽比小于1.8时这样设置
                             heightMax = (int) (height-ll_search_all.getHeight()-SizeUtils.dp2px(20));
                        }else {
                            //高宽比不小于1.8时这样设置
                            int statusBar = ToolUtils.getStatusBarHeight(getContext());
                            heightMax = height - statusBar;
                        }

                        // The result area gets a fixed height so that, once shifted up, it still
                        // reaches the bottom of the screen. Showing the bar again only moves the
                        // views back and keeps this height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightMax );
                        ll_refreshlyout.setLayoutParams(params);

                    }else if (dy < 0 && !isShow) {
                        isShow = true;
                        ll_include.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                        ll_search_all.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
                        ll_refreshlyout.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();

                    }
                }
            });

        //网络不可用时重新加载
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())){
                    ToolUtils.showLodaing(getActivity());
                    // The pages loaded so far are replaced, not appended to once more.
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    llSearchresult.setVisibility(View.VISIBLE);
                    ll_refreshlyout.setVisibility(View.VISIBLE);
                }
                else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        //搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or whitespace-only input is rejected before any history write or request.
                // A valid search restarts from page 1 with the current sort and coupon filter.
                search = et_search_keyword.getText().toString().trim();
                if (search.isEmpty()){//输入框为空
                    ToastUtils.showShort("请输入商品名称");
                }
                else {//不为空
                    ToolUtils.showLodaing(getActivity());
                    addHistroy(search);
                    currPage = 1;
                    initMap();
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires afterTextChanged, which hides this icon as well.
                et_search_keyword.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });
        //键盘click事件
        et_search_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i,  KeyEvent keyEvent) {
                // Returns true only for an empty search, so the keyboard stays up. After a valid
                // search it returns false, so the default editor action handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search = et_search_keyword.getText().toString().trim();
                    if (search.isEmpty()) {
                        ToastUtils.showShort("请输入商品名称");
                        return true;
                    } else {
                        ToolUtils.showLodaing(getActivity());
                        addHistroy(search);
                        currPage = 1;
                        initMap();
                    }
                }return false;
            }
        });

        et_search_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty, so the clear icon shows only when there is
                // real text.
                if (et_search_keyword.getText().toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });

        et_search_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch (focus, keyboard); the
                // listener only reveals the cursor.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    et_search_keyword.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    /**
     * History is one stored string of entries joined by "₩", newest first. The method returns
     * early if search already equals an entry. Otherwise search is put at the front: with 12
     * stored entries, the new entry plus the first 9 are kept (10 total); with 5 stored, all 5
     * stay behind it (6 total). With nothing stored, search alone is saved.
     */
    private void addHistroy(String search) {
        history = ToolUtils.getSearchHistory(getActivity());
        itemList_histroy.clear();

        if (ToolUtils.isNotNull(history)) {
            // The split is recomputed on every pass of the loop; it gives the same array each
            // time.
            for (int i = 0; i < history.split("₩").length; i++) {
                itemList_histroy.add(history.split("₩")[i]);
            }
            for (int i = 0; i < itemList_histroy.size(); i++) {
                if (search.equals(itemList_histroy.get(i))) {
                    return;
                }
            }
        }
        String searchHistory = ToolUtils.getSearchHistory(getActivity());
        if (ToolUtils.isNotNull(searchHistory)) {
            StringBuilder builder = new StringBuilder(search).append("₩" + searchHistory);
            if (!TextUtils.isEmpty(search)) {//去重复
                // A second check skips the history if the search text is already a whole entry.
                if (!("₩" + searchHistory + "₩").contains("₩" + search + "₩")) {
                    // More than 9 stored entries means the list is at its cap, so only indices 0–8
                    // are rebuilt, each with a leading separator, and search is put in front of
                    // them.
                    if (searchHistory.split("₩").length > 9) {//只保留10条
                        String histroyresult = "";
                        for (int i = 0; i < 9; i++) {
                            histroyresult = histroyresult + "₩" + searchHistory.split("₩")[i];
                        }
                        ToolUtils.setSearchHistory(search + histroyresult, getActivity());


                    } else {
                        ToolUtils.setSearchHistory(builder.toString(), getActivity());
                    }

                }
            }
        } else {
            ToolUtils.setSearchHistory(search, getActivity());
        }
    }

    /**
     * Load-more is re-enabled here because both result callbacks may switch it off when a page is
     * short. Page-1 callers set currPage = 1 before calling this.
     */
    private void initMap() {
        refreshLayout.setEnableLoadMore(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("showType",showType);
        hashMap.put("type",String.valueOf(type));
        hashMap.put("search",search);
        hashMap.put("currPage", String.valueOf(currPage));
        hashMap.put("pageSize", String.valueOf(pageSize));
        // searchType "1" goes to getTbSearch, "2" to getSearch, and any other value, including
        // null, to getJDSearch.
        if ("1".equals(searchType)) {
            presenter.getTbSearch(hashMap);
        }else if ("2".equals(searchType)){
            presenter.getSearch(hashMap);

        }else {
            presenter.getJDSearch(hashMap);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_include: {
                // Hands the raw, untrimmed field text back with result code 2, so the calling
                // screen can show what was last typed.
                search = et_search_keyword.getText().toString();
                Intent resultIntent = new Intent().putExtra("search",search);
                getActivity().setResult(2, resultIntent);
                getActivity().finish();
                break;
            }
            // Resets the colours, arrows and `type` and reloads from page 1.
            case R.id.tv_searchresult_all: {
                tvAll.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                ToolUtils.showLoadingCanCancel(getActivity());
                type = 0;
                currPage = 1;
                initMap();
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null,null,drawable,null);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable1.setBounds( 0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvValue.setCompoundDrawables(null,null,drawable1,null);
                break;
            }
            // Alternates between type 3 (up arrow) and 4 (down arrow); coming from any other type
            // starts at 3. The value arrow is reset to neutral.
            case R.id.tv_searchresult_price: {
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                tvValue.setTextColor(getResources().getColor(R.color.gray6));
                if (type == 3) {
                    type = 4;
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable3.setBounds( 0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable3,null);
                } else {
                    type = 3;
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable2,null);
                }
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvValue.setCompoundDrawables(null,null,drawable2,null);
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
            }
            case R.id.tv_searchresult_value: {
                tvAll.setTextColor(getResources().getColor(R.color.gray6));
                tvPrice.setTextColor(getResources().getColor(R.color.gray6));
                tvValue.setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                // Alternates between type 1 (down arrow) and 2 (up arrow); coming from any other
                // type starts at 1. The price arrow is reset to neutral.
                if (type == 1) {
                    type = 2;
                    Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_triangle_up);
                    drawable3.setBounds( 0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    tvValue.setCompoundDrawables(null,null,drawable3,null);
                } else {
                    type = 1;
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_down);
                    drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvValue.setCompoundDrawables(null,null,drawable2,null);
                }
                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_triangle_normal);
                drawable2.setBounds( 0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvPrice.setCompoundDrawables(null,null,drawable2,null);
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
            }
            case R.id.tv_searchresult_saled:
                // Index 3 in changeBackgroundColor highlights tvSaled and sets type to 3 + 1 = 4.
                changeBackgroundColor(3);
                break;
            case R.id.ll_search_keyword:
                et_search_keyword.setSelection(et_search_keyword.getText().length());
                et_search_keyword.setCursorVisible(true);
                break;
            case R.id.ll_typedetail_havecoupon:
                // Each tap flips the coupon filter and its icon, then reloads page 1 with the
                // current sort.
                if ("1".equals(showType)){
                    showType = "0";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_unclick);
                }else {
                    showType = "1";
                    ivTypedetailHavecoupon.setImageResource(R.mipmap.share_pic_click);
                }
                ToolUtils.showLoadingCanCancel(getActivity());
                currPage = 1;
                initMap();
                break;
                default:
                break;
        }
    }

    /**
     * Handles only the first back press (repeat count 0), returning the current text with result
     * code 2 like the back icon. Any other key, or a held back key, returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            search = et_search_keyword.getText().toString();
            Intent resultIntent = new Intent().putExtra("search",search);
            getActivity().setResult(2, resultIntent);
            getActivity().finish();
            return true;
        }
        return false;
    }

    /**
     * position indexes the four header TextViews and type becomes position + 1. The list is
     * cleared and reloaded only when that type differs from the current one, while the colours are
     * reapplied either way. With no network, the wifi panel is shown instead and nothing changes.
     */
    private void changeBackgroundColor(int position) {//搜索栏颜色
        if (ToolUtils.isOpenNetwork(getActivity())){
            if (type != position+1) {
                ToolUtils.showLodaing(getActivity());
                this.type = position+1;
                list.clear();
                adapter.Updata(list);
                currPage = 1;
                initMap();
            }
            TextView[] tvs = {tvAll, tvPrice, tvValue, tvSaled};
            for (int i = 0; i < tvs.length; i++) {
                if (i == position) {
                    tvs[i].setTextColor(getResources().getColor(R.color.typeDetailBannerselect));
                } else {
                    tvs[i].setTextColor(getResources().getColor(R.color.gray6));
                }
            }
        }else {
            llWifi.setVisibility(View.VISIBLE);
            llSearchresult.setVisibility(View.GONE);
            ll_refreshlyout.setVisibility(View.GONE);
            ToastUtils.showShort("网络连接超时");
        }
    }
}
