/*
 * Shows one application form whose title and visible sections depend on the integer "id" extra,
 * which defaults to 4. It pre-fills phone, and for some ids name, from the logged-in user's
 * personal info. On commit it checks the fields that form type needs and sends them to the
 * presenter's applyIdentity as a JSON string. initFragment sets mCertificationID, and onClick
 * reads it again to choose which fields are required. The presenter reports success through
 * applyIdentityRet, which returns RESULT_OK and closes the page.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.UploadFileBean;
import com.nordelin.tjhx.mvp.contract.CertificationApplyContract;
import com.nordelin.tjhx.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONObject;

// 通用的入驻/招募申请页，按 id 切换标题和需要填写的项
public class CertificationCommonActivity extends BaseEditActivity<CertificationApplyContract.Presenter> implements CertificationApplyContract.View {
        /**
         * Banner image for ids 10, 57, 58, 89 and 90; all five load this same image into ivAds.
         */
        private static final String ADS_URL_PROMOTION = "https://cdn.brand.example/panoramaWX/tuiguangdarenggy.png";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.boundary)
    View boundary;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_ads)
    ImageView ivAds;

    /**
     * Form type. It is set once in initFragment and read in onClick, so both switches must handle
     * the same ids for the visible fields and the required fields to agree.
     */
    private int mCertificationID;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // A missing extra falls back to 4, the city partner form (城市合伙人招募).
        mCertificationID = getIntent().getIntExtra("id", 4);
        // Phone is filled for every id because every submission needs a phone number.
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        // Each case only makes sections visible, so any section a case does not touch keeps its
        // visibility from the layout.
        switch (mCertificationID) {
            case 10: // 推广达人招募
                tvTitle.setText("推广达人招募");
                llAddress.setVisibility(View.VISIBLE);
                // Glide loads the bitmap asynchronously and sets it on ivAds when it is ready; if
                // the load fails, nothing is set.
                Glide.with(this).asBitmap().load(ADS_URL_PROMOTION)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                ivAds.setImageBitmap(bitmap);
                            }
                        });
                break;
            case 49: // 装修用户入驻
                tvTitle.setText("装修用户入驻");
                llName.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            case 51: // 维美店员入驻
                tvTitle.setText("维美店员入驻");
                llName.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            case 4: // 城市合伙人招募
                tvTitle.setText("城市合伙人招募");
                llAddress.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);
                boundary.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            // Id 67 sets no title, so tvTitle keeps the layout's text, and only the name section
            // is shown.
            case 67:
                llName.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            case 90: // 全景运营入驻
            case 89: // 全景创作入驻
            case 58: // 广告代理入驻
                // These three ids share one branch, and the nested ternary picks the title: 90
                // gives 全景运营入驻, 89 gives 全景创作入驻, and the remaining id, 58, gives 广告代理入驻.
                tvTitle.setText(mCertificationID == 90 ? "全景运营入驻" : mCertificationID == 89 ? "全景创作入驻" : "广告代理入驻");
                llAddress.setVisibility(View.VISIBLE);
                Glide.with(this).asBitmap().load(ADS_URL_PROMOTION)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                ivAds.setImageBitmap(bitmap);
                            }
                        });
                break;

            case 57: // 广告推广入驻
                tvTitle.setText("广告推广入驻");
                llAddress.setVisibility(View.VISIBLE);
                // CustomTarget requires onLoadCleared. It is left empty, so ivAds keeps the last
                // bitmap it was given.
                Glide.with(this).asBitmap().load(ADS_URL_PROMOTION)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                                ivAds.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                            }
                        });
                break;

            // Unknown ids get no title and no extra sections, which leaves only the phone field to
            // fill.
            default:
                break;
        }
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationcommon;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_back, R.id.tv_commit})
    public void onClick(View view) {
        // When ToolUtils.isInvalidClick returns true, the tap is dropped and neither back nor
        // commit runs.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:

                // Required fields depend on the form type. Ids 58, 57, 89, 90 and 10 need an
                // address. Id 4 needs an address and a name. Ids 49 and 51 need a name. Id 67 and
                // any other id skip this switch and need only the phone, which is checked after
                // it.
                switch (mCertificationID) {
                    case 58: // 广告代理入驻
                    case 57: // 广告推广入驻
                    case 89: // 全景创作入驻
                    case 90: // 全景运营入驻
                    case 10: // 推广达人招募
                        // Checks use trimmed text, so input of only spaces is treated as empty,
                        // matching the trimmed value sent below.
                        if (etAddress.getText().toString().trim().isEmpty()) {
                            showMsg("请填写您的地址");
                            return;
                        }
                        break;
                    // There is no break here: after the address check, case 4 falls through into
                    // the name check of 49 and 51, so the city partner form requires both fields.
                    case 4:  // 城市合伙人招募
                        if (etAddress.getText().toString().trim().isEmpty()) {
                            showMsg("请填写您的地址");
                            return;
                        }
                    case 49: // 装修用户入驻
                    case 51: // 维美店员入驻
                        if (etName.getText().toString().trim().isEmpty()) {
                            showMsg("请填写姓名");
                            return;
                        }
                }
                // The phone check runs for every id once the per-type checks have passed.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    showMsg("请填写手机号");
                    return;
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // A key is added only when its field holds text, so an empty hidden
                        // section is left out. For example, id 49 with name 张三 and a phone filled
                        // in gives only the keys 姓名 and 手机号.
                        if (etAddress.length() > 0)
                            jsonObject.put("地址", etAddress.getText().toString().trim());
                        if (etName.length() > 0)
                            jsonObject.put("姓名", etName.getText().toString().trim());
                        jsonObject.put("手机号", etPhone.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMsg(e.getMessage());
                        return;
                    }
                    // If ToolUtils.checkNetwork returns false, no request is sent and no loading
                    // indicator is shown.
                    if (ToolUtils.checkNetwork(this)) {
                        // The loading indicator is shown just before the request is handed to the
                        // presenter.
                        ToolUtils.showLodaing(this);
                        presenter.applyIdentity(mCertificationID, jsonObject.toString());
                    }
                }
                break;
        }
    }

    /**
     * Part of the shared contract; this page uploads no file, so the method does nothing.
     */
    @Override
    public void uploadFileRet(UploadFileBean bean) {

    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
