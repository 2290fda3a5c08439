/*
 * Lets the user edit a price: text from the "price" extra fills the field, Finish returns the
 * trimmed text under the same key with result code 101 and closes, and Back leaves without setting
 * a result in this class. Views and clicks are wired by the generated binding class.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

public class SellingEditPriceActivity extends BaseActivity {
    /**
     * Result code the caller checks to know a price came back; it is distinct from the note
     * editor's 301.
     */
    public final static int PRICE_EDIT_RESULT_CODE = 101;
    @BindView(R.id.et_price)
    EditText etPrice;

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_sellingeditprice;
    }

    @Override
    public void initFragment() {
        String price = getIntent().getStringExtra("price");
        // A missing extra shows an empty field instead of passing null to setText.
        etPrice.setText(price != null ? price : "");
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // The trimmed text is returned as a string; no numeric parsing or checking happens
                // here.
                String newPrice = etPrice.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("price", newPrice);
                setResult(SellingEditPriceActivity.PRICE_EDIT_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
