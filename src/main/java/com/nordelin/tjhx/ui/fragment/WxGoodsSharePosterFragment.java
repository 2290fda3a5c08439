/*
 * Shows the promotion poster of one work and saves it to the gallery. initDate asks the presenter
 * for the poster of the work whose uid comes from the host activity's "modelUid" intent extra (-1
 * when absent). The presenter answers through getWorksPromotionPosterRet, which keeps the URL and
 * loads it into the ImageView without caching. The save button uses that stored URL. The video and
 * text callbacks stay empty because this page uses only the poster.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.WorksPromotionContentBean;
import com.nordelin.tjhx.bean.callback.WorksPromotionVideoBean;
import com.nordelin.tjhx.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjhx.mvp.presenter.WxGoodsSharePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Collections;

/**
 * 推广素材 ▸ 海报：作品的推广海报，可保存到相册
 */
public class WxGoodsSharePosterFragment extends BaseFragment<WxGoodsShareContract.Presenter> implements WxGoodsShareContract.View {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * Null until the presenter returns the poster; until then the save click is ignored.
     */
    private String mPosterUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wxgoodsshareposter;
    }

    @Override
    public WxGoodsShareContract.Presenter setPresenter() {
        return new WxGoodsSharePresenter(this);
    }

    @Override
    public void initDate() {
        // With no network no request is made, so the image and mPosterUrl stay empty.
        if (ToolUtils.checkNetwork(getContext())) {
            presenter.getWorksPromotionPoster(getActivity().getIntent().getLongExtra("modelUid", -1));
        }
    }

    @OnClick(R.id.tv_save_poster)
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick() || mPosterUrl == null) return;
        ToolUtils.showLoadingCanCancel(getContext());
        // The callback closes the cancelable loading dialog opened above and then reports success.
        ImageUtil.saveImage(getActivity(), Collections.singletonList(mPosterUrl), () -> {
            ToolUtils.cancelDialog2();
            showMsg("保存成功");
        });
    }

    @Override
    public void getWorksPromotionPosterRet(String posterUrl) {
        mPosterUrl = posterUrl;
        GlideUtils.loadImageViewNoCache(getContext(), posterUrl, ivPoster);
    }

    @Override
    public void getWorksPromotionVideoRet(WorksPromotionVideoBean bean) {
    }

    @Override
    public void getWorksPromotionContentRet(WorksPromotionContentBean bean) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable throwable) {
        showMsg(throwable.getMessage());
    }
}
