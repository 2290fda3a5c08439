/*
 * Lets the user name a new folder and asks SpaceResourceNewFolderPresenter to create it. The
 * confirm click trims the input and stops on blank text or a failed network check. Otherwise it
 * shows a cancelable loading dialog and passes the name to createDiskFolder. The presenter reports
 * success by calling createDiskFolderRet, which closes the dialog and ends the activity with
 * RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjhx.mvp.contract.SpaceResourceNewFolderContract;
import com.nordelin.tjhx.mvp.presenter.SpaceResourceNewFolderPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 新建空间文件夹，成功后以 RESULT_OK 返回
 */
public class SpaceResourceNewFolderActivity extends BaseActivity<SpaceResourceNewFolderContract.Presenter> implements SpaceResourceNewFolderContract.View {
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int gerResId() {
        return R.layout.activity_spaceresourcenewfolder;
    }

    @Override
    public SpaceResourceNewFolderContract.Presenter setPresenter() {
        return new SpaceResourceNewFolderPresenter(this);
    }

    @Override
    public void initFragment() {
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Trimming first means input of only spaces counts as empty: "  " becomes "" and
                // shows the prompt.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("请输入文件夹名称");
                    return;
                }
                // If checkNetwork fails, nothing is sent and no loading dialog is shown.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.createDiskFolder(new NewSpaceFolderReqData(name));
                }
                break;
        }
    }

    @Override
    public void createDiskFolderRet() {
        // Runs only once the presenter reports success; the caller receives RESULT_OK without any
        // data intent.
        ToolUtils.cancelDialog2();
        setResult(RESULT_OK);
        finish();
    }
}
