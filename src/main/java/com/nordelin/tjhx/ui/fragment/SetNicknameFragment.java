/*
 * Fragment screen that edits one text value, sends it to a presenter, and returns it to the
 * calling activity. initDate fills the EditText from the activity's "wechatId" intent extra, sets
 * the title, and then attaches the listeners. A TextWatcher strips characters other than letters,
 * digits, underscore, hyphen and the U+4E00–U+9FA5 range, and recolours tvRight depending on
 * whether the field is empty. Tapping tvRight sends the trimmed text under key "wechatId" to
 * presenter.getWechatId when the network check passes. The contract callbacks setNickname and
 * setWechatId return the trimmed text with result code 3002 and finish the activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.mvp.contract.SetNicknameContract;
import com.nordelin.tjhx.mvp.presenter.SetNicknamePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置昵称 fragment
 */

public class SetNicknameFragment extends BaseFragment<SetNicknameContract.Presenter> implements SetNicknameContract.View {

    /**
     * These fields are filled by the generated binding in onCreateView and nulled by
     * unbinder.unbind in onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.et_setnickname_nick)
    EditText etNick;
    @BindView(R.id.iv_setnickname_clear)
    ImageView ivClear;
    @BindView(R.id.tv_right_include)
    TextView tvRight;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind throws.
     */
    Unbinder unbinder;
    /**
     * Read from the activity intent in initDate; it is null when the extra is absent.
     */
    private String wechatId;

    public static SetNicknameFragment newInstance() {
        return new SetNicknameFragment();
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable msg) {
    }

    /**
     * Sends back whatever etNick holds at this moment, trimmed, under key "nickname". setWechatId
     * uses the same result code 3002, so the caller can tell the two apart only by the extra's
     * key.
     */
    @Override
    public void setNickname(CommonBean result) {
        Intent intent = new Intent();
        intent.putExtra("nickname", etNick.getText().toString().trim());
        getActivity().setResult(3002, intent);
        getActivity().finish();
    }

    /**
     * Same flow as setNickname but under key "wechatId". Finishing the activity tears down this
     * fragment's view right after.
     */
    @Override
    public void setWechatId(CommonBean result) {
        Intent intent = new Intent();
        intent.putExtra("wechatId", etNick.getText().toString().trim());
        getActivity().setResult(3002, intent);
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setnickname;
    }

    /**
     * Runs with the views already bound. The EditText is filled before initListener attaches the
     * TextWatcher, so the preset value is neither filtered nor recoloured until the user first
     * edits it. A missing extra gives null, setText shows that as empty, and the selection then
     * goes to 0.
     */
    @Override
    public void initDate() {
        wechatId = getActivity().getIntent().getStringExtra("wechatId");
        tvTitle.setText("设置微信号");
        tvRight.setVisibility(View.VISIBLE);
        etNick.setText(wechatId);
        // Puts the cursor after the last character of the preset text.
        etNick.setSelection(etNick.getText().length());
        initListener();
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the TextWatcher with empty text, which takes its else
                // branch and switches tvRight to the bg_type_view0 colour.
                etNick.setText("");
            }
        });
        etNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change, including changes made by setText inside this method.
            @Override
            public void afterTextChanged(Editable editable) {
                //获取光标所在的位置
                int selectionStart = etNick.getSelectionStart();
                int selectionEnd = etNick.getSelectionEnd();
                String str = editable.toString();

                // The whole text is tested. Each character is kept if it is an ASCII letter,
                // digit, underscore, hyphen or a character in U+4E00–U+9FA5. Any other character
                // is removed and a toast is shown. Example: typing "ab!" leaves "ab".
                if (str.length() > 0) {
                    // matches() must cover the whole string. The first two patterns accept only a
                    // single letter or a single CJK character; only the third accepts longer text.
                    String substring = str;//获取用户输入的全部字符
                    tvRight.setTextColor(getResources().getColor(R.color.textbanner1));
                    String regEx = "[a-zA-Z]";
                    Pattern pattern = Pattern.compile(regEx);
                    Matcher matcher = pattern.matcher(substring);
                    String regEx2 = "[\\u4e00-\\u9fa5]";
                    Pattern pattern2 = Pattern.compile(regEx2);
                    Matcher matcher2 = pattern2.matcher(substring);
                    String rexp = "[a-zA-Z0-9_\\-\\u4e00-\\u9fa5]+$";
                    Pattern pattern3 = Pattern.compile(rexp);
                    Matcher matcher3 = pattern3.matcher(substring);
                    if (matcher.matches() || matcher2.matches() || matcher3.matches()) {
                    } else {
                        // Removes every disallowed character from the text.
                        // setText re-enters this watcher with the shortened text, which is then
                        // checked again.
                        String cleaned = str.replaceAll("[^a-zA-Z0-9_\\-\\u4e00-\\u9fa5]", "");
                        // Example: "a b" fails all three patterns, so cleaned becomes "ab" and the
                        // cursor goes to 2. The re-entered call finds that "ab" matches the third
                        // pattern and stops. If every character is removed, the re-entered call
                        // sees an empty string and takes the else branch.
                        etNick.setText(cleaned);
                        etNick.setSelection(cleaned.length());//把光标重置到合适的位置
                        // The toast appears once for each pass that removes characters.
                        ToastUtils.showShort("请输入正确的微信号~");
                    }
                } else {
                    tvRight.setTextColor(getResources().getColor(R.color.bg_type_view0));
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only trimmed, non-empty text is sent, and the map carries a single entry under
                // "wechatId".
                HashMap<String, String> map = new HashMap<>();
                if (etNick.getText().toString().trim().length() > 0) {
                    // When ToolUtils.isOpenNetwork reports no network, only a toast is shown and
                    // the presenter is not called.
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        map.put("wechatId", etNick.getText().toString().trim());
                        presenter.getWechatId(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }

                } else {

                    // These setters change the default ToastUtils maker, so the centred black style
                    // also applies to later toasts shown through ToastUtils.
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.getDefaultMaker().setBgColor(ContextCompat.getColor(getContext(),R.color.black));
                    ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ToastUtils.showShort("请输入微信号");
                }
            }
        });
    }

    @Override
    public SetNicknameContract.Presenter setPresenter() {
        // Builds the presenter with this fragment as its view, so presenter results come back
        // through the contract methods above.
        return new SetNicknamePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout. Binding must happen on the returned view before any
        // @BindView field is read.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @BindView fields of this view; it must run once per created view, after
        // super.onDestroyView.
        unbinder.unbind();
        ToolUtils.resetToast(getActivity());
    }
}
