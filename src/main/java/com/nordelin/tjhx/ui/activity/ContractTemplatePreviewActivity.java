/*
 * Shows one contract template, whose image and name come from the "bean" extra, with a back button
 * and no presenter.
 */
package com.nordelin.tjhx.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;
import com.nordelin.tjhx.utils.GlideUtils;

/**
 * 合同模板预览
 */
public class ContractTemplatePreviewActivity extends BaseActivity {

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int gerResId() {
        return R.layout.activity_contracttemplatepreview;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        ContractTemplateBean bean = getIntent().getParcelableExtra("bean");
        // Without a bean the screen stays blank apart from the back button.
        if (bean != null){
            // Loaded through GlideUtils' no-cache helper, so the template image is fetched again
            // on each open.
            GlideUtils.loadImageViewNoCache(this, bean.getTemplateUrl(), ivContent);
            tvTitle.setText(bean.getTemplateName());
        }
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
