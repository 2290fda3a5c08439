/*
 * Shows a project's cover, title, HTML description and a horizontal row of tags, and collects a
 * price, an account and an optional note before asking the presenter to sell the project. Setup
 * builds the tag adapter, reads the "modelUid" extra (0 if absent), requests the detail from the
 * presenter and sets the initial marks. setProjectDetail then stores the returned bean, and every
 * edit row and the confirm click depend on that bean. Each field is edited in its own activity,
 * and onActivityResult stores the returned string and re-runs refreshInputState. A successful sale
 * arrives through sellProjectRet, which closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ProjectDetailBean;
import com.nordelin.tjhx.mvp.contract.ProjectSellingContract;
import com.nordelin.tjhx.mvp.presenter.ProjectSellingPresenter;
import com.nordelin.tjhx.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc: 方案出售
 */

public class ProjectSellingActivity extends BaseActivity<ProjectSellingContract.Presenter>
        implements ProjectSellingContract.View {

    /**
     * One request code is shared by all three editor activities, so the editor's result code, not
     * this value, decides which field a result fills.
     */
    public static final int PROJECT_SELLING_REQUEST_CODE = 111;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;

    @BindView(R.id.tv_price)
    CheckedTextView tvPrice;

    @BindView(R.id.tv_user)
    CheckedTextView tvAccount;

    @BindView(R.id.tv_note)
    CheckedTextView tvNote;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Read from the launching intent; it is 0 when the extra is missing and is still sent to the
     * presenter in that case.
     */
    private long mModelUid;
    /**
     * Raw strings as returned by the editors, null until an editor returns; the price is only
     * parsed to a double after isValidPrice accepts it.
     */
    private String mPrice;
    private String mAccount;
    private String mNote;

    /**
     * Backing list handed to the tag adapter and indexed by its click handler, so it is refilled
     * in place rather than replaced.
     */
    private List<String> mTagList = new ArrayList<>();
    /**
     * Null until the presenter delivers the detail; while it is null the edit rows and confirm do
     * nothing.
     */
    private ProjectDetailBean mProjectDetailBean;
    private ProjectDetailTagListAdapter mTagListAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_projectselling;
    }

    @Override
    public void initFragment() {
        // Must run before setProjectDetail can arrive, because that method calls
        // notifyDataSetChanged on the adapter created here.
        initTagListAdapter();
        mModelUid = getIntent().getLongExtra("modelUid", 0);
        presenter.getProjectDetail(mModelUid, true);
        // With price, account and note all still null, this unchecks every mark and disables
        // confirm.
        refreshInputState();
    }

    @Override
    public ProjectSellingContract.Presenter setPresenter() {
        return new ProjectSellingPresenter(this);
    }

    private void initTagListAdapter() {
        // The null check keeps a single adapter and listener if this runs again, while the layout
        // manager below is rebuilt each time.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int pos) {
                    Intent intent = new Intent(ProjectSellingActivity.this, TagDetailActivity.class);
                    intent.putExtra("tag", mTagList.get(pos));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(layoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    @OnClick({R.id.btn_back, R.id.ll_price_edit, R.id.ll_user_edit, R.id.ll_note_edit, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_price_edit:
                // The current value goes out under the same key that onActivityResult later reads
                // the edited value from.
                if (mProjectDetailBean != null) {
                    Intent editPriceIntent = new Intent(ProjectSellingActivity.this, SellingEditPriceActivity.class);
                    editPriceIntent.putExtra("price", mPrice);
                    startActivityForResult(editPriceIntent, PROJECT_SELLING_REQUEST_CODE);
                }
                break;
            case R.id.ll_user_edit:
                if (mProjectDetailBean != null) {
                    Intent editAccountIntent = new Intent(ProjectSellingActivity.this, SellingEditAccountActivity.class);
                    editAccountIntent.putExtra("account", mAccount);
                    startActivityForResult(editAccountIntent, PROJECT_SELLING_REQUEST_CODE);
                }
                break;
            case R.id.ll_note_edit:
                if (mProjectDetailBean != null) {
                    Intent editNoteIntent = new Intent(ProjectSellingActivity.this, SellingEditNoteActivity.class);
                    editNoteIntent.putExtra("note", mNote);
                    startActivityForResult(editNoteIntent, PROJECT_SELLING_REQUEST_CODE);
                }
                break;
            case R.id.tv_confirm:
                // Confirm is enabled once price and account are set, but the detail may still be
                // missing, so this return guards the uid lookup below.
                if (mProjectDetailBean == null) return;
                // Example: "10.5" passes and is sent as 10.5, while "10." fails here and only
                // shows the message.
                if (!isValidPrice(mPrice)) {
                    showMsg("无效的价格，请重新输入");
                    return;
                }
                // Sends the uid from the loaded detail, not mModelUid, along with the parsed
                // price; the note may be null because it is optional.
                presenter.sellProject(mProjectDetailBean.getUid(), mAccount, Double.valueOf(mPrice), mNote);
                break;
            default:
                break;
        }
    }

    /**
     * Requires at least one digit after an optional single decimal point: "12", "12.5" and ".5"
     * pass, while "12.", "-3", "1e3" and "" fail, so Double.valueOf never sees a sign or exponent.
     */
    private boolean isValidPrice(String price) {
        return price.matches("[0-9]*\\.?[0-9]+");
    }

    @Override
    public void setProjectDetail(ProjectDetailBean projectDetailBean, boolean initDefaultValue) {
        mProjectDetailBean = projectDetailBean;

        /*封面*/
        GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);

        /*标题*/
        tvTitle.setText(mProjectDetailBean.getModelName());

        /*描述*/
        if (TextUtils.isEmpty(mProjectDetailBean.getDesc())) {
            tvDescription.setText("");
        } else {
            // Non-empty descriptions are parsed as HTML so their markup shows as styled text,
            // while empty or null ones leave the view blank.
            Spanned styledPrice = Html.fromHtml(mProjectDetailBean.getDesc());
            tvDescription.setText(styledPrice);
        }

        /*模型标签*/
        if (mProjectDetailBean.getTags() != null) {
            // A null tag list keeps the tags already shown; otherwise the list is cleared first so
            // tags from an earlier load are not repeated.
            mTagList.clear();
            mTagList.addAll(mProjectDetailBean.getTags());
            mTagListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sellProjectRet() {
        showMsg("出售成功");
        // Closes without setting a result for the caller.
        finish();
    }

    private void refreshInputState() {
        // The note is optional, so each mark follows its own value and confirm needs price and account.
        // With price "10" and no account, only the price mark is checked and confirm stays disabled.
        boolean inputComplete = !TextUtils.isEmpty(mPrice) && !TextUtils.isEmpty(mAccount);
        tvPrice.setChecked(!TextUtils.isEmpty(mPrice));
        tvAccount.setChecked(!TextUtils.isEmpty(mAccount));
        tvNote.setChecked(!TextUtils.isEmpty(mNote));
        tvConfirm.setEnabled(inputComplete);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROJECT_SELLING_REQUEST_CODE) {
            switch (resultCode) {
                // Each editor answers with its own result code; any other code, such as a
                // cancelled editor, changes no value but still reaches refreshInputState below.
                case SellingEditPriceActivity.PRICE_EDIT_RESULT_CODE:
                    mPrice = data.getStringExtra("price");
                    // A missing extra stores null in mPrice but shows an empty string, and
                    // refreshInputState then treats the price as unset.
                    tvPrice.setText(mPrice == null ? "" : mPrice);
                    break;
                case SellingEditAccountActivity.ACCOUNT_EDIT_RESULT_CODE:
                    mAccount = data.getStringExtra("account");
                    tvAccount.setText(mAccount == null ? "" : mAccount);
                    break;
                case SellingEditNoteActivity.NOTE_EDIT_RESULT_CODE:
                    mNote = data.getStringExtra("note");
                    tvNote.setText(mNote == null ? "" : mNote);
                    break;
            }

            refreshInputState();
        }
    }
}
