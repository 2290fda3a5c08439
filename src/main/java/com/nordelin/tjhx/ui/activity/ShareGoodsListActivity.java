/*
 * Shows a two-column staggered grid of goods fetched through the presenter, and lets each item
 * open a mini-program page or a share dialog. initFragment wires the grid and, when the network
 * check passes, shows a cancelable loading indicator and requests one large page with status 5.
 * getWxSpuListRet replaces the contents of the shared mList and redraws. Item clicks index into
 * that same mList, so the adapter and the click handler read the same data.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.bean.request.WxSpuGetListReqData;
import com.nordelin.tjhx.dialog.GoodsShareDialog;
import com.nordelin.tjhx.mvp.contract.ShareGoodsListContract;
import com.nordelin.tjhx.mvp.model.entity.wxstore.SPU;
import com.nordelin.tjhx.mvp.presenter.ShareGoodsListPresenter;
import com.nordelin.tjhx.ui.adapter.ShareGoodsListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信商品分享列表
 *
 */
public class ShareGoodsListActivity extends BaseActivity<ShareGoodsListContract.Presenter>
        implements ShareGoodsListContract.View, ShareGoodsListAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created once and handed mList itself, so later changes to mList appear after a notify call.
     */
    private ShareGoodsListAdapter mAdapter;
    private ArrayList<WxSpuGetListBean> mList = new ArrayList<>();
    private GoodsShareDialog mShareDialog;

    @Override
    public int gerResId() {
        return R.layout.activity_sharegoodslist;
    }

    @Override
    public void initFragment() {
        // The adapter and layout manager are set before the request goes out, so a result arriving
        // later has a grid to fill.
        initRecyclerview();
        btnBack.setOnClickListener(view -> onBackPressed());
        WxSpuGetListReqData getListReqData = new WxSpuGetListReqData();
        getListReqData.setPage_size(10000); //设置大数字以倒出页面所有的值
        getListReqData.setStatus(5);
        // The request is sent only when the network check passes; otherwise the grid stays empty
        // and no loading indicator is shown.
        if (ToolUtils.checkNetwork(this)){
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxSpuList(getListReqData);
        }
    }

    @Override
    public ShareGoodsListContract.Presenter setPresenter() {
        return new ShareGoodsListPresenter(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ShareGoodsListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Two spans laid out vertically: items fill two columns and the grid scrolls downward.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 不进行间隙处理
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getWxSpuListRet(List<WxSpuGetListBean> data) {
        // Clearing before adding makes each result a full replacement rather than an append, and
        // notifyDataSetChanged redraws every cell because any position may have changed.
        mList.clear();
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A negative position is dropped here, before mList.get would throw an
        // IndexOutOfBoundsException.
        if (ToolUtils.isInvalidClick() || position < 0)
            return;
        switch (view.getId()) {
            case R.id.item:
                // The tapped item's path is opened inside the mini-program named by the string
                // argument.
                ToolUtils.gotoMiniprogram(this, "YOUR_MINIPROGRAM_ORIGIN_ID", mList.get(position).getPath());
                break;
            case R.id.tv_share:
                // The item is passed where an SPU is expected, so WxSpuGetListBean is an SPU
                // subtype.
                WxSpuGetListBean item = mList.get(position);
                shareGoods(item);
                break;
            default:
                break;
        }
    }

    /**
     * 分享商品
     *
     * @param good 商品信息
     */
    private void shareGoods(SPU good) {
        // Built per share so the dialog always holds the goods that was tapped. It uses the first
        // head image, or null when the list is null or empty.
        mShareDialog = GoodsShareDialog.newInstance(good.getProduct_id(), good.getTitle(),
                (good.getHead_img() != null && (good.getHead_img().size() > 0)) ? good.getHead_img().get(0) : null);
        mShareDialog.show(getSupportFragmentManager(), mShareDialog.getClass().getSimpleName());
    }
}
