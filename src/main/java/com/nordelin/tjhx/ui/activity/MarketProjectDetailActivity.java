/*
 * Shows one marketplace item received as a Parcelable under the Intent key "ProjectMarketBean":
 * its cover, a panorama page in the web view, title, owner, price, description, owner avatar and a
 * horizontal tag list. initFragment registers the JavaScript bridge and builds the tag adapter
 * before it reads the item and fills the views, because initViews loads the page and refreshes
 * that adapter. The page calls back into this activity through LocalJsInterface. Buying opens
 * OrderPaymentActivity for a result, and a payment result closes this page with its own result
 * code. onDestroy detaches and destroys the web view and wipes web storage.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.bean.callback.ProjectMarketBean;
import com.nordelin.tjhx.mvp.contract.MarketProjectDetailContract;
import com.nordelin.tjhx.mvp.presenter.MarketProjectDetailPresenter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaX5WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商品详情页面
 */
public class MarketProjectDetailActivity extends BaseActivity<MarketProjectDetailContract.Presenter> implements MarketProjectDetailContract.View, LocalJsInterface.JsCallback{

    /**
     * Request code used when starting OrderPaymentActivity, matched again in onActivityResult.
     */
    public static final int MARKET_PROJECT_DETAIL_REQUEST_CODE = 8010;
    /**
     * Result code this activity hands back to its caller after a payment result arrives.
     */
    public static final int RESULT_CODE_MARKET_PROJECT_DETAIL = 8011;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;

    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Backing list for the tag adapter. The click listener reads tags from it by position, so
     * initViews refills it with clear and addAll instead of assigning a new list.
     */
    private List<String> mTagList = new ArrayList<>();

    /**
     * Stays null when the Intent has no "ProjectMarketBean" extra, so initViews and the click
     * handlers check for null first.
     */
    private ProjectMarketBean mProjectDetailBean;

    @Override
    public void initFragment() {
        // The order matters: the bridge must be registered before initViews calls loadUrl, and
        // mTagListAdapter must exist before initViews calls notifyDataSetChanged on it.
        initWebView();
        initTagListAdapter();

        mProjectDetailBean = getIntent().getParcelableExtra("ProjectMarketBean");
        initViews();
    }

    @Override
    public MarketProjectDetailContract.Presenter setPresenter() {
        return new MarketProjectDetailPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_marketprojectdetail;
    }

    private void initWebView() {
        // Page script reaches the bridge under the global name "LocalJsInterface", and the bridge
        // reports back to this activity as its JsCallback.
        mWebView.addJavascriptInterface(new LocalJsInterface(this), "LocalJsInterface");
    }

    private void initTagListAdapter() {
        // The adapter is created only once, but the layout manager and adapter are set on the
        // RecyclerView on every call.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent = new Intent(MarketProjectDetailActivity.this, TagDetailActivity.class);
                    // The position indexes mTagList, which holds the same tags the adapter shows.
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        tagsRecyclerview.setLayoutManager(manager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initViews() {
        // Without an item, every view keeps its layout defaults.
        if (mProjectDetailBean == null) {
            return;
        }

        // 大图和小图
        GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);
        mWebView.loadUrl(mProjectDetailBean.getLink());

        tvUsername.setText(mProjectDetailBean.getOwner());

        tvTitle.setText(mProjectDetailBean.getModelName());
        tvPrice.setText(mProjectDetailBean.getPriceTag());

        // A null or empty description clears the text. Any other description is rendered into the
        // view by the presenter.
        if (TextUtils.isEmpty(mProjectDetailBean.getDesc())) {
            tvDescription.setText("");
        } else {
            presenter.setRichText(tvDescription, mProjectDetailBean.getDesc());
        }

        // Passes R.mipmap.icon_user for both drawable arguments, so the avatar falls back to the
        // same default icon.
        GlideUtils.loadImageViewASBitmapNoCache(this, mProjectDetailBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);

        // 标签
        if (mProjectDetailBean.getTags() != null) {
            // A null tag list leaves the current tags in place.
            mTagList.clear();
            mTagList.addAll(mProjectDetailBean.getTags());
            mTagListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void monitorPasteboard(String data) {
        doCopyTextFromJs(data);
    }

    @Override
    public void onPanoramaLoadFinished() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // JavaScript bridge callbacks may arrive off the main thread, so the view change
                // is posted with runOnUiThread. Hiding the cover lets the loaded panorama show
                // through.
                ivCover.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void callPhone(String phone) {
        // A null number from the page is ignored.
        if (phone != null) {
            ToolUtils.callPhone(this, phone);
        }
    }

    @Override
    public void callTaobao(String taoUrl) {
        checkUrl(taoUrl);
    }

    @OnClick({R.id.btn_back, R.id.iv_user_icon, R.id.tv_username, R.id.tv_buy})
    public void onClick(View view) {
        // Whenever ToolUtils.isInvalidClick returns true, the whole click is dropped.
        if(ToolUtils.isInvalidClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_user_icon:
            // Tapping either the avatar or the username opens the owner's homepage, using
            // getOwnerUid.
            case R.id.tv_username:
                if (mProjectDetailBean != null) {
                    PersonalHomepageActivity.gotoHomepage(this, mProjectDetailBean.getOwnerUid());
                }
                break;
            case R.id.tv_buy:
                if (mProjectDetailBean != null) {
                    Intent intent = new Intent(this, OrderPaymentActivity.class);
                    intent.putExtra("ProjectMarketBean", mProjectDetailBean);
                    // The same item is forwarded to the payment screen, and the outcome is handled
                    // in onActivityResult.
                    startActivityForResult(intent, MARKET_PROJECT_DETAIL_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The view is detached from its parent first and only then stopped, cleared and
            // destroyed. The field is set to null afterwards so nothing later reuses the destroyed
            // view.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Deletes web storage data for every origin, and does so even when mWebView was already
        // null.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the payment screen's success code ends this page. Any other result leaves the user
        // on the detail view.
        if (requestCode == MARKET_PROJECT_DETAIL_REQUEST_CODE && resultCode == OrderPaymentActivity.RESULT_CODE_ORDERPAYMENT) {
            setResult(RESULT_CODE_MARKET_PROJECT_DETAIL);
            finish();
        }
    }
}
