/*
 * Shows a project passed in as the "ProjectShowBean" parcelable, lets the user set a price through
 * the price editor activity and asks the presenter to put the project on the market at that price.
 * Setup closes the screen at once when the bean is missing; otherwise it fills cover, title and
 * HTML description from the bean. The price comes back through onActivityResult, which stores it,
 * marks the price row and enables confirm only for a non-empty value. On success, onShelfMarketRet
 * sets PROJECT_SEND_TO_MARKET_RESULT_CODE as the result and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.mvp.contract.ProjectSendToMarketContract;
import com.nordelin.tjhx.mvp.presenter.ProjectSendToMarketPresenter;
import com.nordelin.tjhx.utils.GlideUtils;

public class ProjectSendToMarketActivity extends BaseActivity<ProjectSendToMarketContract.Presenter>
        implements ProjectSendToMarketContract.View {

    /**
     * Request code for the price editor; a price is taken only when the editor also answers with
     * PRICE_EDIT_RESULT_CODE.
     */
    public static final int PROJECT_SEND_TO_MARKET_REQUEST_CODE = 111;
    /**
     * Result handed back to the caller after a successful listing.
     */
    public static final int PROJECT_SEND_TO_MARKET_RESULT_CODE = 112;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_price)
    CheckedTextView tvPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String mPrice;
    private ProjectShowBean mProjectShowBean;

    @Override
    public void initFragment() {
        mProjectShowBean = getIntent().getParcelableExtra("ProjectShowBean");
        // Without the bean there is no cover, title or uid, so the screen closes before initView
        // would read it.
        if (mProjectShowBean == null) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public ProjectSendToMarketContract.Presenter setPresenter() {
        return new ProjectSendToMarketPresenter(this);
    }

    void initView() {
        GlideUtils.loadImageView(ProjectSendToMarketActivity.this, mProjectShowBean.getCoverUrl(), ivCover);
        tvTitle.setText(mProjectShowBean.getModelName());
        if (TextUtils.isEmpty(mProjectShowBean.getDesc())) {
            tvDescription.setText("");
        } else {
            // Markup in the description is rendered as styled text.
            Spanned styledDesc = Html.fromHtml(mProjectShowBean.getDesc());
            tvDescription.setText(styledDesc);
        }
    }

    @Override
    public void onShelfMarketRet() {
        showMsg("上架市场成功");
        setResult(PROJECT_SEND_TO_MARKET_RESULT_CODE);
        finish();
    }

    @OnClick({R.id.btn_back, R.id.ll_price_edit, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_price_edit:
                if (mProjectShowBean != null) {
                    Intent editPriceIntent = new Intent(ProjectSendToMarketActivity.this, SellingEditPriceActivity.class);
                    editPriceIntent.putExtra("price", mPrice);
                    startActivityForResult(editPriceIntent, PROJECT_SEND_TO_MARKET_REQUEST_CODE);
                }
                break;
            case R.id.tv_confirm:
                if (mProjectShowBean == null) return;
                // Same format rule as isValidPrice below: "8" and ".5" pass, "8." and "-8" show
                // the message and send nothing.
                if (!isValidPrice(mPrice)) {
                    showMsg("无效的价格，请重新输入");
                    return;
                }
                // The uid comes from the passed bean, and the price has matched the pattern, so
                // Double.valueOf only parses plain digits with an optional point.
                presenter.onShelfMarket(mProjectShowBean.getUid(), Double.valueOf(mPrice));
                break;
            default:
                break;
        }
    }

    private boolean isValidPrice(String price) {
        // At least one digit is required after the optional point, so an empty string fails.
        return price.matches("[0-9]*\\.?[0-9]+");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROJECT_SEND_TO_MARKET_REQUEST_CODE) {
            // Any other result code, such as a cancelled editor, leaves the price, the mark and
            // the confirm state unchanged.
            if (resultCode == SellingEditPriceActivity.PRICE_EDIT_RESULT_CODE) {
                mPrice = data.getStringExtra("price");
                tvPrice.setText(mPrice == null ? "" : mPrice);
                // An empty or missing price from the editor unchecks the row and disables confirm
                // again.
                boolean inputComplete = !TextUtils.isEmpty(mPrice);
                tvPrice.setChecked(inputComplete);
                tvConfirm.setEnabled(inputComplete);
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectsendtomarket;
    }
}
