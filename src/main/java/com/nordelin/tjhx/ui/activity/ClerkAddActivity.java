/*
 * Lets the user search for one person by a typed key and add them as staff. The keyboard's search
 * action runs doSearch. searchStaffRet shows or hides the result card and sets the add button's
 * state from the result. The add button asks for confirmation before calling addStaffs with the
 * result's phone, and a successful add returns RESULT_OK and closes.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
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
import com.nordelin.tjhx.bean.callback.StaffBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.ClerkAddContract;
import com.nordelin.tjhx.mvp.presenter.ClerkAddPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class ClerkAddActivity extends BaseEditActivity<ClerkAddContract.Presenter> implements ClerkAddContract.View {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;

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
     * Holds the last search result. Null hides the card and turns confirming the add into a no-op.
     */
    private StaffBean mStaffBean;


    @Override
    public void initFragment() {
        initSearch();
    }

    @Override
    public ClerkAddContract.Presenter setPresenter() {
        return new ClerkAddPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_add})
    public void onClick(View view) {
        if(ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Only the dialog opens here; the add request runs in onConfirmClick.
                NordelinDialogs.showConfirmDialogSingleton(this
                        , "提示"
                        , "是否将所选中的用户设为店员"
                        , null
                        , new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        // mStaffBean is read when the user confirms, not when the dialog opens. A
                        // failed network check skips the request.
                        if (mStaffBean != null && ToolUtils.checkNetwork(ClerkAddActivity.this)) {
                            ToolUtils.showLoadingCanCancel(ClerkAddActivity.this);
                            presenter.addStaffs(mStaffBean.getStaffPhone());
                        }
                    }
                });
                break;
        }
    }

    private void initSearch() {
        // The delete icon clears the text and hides itself. It leaves the current result card and
        // mStaffBean unchanged.
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action triggers a query, and returning true consumes it.
                // Other actions return false so the editor's default handling runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The key is trimmed, and an empty key is still passed on, because doSearch
                    // does not check for it.
                    String key = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(ClerkAddActivity.this);
                    doSearch(key);
                    return true;
                }
                return false;
            }
        });
    }

    private void doSearch(String key) {
        // Without network no request is sent, and the previous result stays on screen.
        if (ToolUtils.checkNetwork(this)) {
            presenter.searchStaff(key);
        }
    }

    @Override
    public void searchStaffRet(StaffBean staffBean) {
        this.mStaffBean = staffBean;
        // Card visibility follows the result: a null result hides the card, and a non-null one
        // shows it.
        llContent.setVisibility(staffBean == null?View.GONE:View.VISIBLE);
        if (staffBean != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this, staffBean.getAvatarUrl(), ivAvatar
                    , R.mipmap.icon_user, R.mipmap.icon_user);
            tvUsername.setText(staffBean.getStaffName());
            tvPhone.setText(staffBean.getStaffPhone());

            // The button's enabled state and label both come from the result. For example,
            // isCanAdd false greys the button while it shows getCanAddDesc as the text.
            tvAdd.setEnabled(staffBean.isCanAdd());
            tvAdd.setText(staffBean.getCanAddDesc());
        }
    }

    @Override
    public void addStaffsRet() {
        showMsg("添加成功");

        // RESULT_OK lets the caller tell a completed add from a back press, which sets no result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_clerkadd;
    }
}
