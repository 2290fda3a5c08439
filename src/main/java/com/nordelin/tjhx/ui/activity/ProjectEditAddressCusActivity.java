/*
 * Lets the user edit the name and the address text of a PoiItem passed in under "poiItem", then
 * returns both strings to the caller. initFragment prefills the name with the item's title and the
 * address with its city name, ad name and snippet joined together. Each field's clear button is
 * shown only while its trimmed text is non-empty. Finish puts the edited strings on the launching
 * intent, which still carries the original PoiItem, and returns it with
 * ADDRESS_CUSTOM_EDIT_RESULT_CODE.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.amap.api.services.core.PoiItem;

/**
 * description: 编辑自定义的地址名称
 */
public class ProjectEditAddressCusActivity extends BaseActivity {
    /**
     * Result code that ProjectEditAddressActivity checks before forwarding this result to its own
     * caller.
     */
    public static final int ADDRESS_CUSTOM_EDIT_RESULT_CODE = 1011;
    @BindView(R.id.et_poi)
    EditText etPoi;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_poi_delete)
    ImageView btnPoiDelete;
    @BindView(R.id.iv_address_delete)
    ImageView btnAddressDelete;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditaddresscus;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // The watchers are added before the prefill, so setting the text also shows the clear
        // buttons for non-empty values.
        initEditText();
        //设置初始化的poi地址名称信息
        PoiItem itemParcelable = getIntent().getParcelableExtra("poiItem");
        if (itemParcelable != null) {
            String s = itemParcelable.getTitle();
            etPoi.setText(s != null ? s : "");
            // Null parts become empty strings and are joined with no separator: city "A", ad name
            // "B" and snippet "C" give "ABC".
            s = (itemParcelable.getCityName() != null ? itemParcelable.getCityName() : "")
                    + (itemParcelable.getAdName() != null ? itemParcelable.getAdName() : "")
                    + (itemParcelable.getSnippet() != null ? itemParcelable.getSnippet() : "");
            etAddress.setText(s);
        }
    }

    private void initEditText() {
        etPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a field holding only spaces keeps its clear button
                // hidden.
                if (ProjectEditAddressCusActivity.this.etPoi.getText().toString().trim().length() > 0)
                    btnPoiDelete.setVisibility(View.VISIBLE);
                else
                    btnPoiDelete.setVisibility(View.GONE);
            }
        });

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ProjectEditAddressCusActivity.this.etAddress.getText().toString().trim().length() > 0)
                    btnAddressDelete.setVisibility(View.VISIBLE);
                else
                    btnAddressDelete.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.tv_finish, R.id.btn_back, R.id.iv_address_delete, R.id.iv_poi_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                // Both values are trimmed and returned as they are, even when empty.
                String poiNameTemp = etPoi.getText().toString().trim();
                Intent intent = getIntent();
                intent.putExtra("poiName", poiNameTemp);//用户编辑的，非默认搜索的地址名称
                intent.putExtra("address", etAddress.getText().toString().trim());
                setResult(ADDRESS_CUSTOM_EDIT_RESULT_CODE, intent);
                finish();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_poi_delete:
                // Clearing hides the button directly; the text watcher would hide it as well.
                etPoi.setText("");
                btnPoiDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_address_delete:
                etAddress.setText("");
                btnAddressDelete.setVisibility(View.GONE);
                break;
        }
    }

}
