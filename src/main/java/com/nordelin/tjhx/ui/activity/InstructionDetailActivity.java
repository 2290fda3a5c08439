/*
 * Shows one instruction article. initFragment reads an id and a source code from the starting
 * intent and asks the presenter for either a space instruction or a promotion instruction.
 * setInstruction fills the title, subtitle, time and rich-text body. It then installs a scroll
 * listener that shows the top title only after the content has scrolled past the subtitle.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.InstructionDetailBean;
import com.nordelin.tjhx.mvp.contract.InstructionDetailContract;
import com.nordelin.tjhx.mvp.presenter.InstructionDetailPresenter;
import com.nordelin.tjhx.utils.ToolUtils;

public class InstructionDetailActivity extends BaseActivity<InstructionDetailContract.Presenter>
        implements InstructionDetailContract.View {
    /**
     * Values of the intent's source extra; a missing extra reads as 0, which is SOURCE_SPACE.
     */
    public static final int SOURCE_SPACE     = 0;
    public static final int SOURCE_PROMOTION = 1;

    @BindView(R.id.btn_back)
    ImageView       btnBack;
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.tv_time)
    TextView        tvTime;
    @BindView(R.id.tv_content)
    TextView        tvContent;
    @BindView(R.id.tv_subtitle)
    TextView        tvSubtitle;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;

    @Override
    public int gerResId() {
        return R.layout.activity_instructiondetail;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        btnBack.setOnClickListener(view -> onBackPressed());
        // A missing id extra reads as 0 and is passed on as is; a source other than the two
        // constants requests nothing and leaves the page empty.
        long id = getIntent().getLongExtra("id", 0);
        int source = getIntent().getIntExtra("source", 0);
        switch (source) {
            case SOURCE_SPACE:
                presenter.getSpaceInstruction(id);
                break;
            case SOURCE_PROMOTION:
                presenter.getPromotionInstruction(id);
                break;
        }
    }

    @Override
    public InstructionDetailContract.Presenter setPresenter() {
        return new InstructionDetailPresenter(this);
    }

    @Override
    public void setInstruction(InstructionDetailBean bean) {
        tvTitle.setText(bean.getTitle());
        // Title and subtitle show the same text: the subtitle sits in the content, and the title
        // is toggled by scrolling.
        tvSubtitle.setText(bean.getTitle());
        tvTime.setText(bean.getReleaseTime());

        presenter.setRichText(tvContent, bean.getContent());

        // The threshold is 10dp plus the subtitle's height as measured at this moment; if dp2px
        // gives 30px for 10dp and the subtitle is 60px high, the title appears once scrollY
        // exceeds 90.
        int offset = ToolUtils.dp2px(this, 10) + tvSubtitle.getHeight();
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                       int oldScrollY) {
                // The comparison is strict, so at exactly the threshold the title stays hidden;
                // calling setInstruction again replaces this listener with one using a fresh
                // offset.
                if (scrollY > offset) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

}
