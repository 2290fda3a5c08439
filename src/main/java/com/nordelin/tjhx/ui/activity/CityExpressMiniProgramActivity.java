/*
 * Loads and saves three text values (app id, origin id and path) held in a WxStoreBean.
 * initFragment asks the presenter for the stored values when the network is up. getWxStoreInfoRet
 * keeps the bean and fills the fields, and the finish button sends the trimmed field text back
 * through saveWxStoreInfo. Saving is refused until that first load has delivered a bean, and
 * saveWxStoreInfoRet closes the screen. The path field accepts URI-style text but drops any
 * insertion that contains a line break.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxStoreBean;
import com.nordelin.tjhx.mvp.contract.CityExpressMiniProgramContract;
import com.nordelin.tjhx.mvp.presenter.CityExpressMiniProgramPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityExpressMiniProgramActivity extends BaseActivity<CityExpressMiniProgramContract.Presenter>
        implements CityExpressMiniProgramContract.View {
    private static final String TIPS_URL = "https://cdn.app.example/panoramaWX/wxStore.png";

    @BindView(R.id.et_app_id)
    EditText etAppId;
    @BindView(R.id.et_origin_id)
    EditText etOriginId;
    @BindView(R.id.et_path)
    EditText etPath;
    @BindView(R.id.iv_tips)
    ImageView ivTips;


    /**
     * Set only by getWxStoreInfoRet. It stays null until the load returns, and that null is what
     * blocks the finish button from saving.
     */
    private WxStoreBean mWxStoreBean;

    @Override
    public void initFragment() {
        etPath.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Reject any input containing a line break
        etPath.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("\n");
                Matcher matcher = pattern.matcher(source.toString());
                return matcher.find()?"":null;
            }
        }});

        // With no network, neither the load nor the tips image is started, so mWxStoreBean stays
        // null and the finish button refuses to save.
        if (ToolUtils.isOpenNetwork(this)) {
            //网络正常状态下才可以操作
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxStoreInfo();
            GlideUtils.loadImageView(this, TIPS_URL, ivTips);
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public CityExpressMiniProgramContract.Presenter setPresenter() {
        return new CityExpressMiniProgramPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        if(ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                // The soft keyboard is hidden before leaving so it does not remain open after this
                // screen closes.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_finish:
                // A null bean means getWxStoreInfoRet has not run, so the fields were never filled
                // from the loaded values. The save is refused with a message instead.
                if (mWxStoreBean == null) {
                    showMsg("未成功获取数据，无法操作");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                ToolUtils.showLoadingCanCancel(this);
                // Each value is trimmed before sending, so leading or trailing spaces typed into
                // the fields are not saved.
                presenter.saveWxStoreInfo(etAppId.getText().toString().trim()
                        , etOriginId.getText().toString().trim(), etPath.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getWxStoreInfoRet(WxStoreBean wxStoreBean) {
        this.mWxStoreBean = wxStoreBean;
        etAppId.setText(mWxStoreBean.getAppId());
        etOriginId.setText(mWxStoreBean.getOriginId());
        etPath.setText(mWxStoreBean.getPath());
    }

    @Override
    public void saveWxStoreInfoRet() {
        // Success shows a message and finishes without setting a result code, so the caller cannot
        // tell a save from a back press.
        showMsg("保存成功");
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressminiprogram;
    }
}
