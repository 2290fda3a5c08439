/*
 * Shows and edits the bank account details of the regional agreement holder: name, phone, ID
 * number, bank card number and opening bank. On start, initFragment shows a loading indicator and
 * requests the saved details. The presenter fills the five fields through getBankAccountInfoRet.
 * Pressing finish checks each field in screen order and stops at the first empty one with its own
 * message. Only when all five have text does it call updateBankAccountInfo.
 * updateBankAccountInfoRet shows a message and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.BankAccountBean;
import com.nordelin.tjhx.mvp.contract.EditBankCardInfoContract;
import com.nordelin.tjhx.mvp.presenter.EditBankCardInfoPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

/**
 * 完善银行卡信息
 */
public class EditBankCardInfoActivity extends BaseActivity<EditBankCardInfoContract.Presenter>
        implements EditBankCardInfoContract.View{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.et_id_num)
    EditText etIDNum;
    @BindView(R.id.et_credit_card_num)
    EditText etCreditCardNum;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;

    @Override
    public void initFragment() {
        // The loading indicator is shown before the request so the user sees activity until the
        // fields are filled.
        ToolUtils.showLodaing(this);
        presenter.getBankAccountInfo();
    }

    @Override
    public EditBankCardInfoContract.Presenter setPresenter() {
        return new EditBankCardInfoPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_editbankcardinfo;
    }

    @OnClick({R.id.btn_back,R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // Checks run top to bottom and each returns early. With blank name and blank
                // phone, only the name message appears, and nothing is sent.
                String name = etName.getText().toString().trim();
                if (name.isEmpty()){
                    showMsg("地区协议人姓名不能为空");
                    return;
                }

                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()){
                    showMsg("地区协议人手机号不能为空");
                    return;
                }
                // Only emptiness is checked here; the ID number's length and format are not.
                String IDNum = etIDNum.getText().toString().trim();
                if (IDNum.isEmpty()){
                    showMsg("身份证号不能为空");
                    return;
                }

                String creditCardNum = etCreditCardNum.getText().toString().trim();
                if (creditCardNum.isEmpty()){
                    showMsg("工行卡号不能为空");
                    return;
                }

                String openingBank = etOpeningBank.getText().toString().trim();
                if (openingBank.isEmpty()){
                    showMsg("开户行不能为空");
                    return;
                }
                // The order differs from the screen order: opening bank comes before card number,
                // and the first argument is always an empty string.
                presenter.updateBankAccountInfo("",name,phone,IDNum,openingBank,creditCardNum);
                break;
        }
    }

    @Override
    public void getBankAccountInfoRet(BankAccountBean data) {
        // Each null value from the bean becomes an empty field, so partially saved accounts still
        // display.
        etName.setText(data.getRealName() == null ? "":data.getRealName());
        etPhone.setText(data.getRealPhone() == null ? "":data.getRealPhone());
        etIDNum.setText(data.getIdCard() == null ? "":data.getIdCard());
        etCreditCardNum.setText(data.getIcbcCard() == null ? "":data.getIcbcCard());
        etOpeningBank.setText(data.getIcbcBank() == null ? "":data.getIcbcBank());
    }

    @Override
    public void updateBankAccountInfoRet() {
        showMsg("更新成功");
        // Finishes only on the success callback, so a failed update leaves the entered values on
        // screen.
        finish();
    }
}
