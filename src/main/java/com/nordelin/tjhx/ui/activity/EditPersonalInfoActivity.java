/*
 * Lets the signed-in user edit their profile and submit it. initFragment prefills name, profile
 * and city from NordelinLoginManager's cached info. The save button turns the form into the update
 * request sent through the presenter. The presenter reports success through
 * setUpdatePersonalInfoRet, which ends the loading state and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjhx.mvp.presenter.EditPersonalInfoPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 编辑个人资料：名字、性别、生日、简介、城市
 */
public class EditPersonalInfoActivity extends BaseActivity<EditPersonalInfoContract.Presenter> implements EditPersonalInfoContract.View {
    /**
     * Gender codes sent with the update; if neither button is checked, null is sent instead.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_profile)
    EditText etProfile;
    @BindView(R.id.et_city)
    EditText etCity;

    @Override
    public int gerResId() {
        return R.layout.activity_editpersonalinfo;
    }

    @Override
    public EditPersonalInfoContract.Presenter setPresenter() {
        return new EditPersonalInfoPresenter(this);
    }

    @Override
    public void initFragment() {
        // Only name, profile and city are prefilled; gender and birthday start as the layout
        // defines them.
        ProfileBean profile = NordelinLoginManager.getInstance().getPersonalInfo();
        etName.setText(profile.getName());
        etProfile.setText(profile.getProfile());
        etCity.setText(profile.getCity());
    }

    @OnClick({R.id.btn_back, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Both branches are boxed Integers, so the whole expression stays typed Integer;
                // with plain int literals the null branch would be unboxed and throw
                // NullPointerException. If no radio button is checked (id -1), the result is null.
                Integer gender = rgGender.getCheckedRadioButtonId() == R.id.rb_male ? Integer.valueOf(GENDER_MALE)
                        : rgGender.getCheckedRadioButtonId() == R.id.rb_female ? Integer.valueOf(GENDER_FEMALE) : null;
                // When checkNetwork fails, nothing is sent and no loading is shown.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLoadingCanCancel(this);
                    // argument order is the API's: name, gender, birthday, profile, city
                    presenter.updatePersonalInfo(etName.getText().toString().trim(), gender,
                            emptyToNull(etBirthday.getText().toString().trim()),
                            etProfile.getText().toString().trim(), etCity.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Only the birthday goes through this: an empty trimmed entry becomes null, while name,
     * profile and city are sent even when empty.
     */
    private static String emptyToNull(String s) {
        return s.isEmpty() ? null : s;
    }

    @Override
    public void setUpdatePersonalInfoRet() {
        // Pairs with the showLoadingCanCancel call made when saving.
        ToolUtils.cancelDialog2();
        showMsg("修改成功");
        finish();
    }
}
