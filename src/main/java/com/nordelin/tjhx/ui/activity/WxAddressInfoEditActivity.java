/*
 * Collects a return address in six text fields and submits it through the presenter. On save,
 * onClick trims every field and stops with a message if any is empty. Otherwise, when the network
 * check passes, it shows a loading dialog and calls addWxAddressInfo with the mForBoss flag read
 * in initFragment. The presenter reports success through addWxAddressInfoRet, which dismisses the
 * dialog, shows a message, sets RESULT_OK and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.WxAddressInfoEditContract;
import com.nordelin.tjhx.mvp.presenter.WxAddressInfoEditPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 新增退货地址：收件人、电话、省市区与详细地址，保存后以 RESULT_OK 返回。
 * extra "forBoss" 为给老板的店铺添加
 */
public class WxAddressInfoEditActivity extends BaseActivity<WxAddressInfoEditContract.Presenter> implements WxAddressInfoEditContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_district)
    EditText etDistrict;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Read once in initFragment; false when the extra is absent.
     */
    private boolean mForBoss;

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddressinfoedit;
    }

    @Override
    public WxAddressInfoEditContract.Presenter setPresenter() {
        return new WxAddressInfoEditPresenter(this);
    }

    @Override
    public void initFragment() {
        mForBoss = getIntent().getBooleanExtra("forBoss", false);
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String province = etProvince.getText().toString().trim();
                String city = etCity.getText().toString().trim();
                String district = etDistrict.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and counts as missing, so a field
                // holding only spaces blocks saving.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(province)
                        || TextUtils.isEmpty(city) || TextUtils.isEmpty(district) || TextUtils.isEmpty(address)) {
                    showMsg("请填写完整的地址信息");
                    return;
                }
                // Without network nothing is sent, and the screen stays open with no message from
                // this method.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // argument order is the presenter's: name, phone, province, city, district,
                    // detail, national code, postal code, forBoss
                    presenter.addWxAddressInfo(name, phone, province, city, district, address, null, null, mForBoss);
                }
                break;
        }
    }

    @Override
    public void addWxAddressInfoRet() {
        // Dismisses the dialog opened in onClick before leaving.
        ToolUtils.cancelDialog2();
        showMsg("保存成功");
        // No data intent is attached; the caller learns only that a save succeeded.
        setResult(RESULT_OK);
        finish();
    }
}
