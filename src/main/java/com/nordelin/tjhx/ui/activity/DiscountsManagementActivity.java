/*
 * Shows the current discount description and lets the user edit and save it. On start,
 * initFragment colours the status bar and asks the presenter for the details, which come back
 * through getDiscountDetailRet to fill the text field. Pressing finish sends the trimmed text to
 * the presenter. saveDiscountDetailRet then shows a message and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.DiscountDetailBean;
import com.nordelin.tjhx.mvp.contract.DiscountsManagementContract;
import com.nordelin.tjhx.mvp.presenter.DiscountsManagementPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 优惠管理页面
 */
public class DiscountsManagementActivity extends BaseActivity<DiscountsManagementContract.Presenter>
        implements DiscountsManagementContract.View{
    @BindView(R.id.et_discount_desc)
    EditText etDiscountDesc;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        presenter.getDiscountDetail();
    }

    @Override
    public DiscountsManagementContract.Presenter setPresenter() {
        return new DiscountsManagementPresenter(this);
    }

    @Override
    public void getDiscountDetailRet(DiscountDetailBean data) {
        // A null description is shown as an empty field rather than passed to setText.
        etDiscountDesc.setText(data.getDiscountDesc() == null ? "" : data.getDiscountDesc());
    }

    @Override
    public void saveDiscountDetailRet() {
        showMsg("修改成功");
        // Closes only after the presenter reports a successful save.
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_discountsmanagement;
    }

    @OnClick({R.id.btn_back,R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Text is trimmed, and an empty result is still sent, because this handler has no
                // emptiness check.
                String discountDesc = etDiscountDesc.getText().toString().trim();
                presenter.saveDiscountDetail(discountDesc);
                break;
        }
    }
}
