/*
 * Lets a logged-in user change their password. Three fields are validated, then the old and new
 * passwords are MD5-hashed and sent through the presenter. setChangePassword finishes the activity
 * with result 3004 when retFlag is "1", or otherwise toasts the server message. Views are bound in
 * onCreateView and released in onDestroyView, while initDate sets the title and wires the
 * listeners.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.ChangePasswordContract;
import com.nordelin.tjhx.mvp.presenter.ChangePasswordPresenter;
import com.nordelin.tjhx.utils.MD5Builder;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 修改密码
 */
public class ChangePasswordFragment extends BaseFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_changeword_old)
    EditText etOld;
    @BindView(R.id.et_changeword_new)
    EditText etNew;
    @BindView(R.id.et_changeword_commit)
    TextView etCommit;
    @BindView(R.id.et_changeword_again)
    EditText etAgain;
    @BindView(R.id.ll_changeword_old)
    LinearLayout llOld;
    @BindView(R.id.ll_changeword_new)
    LinearLayout llNew;
    @BindView(R.id.ll_changeword_again)
    LinearLayout llAgain;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public ChangePasswordContract.Presenter setPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs against the view the base class returns, so every bound field is set before
        // the view is handed back.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so later callbacks do not reach
        // detached views.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_changepassword;
    }

    @Override
    public void initDate() {

        tvTitle.setText("修改密码");

        initListener();
    }

    private void initListener() {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        etCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks in order: the confirmation must equal the new password, then its trimmed
                // length must be 6 to 18. For example "abc12" typed twice fails only the length
                // check. By the last step the new password already has at least 6 characters, so
                // only an empty old password reaches the "cannot be empty" toast.
                if (!etAgain.getText().toString().trim().equals(etNew.getText().toString().trim())) {
                    ToastUtils.showShort("两次密码不一致");
                } else if (etAgain.getText().toString().trim().length() < 6 || etAgain.getText().toString().trim()
                        .length() > 18) {
                    ToastUtils.showShort("密码长度不对");
                } else {
                    if (etOld.getText().toString().trim().length() > 0 && etNew.getText().toString().trim()
                            .length() > 0) {
                        if(ToolUtils.isOpenNetwork(getActivity())){
                        HashMap<String, String> map = new HashMap<>();
                        // Values are trimmed before hashing, so surrounding spaces are not part of
                        // either hash sent to the server.
                        map.put("oldPassword", MD5Builder.getMD5Str(etOld.getText().toString().trim()));
                        map.put("newPassword", MD5Builder.getMD5Str(etNew.getText().toString().trim()));

                        presenter.getChangePassword(map);
                        }else{
                            ToastUtils.showShort("网络连接超时");
                        }
                    } else {
                        ToastUtils.showShort("密码不能为空");
                    }

                }
            }
        });


        // Tapping any row container focuses its field and opens the keyboard, so the whole row
        // acts as the tap target.
        llOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOld.setFocusable(true);
                etOld.setFocusableInTouchMode(true);
                etOld.requestFocus();
                imm.showSoftInput(etOld, 0);
            }
        });

        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNew.setFocusable(true);
                etNew.setFocusableInTouchMode(true);
                etNew.requestFocus();
                imm.showSoftInput(etNew, 0);
            }
        });

        llAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAgain.setFocusable(true);
                etAgain.setFocusableInTouchMode(true);
                etAgain.requestFocus();
                imm.showSoftInput(etAgain, 0);
            }
        });
    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void setChangePassword(CommonBean bean) {
        // Only retFlag "1" counts as success; any other flag shows retMsg and keeps the screen
        // open for another try.
        if (bean.getRetFlag().equals("1")) {
            Intent intent = new Intent();
            getActivity().setResult(3004, intent);
            getActivity().finish();
        } else {
            ToastUtils.showShort(bean.getRetMsg());
        }
    }

    /**
     * Empty; this screen shows no progress indicator of its own.
     */
    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String s) {
    }
}
