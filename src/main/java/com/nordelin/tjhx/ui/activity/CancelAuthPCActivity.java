package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseNordelinResponse;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CancelAuthPCContract;
import com.nordelin.tjhx.mvp.presenter.CancelAuthPCPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * Handles NordelinImUtil.ACTION_CANCEL_AUTH_PC, the 取消 of a point cloud card in the chat: asks for
 * confirmation, sends the cancel, shows the answer and closes.
 */
public class CancelAuthPCActivity extends BaseActivity<CancelAuthPCContract.Presenter> implements CancelAuthPCContract.View {

    @Override
    public int gerResId() {
        return R.layout.activity_cancel_auth_pc;
    }

    @Override
    public void initFragment() {
        String authorizationId = getIntent().getStringExtra("authorizationId");
        boolean isSend = getIntent().getBooleanExtra("isSend", false);
        // A card without an id has nothing to cancel.
        if (TextUtils.isEmpty(authorizationId)) {
            finish();
            return;
        }
        NordelinDialogs.showConfirmDialogSingleton(this, "提示", "确认取消该点云授权？", null, false, new NordelinDialogs.FullCallback() {
            @Override
            public void onConfirmClick() {
                ToolUtils.showLoadingCanCancel(CancelAuthPCActivity.this);
                presenter.cancelAuthPC(authorizationId, isSend);
            }

            @Override
            public void onCancelClick() {
                finish();
            }
        });
    }

    @Override
    public CancelAuthPCContract.Presenter setPresenter() {
        return new CancelAuthPCPresenter(this);
    }

    @Override
    public void cancelAuthPCRet(BaseNordelinResponse response) {
        showMsg(response.getCode() == 0 ? "已取消授权" : response.getMsg());
        finish();
    }

    @Override
    public void getError(Throwable throwable) {
        // The subscriber has shown the error.
        finish();
    }
}
