/*
 * Lets the user type a reply to one comment and submits it through the presenter, with the ids
 * passed in as intent extras. initFragment reads the extras and shows the target user's name. The
 * finish button validates and submits the text. submitSubCommentRet reports success with result
 * code 101 and closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.SubCommentBean;
import com.nordelin.tjhx.mvp.contract.CommentFastReplyContract;
import com.nordelin.tjhx.mvp.presenter.CommentFastReplyPresenter;

import java.util.Locale;

public class CommentFastReplyActivity extends BaseActivity<CommentFastReplyContract.Presenter> implements CommentFastReplyContract.View {
    /**
     * Returned through setResult on success instead of RESULT_OK, so the caller must compare the
     * result code with this value.
     */
    public static final int COMMENT_FAST_REPLY_RESULT_CODE = 101;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.et_reply)
    EditText etReply;

    private long mModelUid;
    private long mToUid;
    private long mCommentPid;
    private long mCommentId;
    private String mToName;

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // Long extras that are missing default to 0.
        mModelUid = intent.getLongExtra("modelUid", 0);
        mToUid = intent.getLongExtra("toUid", 0);   //回复的人的uid
        mCommentPid = intent.getLongExtra("commentPid", 0);
        mCommentId = intent.getLongExtra("commentId", 0); //评论id
        mToName = intent.getStringExtra("toName");
        tvUserName.setText(mToName);
        // The hint reads 回复@ followed by the name; without a toName extra, %s renders null as the
        // text null.
        etReply.setHint(String.format(Locale.CHINA, "回复@%s", mToName));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_commentfastreply;
    }

    @Override
    public CommentFastReplyContract.Presenter setPresenter() {
        return new CommentFastReplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                String content = etReply.getText().toString().trim();
                // Text that is empty after trimming is rejected with a message, and nothing is
                // submitted.
                if (TextUtils.isEmpty(content)) {
                    showMsg("请输入回复内容");
                } else {
                    // The sender uid is taken from the logged-in user's personal info at submit
                    // time.
                    presenter.submitSubComment(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), mModelUid, mCommentPid, mToUid, content, mCommentId);
                }
                break;
        }
    }

    @Override
    public void submitSubCommentRet(SubCommentBean result) {
        showMsg("回复成功");
        setResult(COMMENT_FAST_REPLY_RESULT_CODE);
        finish();
    }
}
