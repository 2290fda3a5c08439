/*
 * Shows and saves the per-click price for the item identified by the "modelUid" extra.
 * initFragment loads the current price through the presenter, and getWorkClickPriceRet puts it
 * into the input field. Confirm parses the field as a double and sends it to be saved.
 * saveWorkClickPriceRet sets the result code and closes the screen. Clearing and confirming do
 * nothing until the first load has filled mClickPriceBean.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ClickPriceBean;
import com.nordelin.tjhx.mvp.contract.AdClickPriceContract;
import com.nordelin.tjhx.mvp.presenter.AdClickPricePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 广告版设置点击价格页
 */
public class AdClickPriceActivity extends BaseActivity<AdClickPriceContract.Presenter> implements AdClickPriceContract.View {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private long mModelUid;
    private ClickPriceBean mClickPriceBean;
    /**
     * The caller can detect a successful save by this result code.
     */
    public static final int AD_CLICK_PRICE_RESULT_CODE = 4454;

    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_confirm})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.iv_delete:
                // Clearing sets the field to "0" instead of empty, and the text watcher then hides
                // this icon.
                if (mClickPriceBean != null) {
                    etPrice.setText("0");
                }
                break;

            case R.id.tv_confirm:
                // Until the price has loaded, confirming is ignored, so a price is never saved
                // before the current one has been shown.
                if (mClickPriceBean != null) {
                    String price = etPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        showMsg("价格不能为空");
                        return;
                    }
                    double clickPrice;
                    try {
                        // Input that cannot be parsed as a number, such as "1.2.3", shows a
                        // message and returns before the keyboard is hidden or anything is sent.
                        clickPrice = Double.valueOf(price);
                    } catch (Exception ignored) {
                        showMsg("无效的价格，请检查后重试");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(this);
                    presenter.saveWorkClickPrice(mModelUid, clickPrice);
                }
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adclickprice;
    }

    @Override
    public void initFragment() {
        initEditText();

        // If the extra is missing, -1 is used and still sent to the presenter.
        mModelUid = getIntent().getLongExtra("modelUid", -1);
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWorkClickPrice(mModelUid);
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public AdClickPriceContract.Presenter setPresenter() {
        return new AdClickPricePresenter(this);
    }

    private void initEditText() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String price = etPrice.getText().toString().trim();
                // The clear icon is shown only for a non-empty value other than "0", so a field
                // cleared to "0" hides it.
                if (price.length() > 0 && !price.equals("0")) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getWorkClickPriceRet(ClickPriceBean clickPriceBean) {
        mClickPriceBean = clickPriceBean;
        // Setting the text fires the watcher, so the clear icon matches the loaded price.
        etPrice.setText(String.valueOf(mClickPriceBean.getClickPrice()));
    }

    @Override
    public void saveWorkClickPriceRet() {
        // The result code is set before finish so that it reaches the caller.
        setResult(AD_CLICK_PRICE_RESULT_CODE);
        showMsg("保存成功");
        finish();
    }
}
