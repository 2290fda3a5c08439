/*
 * Builds an order management screen with four order fragments in a ViewPager, a styled tab strip
 * and a search box whose query is broadcast to the fragments. Each fragment gets a String "status"
 * argument. Typing, the keyboard search action and the delete button all call doSearch. If the
 * network check passes, doSearch replaces the sticky WxGoodsOrdersSearchEvent on the default
 * EventBus; otherwise it shows a toast. Because the event is sticky, a sticky subscriber that
 * registers later can still receive the latest query.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.WxGoodsOrdersSearchEvent;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.WxGoodsOrdersMgtFragment;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WxGoodsOrdersMgtActivity extends BaseEditActivity {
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

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position. Entry i names fragmentList entry i, and both hold four items.
     */
    private String[] mTitles = new String[]{"待付款", "待发货", "已发货", "全部"};
    private HomeVpAdapter mHomeVpAdapter;


    @Override
    public int gerResId() {
        return R.layout.activity_wxgoodsordersmgt;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // The order of these calls sets the tab order. The last tab gets an empty status string,
        // unlike the three numeric ones.
        fragmentList.add(newFragment("10"));
        fragmentList.add(newFragment("20"));
        fragmentList.add(newFragment("30"));
        fragmentList.add(newFragment(""));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        initSearch();
    }

    /**
     * Stores status as a String under "status", not as an int like the goods list screen does.
     */
    private WxGoodsOrdersMgtFragment newFragment(String status) {
        WxGoodsOrdersMgtFragment wxGoodsOrdersMgtFragment = new WxGoodsOrdersMgtFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        wxGoodsOrdersMgtFragment.setArguments(bundle);
        return wxGoodsOrdersMgtFragment;
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(22));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") already fires afterTextChanged, which posts an empty query. The
                // direct doSearch call then posts it again, and the latest sticky event is the one
                // kept.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; it hides the keyboard, searches and drops
                // focus. Other actions return false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msg = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(WxGoodsOrdersMgtActivity.this);
                    doSearch(msg);
                    etSearch.clearFocus();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so input that is only spaces is searched as an empty string
                // and hides the delete button.
                String msg = etSearch.getText().toString().trim();
                if (msg.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(msg);

            }
        });
    }

    private void initSubscription(){
        NordelinDialogs.showConfirmDialogSingleton(this, "订阅提醒", "是否开启订阅提醒",
                null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        final IWXAPI api = WXAPIFactory.createWXAPI(WxGoodsOrdersMgtActivity.this, "YOUR_WX_APP_ID");

                        SubscribeMessage.Req req = new SubscribeMessage.Req();

                        req.scene = 1000;
                        req.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";

                        req.reserved = "test";

                        api.sendReq(req);

                    }
                });
    }

    private void doSearch(String msg) {
        if (ToolUtils.isOpenNetwork(this)) {
            // 先移除原先的粘性event
            EventBus.getDefault().removeStickyEvent(WxGoodsOrdersSearchEvent.class);
            // Stores the event as the sticky one for its class and delivers it to current
            // subscribers.
            EventBus.getDefault().postSticky(new WxGoodsOrdersSearchEvent(msg));
        } else {
            // With no network the query is dropped and is not retried, so the previous sticky
            // query stays in place.
            ToastUtils.showShort("网络连接超时");
        }
    }
}
