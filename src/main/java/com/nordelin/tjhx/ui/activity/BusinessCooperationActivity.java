/*
 * Shows a static business-cooperation layout whose only behaviour is a back button that calls
 * onBackPressed().
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;

public class BusinessCooperationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_businesscooperation;
    }

    @Override
    public BasePresenter setPresenter() {

        // No presenter is created for this screen, since it requests no data.
        return null;
    }
}
