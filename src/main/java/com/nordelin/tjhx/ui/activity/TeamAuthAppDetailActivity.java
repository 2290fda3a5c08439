/*
 * Shows one team authentication application, passed in as the parcelable extra "bean", and lets
 * the user pass or reject it. initFragment sets the title from the identity name and parses the
 * extras string as a JSON object, adding one row to llContainer for each key. A value that looks
 * like an http or https jpg or png link gets an image row, and any other value gets a text row.
 * Pass and reject each ask for confirmation, show a cancellable loading dialog and send the apply
 * id to the presenter. Both success callbacks set TEAM_AUTH_APP_DETAIL_RESULT_CODE and close the
 * screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.TeamAuthAppBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.TeamAuthAppDetailContract;
import com.nordelin.tjhx.mvp.presenter.TeamAuthAppDetailPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class TeamAuthAppDetailActivity extends BaseActivity<TeamAuthAppDetailContract.Presenter>
        implements TeamAuthAppDetailContract.View {
    /**
     * The same code is set after a pass and after a reject, so the calling screen cannot tell from
     * the code alone which one happened.
     */
    public static final int TEAM_AUTH_APP_DETAIL_RESULT_CODE = 9384;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Kept so that the confirm callbacks can read the apply id.
     */
    private TeamAuthAppBean mTeamAuthAppBean;

    @Override
    public void initFragment() {
        mTeamAuthAppBean = getIntent().getParcelableExtra("bean");
        tvTitle.setText(mTeamAuthAppBean.getIdentityName());
        parseDetail(mTeamAuthAppBean.getExtras());
    }

    @Override
    public int gerResId() {
        return R.layout.activity_teamauthappdetail;
    }

    @Override
    public TeamAuthAppDetailContract.Presenter setPresenter() {
        return new TeamAuthAppDetailPresenter(this);
    }

    private void parseDetail(String s) {
        // With null or empty extras nothing is added and no message is shown.
        if (TextUtils.isEmpty(s)) return;

        try {
            JSONObject jsonObject = new JSONObject(s);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String title = (String) keys.next();
                // optString gives non-string values, such as numbers or nested objects, as their
                // text form.
                String content = jsonObject.optString(title);
                if (isImgUrl(content)) {
                    // Inflated with llContainer as parent for its layout params but not attached,
                    // then added explicitly once filled.
                    View view = LayoutInflater.from(this).inflate(R.layout.item_team_auth_app_detail_img, llContainer, false);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView img = view.findViewById(R.id.iv_content);
                    tvTitle.setText(title);
                    GlideUtils.loadImageView(this, content, img);
                    llContainer.addView(view);
                } else {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_team_auth_app_detail_text, llContainer, false);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    TextView tvContent = view.findViewById(R.id.tv_content);
                    tvTitle.setText(title);
                    tvContent.setText(content);
                    llContainer.addView(view);
                }
            }
        } catch (Exception e) {
            showMsg("解析失败");
        }
    }

    private boolean isImgUrl(String s) {
        return (s.contains("https://") || s.contains("http://")) && (s.contains(".jpg") || s.contains(".png") || s.contains(".JPG") || s.contains(".PNG"));
    }

    @OnClick({R.id.btn_back, R.id.tv_reject, R.id.tv_pass})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_reject:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否不通过该作品", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(TeamAuthAppDetailActivity.this);
                        // The request is sent only after the user confirms; cancelling the dialog
                        // sends nothing.
                        presenter.rejectAuthApplication(mTeamAuthAppBean.getApplyId());
                    }
                });
                break;
            case R.id.tv_pass:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否通过该作品", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ToolUtils.showLoadingCanCancel(TeamAuthAppDetailActivity.this);
                        presenter.passAuthApplication(mTeamAuthAppBean.getApplyId());
                    }
                });
                break;
        }
    }

    @Override
    public void passAuthApplicationRet() {
        showMsg("通过成功");
        // The result is set before finish so that the calling screen receives it.
        setResult(TEAM_AUTH_APP_DETAIL_RESULT_CODE);
        finish();
    }

    @Override
    public void rejectAuthApplicationRet() {
        showMsg("拒绝成功");
        setResult(TEAM_AUTH_APP_DETAIL_RESULT_CODE);
        finish();
    }
}
