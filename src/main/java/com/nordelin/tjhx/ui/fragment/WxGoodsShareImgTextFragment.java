/*
 * Shows a promotion's text and a grid of its images for the id in the host intent's "modelUid"
 * extra, and lets the user save the images or copy the text. initDate sets up the grid and asks
 * the presenter for the content. getWorksPromotionContentRet stores the result, sets the text and
 * refills mList, the list shared with the adapter. Both buttons do nothing until that result has
 * arrived. The video, poster and error callbacks do nothing here.
 */
package com.nordelin.tjhx.ui.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjhx.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjhx.mvp.presenter.WxGoodsSharePresenter;
import com.nordelin.tjhx.ui.adapter.WxGoodsShareImgsAdapter;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class WxGoodsShareImgTextFragment extends BaseFragment<WxGoodsShareContract.Presenter> implements WxGoodsShareContract.View {

    @BindView(R.id.tv_text)TextView tvText;
    @BindView(R.id.rv_images)RecyclerView rvImages;



    private WxGoodsShareImgsAdapter mAdapter;
    private WorksPromotionContentBean mWorksPromotionBean;

    private List<String> mList = new ArrayList<>();

    @Override public int getLayoutId() { return R.layout.fragment_wxgoodsshareimgtext; }
    @Override public WxGoodsShareContract.Presenter setPresenter() { return new WxGoodsSharePresenter(this); }

    @Override
    public void initDate() {
        initRecyclerView();

        if (ToolUtils.checkNetwork(getContext())) {
            // A missing extra is sent as -1; without a network nothing loads, so the bean stays
            // null and both buttons stay inert.
            presenter.getWorksPromotionContent(getActivity().getIntent().getLongExtra("modelUid", -1));
        }
    }

    private void initRecyclerView() {
        mAdapter = new WxGoodsShareImgsAdapter(mList);
        // The span count of 3 must match COLUMN in the decoration below, or the gaps land on the
        // wrong items.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvImages.setLayoutManager(layoutManager);
        rvImages.addItemDecoration(new RecyclerView.ItemDecoration() {

            private static final int COLUMN = 3;
            private Integer divider;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The dp value is converted once, on the first call, because the Context is taken
                // from the parent.
                if (divider == null) {
                    divider = ToolUtils.dp2px(parent.getContext(), 10);
                }
                // Gaps only go on the left and top. Example with 3 columns: position 4 gives 4 % 3
                // = 1 (left gap) and 4 / 3 = 1 (top gap), while position 0 gets neither, so the
                // grid has no outer margin.
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                outRect.left = (position % COLUMN) == 0 ? 0 : divider;
                outRect.top = (position / COLUMN) == 0 ? 0 : divider;
            }
        });
        rvImages.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_save_images, R.id.tv_copy_text})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save_images:
                // Before the content has loaded there is nothing to save or copy, so the click is
                // ignored.
                if (mWorksPromotionBean == null) {
                    return;
                }
                ToolUtils.showLoadingCanCancel(getContext());
                // Saves the image strings held in mList; the loading dialog is closed only when
                // the done callback runs.
                ImageUtil.saveImage(getActivity(), mList, new ImageUtil.Callback() {
                    @Override
                    public void done() {
                        ToolUtils.cancelDialog2();
                        showMsg("保存成功");
                    }
                });
                break;
            case R.id.tv_copy_text:
                if (mWorksPromotionBean == null) {
                    return;
                }
                ToolUtils.copy(getContext(), mWorksPromotionBean.getContent());
                showMsg("复制成功");
                break;
        }
    }

    @Override
    public void getWorksPromotionContentRet(WorksPromotionContentBean ret) {
        mWorksPromotionBean = ret;
        // A null result sets the bean back to null, which makes both buttons inert again.
        if (mWorksPromotionBean != null) {
            tvText.setText(mWorksPromotionBean.getContent());
            // When the image list is null or empty the previous images and grid stay, while the
            // text is still updated.
            if (mWorksPromotionBean.getImgs() != null && mWorksPromotionBean.getImgs().size() > 0) {
                mList.clear();
                mList.addAll(mWorksPromotionBean.getImgs());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override public void getError(Throwable throwable) { }
    @Override public void hidingProgressDialog() { }
    @Override public void startProgressDialog(String msg) { }
    @Override public void getWorksPromotionVideoRet(WorksPromotionVideoBean ret) { }
    @Override public void getWorksPromotionPosterRet(String ret) { }
}
