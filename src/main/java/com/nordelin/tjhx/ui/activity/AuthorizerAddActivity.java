/*
 * Searches for a user to authorize on the works item given by "modelUid" and adds them after a
 * confirmation dialog. Each text change or IME search sends the trimmed text to the presenter.
 * searchWorksAuthorizersRet keeps only the first match in mWorksAuthorizerBean and shows its card,
 * or hides the card when nothing matches. A confirmed add calls addWorksAuthorizer, and
 * addWorksAuthorizerRet sets RESULT_OK and finishes, which makes AuthorizationMgtActivity reload
 * its list.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.WorksAuthorizerBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.AuthorizerAddContract;
import com.nordelin.tjhx.mvp.presenter.AuthorizerAddPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;
import java.util.Locale;

/**
 * 新增授权人
 *
 */

public class AuthorizerAddActivity extends BaseEditActivity<AuthorizerAddContract.Presenter> implements AuthorizerAddContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

    /**
     * Result card. It is hidden whenever the latest search found no match.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Works id from "modelUid", -1 when absent. It is used in both the search and the add request.
     */
    private long mWorksUid;

    /**
     * First match of the latest search, or null. The add action uses whatever this holds at
     * confirm time, so a newer search result replaces the user being added.
     */
    private WorksAuthorizerBean mWorksAuthorizerBean;

    @Override
    public void initFragment() {
        mWorksUid = getIntent().getLongExtra("modelUid", -1);
        initSearch();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_authorizeradd;
    }

    @Override
    public AuthorizerAddContract.Presenter setPresenter() {
        return new AuthorizerAddPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_add})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_add:
                // The dialog text is built from the current match when the button is tapped. The
                // confirm callback checks the match and the network again, then sends the uid of
                // whichever match is current at that moment.
                NordelinDialogs.showConfirmDialogSingleton(this,
                        "提示",
                        String.format(Locale.CHINA, "是否授权%s", mWorksAuthorizerBean.getAuthorizerName()),
                        null, new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                if (mWorksAuthorizerBean != null && ToolUtils.checkNetwork(AuthorizerAddActivity.this)) {
                                    ToolUtils.showLoadingCanCancel(AuthorizerAddActivity.this);
                                    presenter.addWorksAuthorizer(mWorksUid, mWorksAuthorizerBean.getAuthorizerUid());
                                }
                            }
                        });
                break;

            default:
        }
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and sends an
                // empty search.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key hides the keyboard and searches the trimmed text; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchStr = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(AuthorizerAddActivity.this);
                    doSearch(searchStr);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a search with the trimmed text, so " ab " searches "ab". The
                // delete button shows only while that text is non-empty.
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr.length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
                doSearch(searchStr);
            }
        });
    }

    private void doSearch(String searchStr) {
        // When checkNetwork fails, nothing is sent and the previous result stays on screen.
        if (ToolUtils.checkNetwork(this)) {
            presenter.searchWorksAuthorizers(mWorksUid, searchStr);
        }
    }

    @Override
    public void searchWorksAuthorizersRet(List<WorksAuthorizerBean> list) {
        // Only the first element is used: a list of three users shows just list.get(0). A null or
        // empty list clears the match and hides the card.
        if (list != null && list.size() > 0) {
            mWorksAuthorizerBean = list.get(0);
        } else {
            mWorksAuthorizerBean = null;
        }
        llContent.setVisibility(mWorksAuthorizerBean == null? View.GONE : View.VISIBLE);

        if (mWorksAuthorizerBean != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this, mWorksAuthorizerBean.getAvatarUrl(), ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            tvUsername.setText(mWorksAuthorizerBean.getAuthorizerName());
            tvPhone.setText(mWorksAuthorizerBean.getAuthorizerPhone());
            // The add button is enabled only when the match can be authorized, and the bean's
            // description text becomes the button label.
            tvAdd.setEnabled(mWorksAuthorizerBean.isCanAuthorize());
            tvAdd.setText(mWorksAuthorizerBean.getCanAuthorizeDesc());
        }
    }

    @Override
    public void addWorksAuthorizerRet() {
        showMsg("添加成功");
        // RESULT_OK makes AuthorizationMgtActivity.onActivityResult reload its list once this
        // screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
