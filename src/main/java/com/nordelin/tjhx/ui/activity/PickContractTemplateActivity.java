/*
 * Shows contract templates in a two-column grid and lets the user preview one or pick it.
 * initFragment builds the list and, when a network is available, shows a cancellable loading
 * dialog and asks the presenter for templates. The presenter delivers them to
 * getContractTemplatesRet, which fills the adapter. The adapter's item-click callback then opens a
 * preview, or returns the chosen templateId together with this screen's quotationId under
 * RESULT_OK.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ContractTemplateBean;
import com.nordelin.tjhx.mvp.contract.PickContractTemplateContract;
import com.nordelin.tjhx.mvp.presenter.PickContractTemplatePresenter;
import com.nordelin.tjhx.ui.adapter.ContractTemplatesAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.EmptyRecyclerView;

import java.util.List;

public class PickContractTemplateActivity extends BaseActivity<PickContractTemplateContract.Presenter>
        implements PickContractTemplateContract.View
  , ContractTemplatesAdapter.OnItemClickListener {

  @BindView(R.id.btn_back)
  ImageView btnBack;
  @BindView(R.id.rv_templates)
  EmptyRecyclerView rvTemplates;
  @BindView(R.id.ll_empty)
  LinearLayout llEmpty;


  @Override
  public int gerResId() {
    return R.layout.activity_pickcontracttemplate;
  }

  @Override
  public PickContractTemplateContract.Presenter setPresenter() {
    return new PickContractTemplatePresenter(this);
  }


  @Override
  public void initFragment() {

    btnBack.setOnClickListener(view -> onBackPressed());
    initRecyclerView();

    // Offline, no request is made and nothing fills the adapter.
    if (ToolUtils.checkNetwork(this)) {
      ToolUtils.showLoadingCanCancel(this);

      presenter.getContractTemplates(null);
    }
  }

  /**
   * Created in initRecyclerView, which initFragment calls before the request, so the callbacks
   * below always find it set.
   */
  private ContractTemplatesAdapter mAdapter;

  private void initRecyclerView() {
    // Two spans per row; the offset rule below assumes each item takes one span.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

    rvTemplates.setLayoutManager(layoutManager);
    rvTemplates.addItemDecoration(new RecyclerView.ItemDecoration() {
      // Pixel sizes are computed once, when the decoration is created, not on every layout pass.
      private final int DP_5 = ToolUtils.dp2px(PickContractTemplateActivity.this, 5f);
      private final int DP_2M5 = ToolUtils.dp2px(PickContractTemplateActivity.this, 2.5f);

      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);
        // A view being removed can report NO_POSITION (-1); it then gets no offsets.
        if (position < 0) return;
        int topSpace = 0;
        // Only the first row gets top space; lower rows rely on the 5dp bottom of the row above,
        // so every vertical gap is 5dp.
        if (position == 0 || position == 1) topSpace = DP_5;
        // Even positions are the left column: position 2 gets 5dp left and 2.5dp right, position 3
        // gets 2.5dp left and 5dp right, so the two inner halves add up to the same 5dp as the
        // outer edges.
        if (position % 2 == 0) {
          outRect.set(DP_5, topSpace, DP_2M5,DP_5);
        } else {
          outRect.set(DP_2M5, topSpace, DP_5, DP_5);
        }
      }
    });
    mAdapter = new ContractTemplatesAdapter(this);
    rvTemplates.setAdapter(mAdapter);
    rvTemplates.setEmptyView(llEmpty);
  }

  @Override
  public void getContractTemplatesRet(List<ContractTemplateBean> dataList) {
    // The whole list is replaced and redrawn, with no item-level change events.
    mAdapter.setData(dataList);
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemClick(View view, int position) {

    int viewId = view.getId();
    if (viewId == R.id.tv_preview) {
      // The full template bean is passed to the preview screen under "bean".
      startActivity(new Intent(this, ContractTemplatePreviewActivity.class)
              .putExtra("bean", mAdapter.getData().get(position)));
    } else if (viewId == R.id.tv_select) {
      // quotationId is read from this screen's own intent and handed back with the choice, so the
      // caller knows which quotation the template is for; it is -1 if it was never supplied.
      setResult(RESULT_OK, new Intent()
              .putExtra("templateId", mAdapter.getData().get(position).getTemplateId())
              .putExtra("quotationId", getIntent().getLongExtra("quotationId", -1)));

      finish();
    }
  }
}
