/*
 * Edits three settings of a store's mini program (AppID, original ID and page path) and returns
 * them in a WxStoreBean. startForResult passes in any existing bean, and initFragment copies its
 * values into the fields. The finish button checks the original ID, writes all three fields back
 * into a bean and sets result code 5443.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.WxStoreBean;

/**
 * 同城配送 ▸ 小程序：编辑店铺小程序的 AppID、原始 ID 与页面路径，完成时以结果码 5443 返回 "wxStore"
 */
public class ProjectEditExpressMiniProgramActivity extends BaseActivity {
    public static final int MINI_PROGRAM_RESULT_CODE = 5443;

    @BindView(R.id.et_app_id)
    EditText etAppId;
    @BindView(R.id.et_origin_id)
    EditText etOriginId;
    @BindView(R.id.et_path)
    EditText etPath;

    /**
     * context must be an Activity, since the cast fails otherwise; the result arrives in that
     * activity's onActivityResult.
     */
    public static void startForResult(Context context, Integer expressType, WxStoreBean wxStore, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, ProjectEditExpressMiniProgramActivity.class)
                .putExtra("expressType", expressType)
                .putExtra("wxStore", wxStore), requestCode);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditexpressminiprogram;
    }

    @Override
    public void initFragment() {
        WxStoreBean wxStore = getIntent().getParcelableExtra("wxStore");
        // Without a bean, the three fields start empty.
        if (wxStore != null) {
            etAppId.setText(wxStore.getAppId());
            etOriginId.setText(wxStore.getOriginId());
            etPath.setText(wxStore.getPath());
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                String originId = etOriginId.getText().toString().trim();
                // Only the original ID is required; an empty AppID or path is stored as an empty
                // string.
                if (TextUtils.isEmpty(originId)) {
                    showMsg("请输入小程序原始ID");
                    return;
                }
                // The bean from the intent is reused, so any WxStoreBean fields other than these
                // three keep the values the caller sent.
                WxStoreBean wxStore = getIntent().getParcelableExtra("wxStore");
                if (wxStore == null) {
                    // the bean has no public constructor; an empty parcel gives one with no fields set
                    Parcel parcel = Parcel.obtain();
                    wxStore = WxStoreBean.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                }
                wxStore.setAppId(etAppId.getText().toString().trim());
                wxStore.setOriginId(originId);
                wxStore.setPath(etPath.getText().toString().trim());
                // Backing out sets no result here, so the caller never sees code 5443 for an
                // abandoned edit.
                setResult(MINI_PROGRAM_RESULT_CODE, new Intent().putExtra("wxStore", wxStore));
                finish();
                break;
        }
    }
}
