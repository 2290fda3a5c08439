/*
 * Shows four switches for a project's default settings and returns the edited flags to the caller.
 * The flags arrive either in the launch intent as a boolean array or, when that is absent, from
 * the presenter by model id, which calls back getProjectDefaultSettingsRet. Both paths end in
 * updateSwitchState, which copies the flags into the switches and then makes each switch write
 * back into the same array. The finish button returns that array with SETTING_EDIT_RESULT_CODE,
 * while back leaves without setting a result.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjhx.mvp.contract.ProjectEditDefaultSettingContract;
import com.nordelin.tjhx.mvp.presenter.ProjectEditDefaultSettingPresenter;

public class ProjectEditDefaultSettingActivity extends BaseActivity<ProjectEditDefaultSettingContract.Presenter> implements ProjectEditDefaultSettingContract.View {

    @BindView(R.id.switch_gyroscope)
    Switch switchGyroscope;
    @BindView(R.id.switch_scene)
    Switch switchScene;
    @BindView(R.id.switch_rotation)
    Switch switchRotation;
    @BindView(R.id.switch_moved)
    Switch switchMoved;
    /**
     * Five flags in the order filled by getProjectDefaultSettingsRet. The switches bind indices 0,
     * 1, 2 and 4. Index 3 has no switch here, so it is returned as received.
     */
    private boolean[] settings;
    /**
     * Result code the caller checks before reading the settings extra.
     */
    public static final int SETTING_EDIT_RESULT_CODE = 0x69;

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing modelUid becomes 0 and is still sent to the presenter.
        long modelUid = intent.getLongExtra("modelUid", 0);
        // A supplied array must have at least five entries, since index 4 is read directly.
        settings = intent.getBooleanArrayExtra("settings");
        if (settings == null)
            presenter.getProjectDefaultSettings(modelUid);
        else
            updateSwitchState();
    }

    @Override
    public ProjectEditDefaultSettingContract.Presenter setPresenter() {
        return new ProjectEditDefaultSettingPresenter(this);
    }

    private void updateSwitchState() {
        // Guards against being called before any flags exist.
        if (settings == null) return;
        // Checked states are set before the listeners are attached, so filling the switches is not
        // recorded as a user edit.
        switchGyroscope.setChecked(settings[0]);
        switchScene.setChecked(settings[1]);
        switchRotation.setChecked(settings[2]);
        switchMoved.setChecked(settings[4]);
        switchGyroscope.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Edits go straight into settings; nothing else records them, so this array is the
                // only copy returned on finish.
                settings[0] = isChecked;
            }
        });
        switchScene.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings[1] = isChecked;
            }
        });
        switchRotation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings[2] = isChecked;
            }
        });
        switchMoved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings[4] = isChecked;
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // If the settings never loaded, finishing returns no result and the caller keeps
                // its own values.
                if (settings != null) {
                    Intent intent = new Intent();
                    intent.putExtra("settings", settings);
                    setResult(SETTING_EDIT_RESULT_CODE, intent);
                }
                finish();
                break;
        }
    }

    @Override
    public void getProjectDefaultSettingsRet(ProjectDefaultSettingBean projectDefaultSettingBean) {
        // Builds a fresh array in the fixed index order that updateSwitchState and the caller rely
        // on.
        settings = new boolean[5];
        settings[0] = projectDefaultSettingBean.isGyEnabled();
        settings[1] = projectDefaultSettingBean.isThumbEnabled();
        settings[2] = projectDefaultSettingBean.isAutoRotateEnabled();
        settings[3] = projectDefaultSettingBean.isAutoMoveEnabled();
        settings[4] = projectDefaultSettingBean.isMoved();
        updateSwitchState();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditdefaultsetting;
    }
}
