/*
 * Shows one incoming project passed in the Intent under "ReceivingProjectBean": cover, panorama
 * page, sender, price, times, rich description and tags. The user can reject it or go on to
 * payment. The panorama page's scripts call back through LocalJsInterface into the JsCallback
 * methods here. Both a rejection and a finished payment close the screen with
 * RESULT_CODE_RECEIVING_DETAIL so the caller can react, and onDestroy tears down the web view.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.mvp.contract.ReceivingDetailContract;
import com.nordelin.tjhx.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjhx.mvp.presenter.ReceivingDetailPresenter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaX5WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReceivingDetailActivity extends BaseActivity<ReceivingDetailContract.Presenter> implements ReceivingDetailContract.View, LocalJsInterface.JsCallback {

    /**
     * 接单 详情(直接签收)
     * 跳来自接单原型
     */

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_latest_receive_time)
    TextView tvLatestReceiveTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.rl_panorama_container)
    FrameLayout rlPanoramaContainer;

    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;


    /**
     * Request code for OrderPaymentActivity; the result code below is set on this screen both
     * after a rejection and after that screen returns it.
     */
    public static final int RECEIVING_DETAIL_REQUEST_CODE = 0x32a;//接单详情-请求
    public static final int RESULT_CODE_RECEIVING_DETAIL = 0x32b;//接单详情-返回


    private ReceivingProjectBean mProjectDetailBean;
    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Shared with the tag adapter and refilled in place, so the adapter keeps the same list.
     */
    private List<String> mTagList = new ArrayList<>();
    private List<ReceivingProjectBean> mProjectList;


    @Override
    public void initFragment() {
        // The web view and adapter are set up before initViews, which loads the page URL and fills
        // mTagList through the adapter.
        initWebView();//初始化全景图
        initTagListAdapter();//标签列表
        mProjectDetailBean = getIntent().getParcelableExtra("ReceivingProjectBean");
        initViews();
    }

    @Override
    public ReceivingDetailContract.Presenter setPresenter() {
        return new ReceivingDetailPresenter(this);
    }

    private void initWebView() {
        // Exposes the callback object to page scripts under the name LocalJsInterface; their calls
        // arrive in the JsCallback methods below.
        mWebView.addJavascriptInterface(new LocalJsInterface(this), "LocalJsInterface");//全景图交互
    }

    private void initTagListAdapter() {
        // The adapter is made only once; its listener reads mTagList at click time, so it opens
        // whatever tag is at that position now.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent = new Intent(ReceivingDetailActivity.this, TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }

        LinearLayoutManager mTagsLayoutManager = new LinearLayoutManager(this);
        mTagsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        tagsRecyclerview.setLayoutManager(mTagsLayoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initViews() {
        // With no bean in the Intent, every view keeps its layout default.
        if(mProjectDetailBean != null){
            GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);
            mWebView.loadUrl(mProjectDetailBean.getLink());//全景图

            tvUsername.setText(mProjectDetailBean.getFromName());
            tvTitle.setText(mProjectDetailBean.getGoodsName());
            // Locale.CHINA fixes '.' as the decimal separator, so 12.5 shows as "12.50".
            tvPrice.setText(String.format(Locale.CHINA, "%.2f", mProjectDetailBean.getSellingPrice()));
            tvDeliveryTime.setText(String.format(Locale.CHINA, "发货时间：%s", mProjectDetailBean.getSendTime()));
            tvLatestReceiveTime.setText(String.format(Locale.CHINA, "最迟收货时间：%s", mProjectDetailBean.getExpireTime()));

            // An empty description clears the text instead of passing it to the presenter for
            // rich-text rendering.
            if (TextUtils.isEmpty(mProjectDetailBean.getGoodsDesc())) {
                tvDescription.setText("");
            } else {
                presenter.setRichText(tvDescription,mProjectDetailBean.getGoodsDesc());
            }

            GlideUtils.loadImageViewASBitmapNoCache(this, mProjectDetailBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);

            // Tags are replaced only when the bean has a list; a null list leaves the tag row
            // empty.
            if (mProjectDetailBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(mProjectDetailBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
        }
    }


    /*---- WebView Js回调 复制文字 ----*/
    /**
     * 复制全景图文字
     */
    @Override
    public void monitorPasteboard(String text) {
        doCopyTextFromJs(text);
    }

    /**
     * 全景图 加载完毕  隐藏封面图
     */
    @Override
    public void onPanoramaLoadFinished() {
        // Script callbacks may not run on the UI thread, so hiding the cover is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivCover.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取电话  打电话
     */
    @Override
    public void callPhone(String phone) {
        // A null phone number from the page is ignored.
        if (phone != null) {
            ToolUtils.callPhone(this, phone);
        }
    }

    /**
     * 打开淘宝
     */
    @Override
    public void callTaobao(String url) {
        checkUrl(url);
    }


    @OnClick({2131362029, 2131362044, 2131364344, 2131364334})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_reject:
                if (mProjectDetailBean != null) presenter.rejectReceiving(String.valueOf(mProjectDetailBean.getId()));
                break;
            // Payment is started for a result, so when it returns RESULT_CODE_RECEIVING_DETAIL
            // this screen closes as well.
            case R.id.tv_receive://付款接收
                if (mProjectDetailBean != null) {
                    Intent intent = new Intent(this, OrderPaymentActivity.class);
                    intent.putExtra("receivingProjectBean", mProjectDetailBean);
                    startActivityForResult(intent, RECEIVING_DETAIL_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The web view is detached from its parent before it is stopped and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Deletes all web storage data held by the app's WebView when the screen closes.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_receivingdetail;
    }

    /**
     * 拒绝签收 返回
     */
    @Override
    public void rejectReceivingRet() {
        showMsg("拒收成功");
        // Tells the caller the project was handled before closing.
        setResult(ReceivingDetailActivity.RESULT_CODE_RECEIVING_DETAIL);
        finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ReceivingDetailActivity.RECEIVING_DETAIL_REQUEST_CODE) {
            // Passes the payment screen's result on to this screen's caller and closes, so both
            // screens close together.
            if(resultCode == ReceivingDetailActivity.RESULT_CODE_RECEIVING_DETAIL) {
                setResult(ReceivingDetailActivity.RESULT_CODE_RECEIVING_DETAIL);
                finish();
            }
        }
    }
}
