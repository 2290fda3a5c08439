/*
 * Shows the marketing-material list as a paged feed. Pull-to-refresh and load-more both go through
 * initMap to ask the presenter for a page, and the presenter answers through
 * setCommunityMarketingList or getError. These paths share currPage, itemList and the refresh
 * layout's state, so a failed load-more rolls the page number back. Item buttons copy text,
 * preview the image, open a product page, or open a share dialog whose buttons start a share and
 * report it. Vertical scroll is summed and passed to the host's OnScrollListener.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.CommunityDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.mvp.contract.CommunityContract;
import com.nordelin.tjhx.mvp.presenter.CommunityPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.adapter.CommunityDetailAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

public class CommunityMarketingFragment extends BaseFragment<CommunityContract.Presenter> implements CommunityContract.View {
    @BindView(R.id.fragment_communitydetail_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.rel_loadding)
    RelativeLayout relLoadding;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are usable only in
     * between.
     */
    Unbinder unbinder;
    private CommunityDetailAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. It is incremented before a load-more request
     * and set back to 1 on refresh.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * The first page of each refresh replaces this list outright, and later pages are appended to
     * it; item callbacks index into whichever list is current.
     */
    private ArrayList<CommunityDetailBean> itemList = new ArrayList<>();
    /**
     * Running total of vertical scroll deltas in pixels since the list was set up; a refresh does
     * not reset it.
     */
    private int scrollY;
    private OnScrollListener onScrollListener;
    /**
     * Id of the item whose share dialog was opened last; the dialog's buttons read it when tapped.
     */
    private String shareId;

    /**
     * Receives the accumulated scroll distance on every scroll event of the list.
     */
    public interface OnScrollListener {
        void changeAlpha(int alpha);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_detail;
    }

    //分享回去报表传递
    private void reportShare(String id) {
        // Sends type 1 and the item id to the presenter once a share has been started.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("shareId", id + "");
        presenter.reportShare(map);
    }


    @Override
    public void initDate() {
        classicheader.setAccentColor(ToolUtils.convertColor("ffffff"));
        tvEmptynotice.setText("小编正在整理中，请稍后再来！");
        //开启下拉刷新
        refreshLayout.setEnableRefresh(true);
        //开启底部加载内容的滚动
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //内容不满一页时不能加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // The page number advances before the request; getError takes it back if the
                    // request fails while still loading.
                    currPage = currPage + 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Passing false marks the load as failed, so the footer can be pulled again
                    // later.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // A refresh always restarts from the first page, so setCommunityMarketingList
                    // will replace the list.
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Retry leaves currPage as it is and requests that page again.
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        // The adapter starts with the same list object as itemList; later lists are handed over
        // through Updata.
        adapter = new CommunityDetailAdapter(getContext(), itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // For the first load, a network request asks for page 1; without a network the retry panel
        // is shown and the loading view hidden.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            initMap();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            relLoadding.setVisibility(View.GONE);
        }
        // Item callbacks need the adapter created above, so this must come after it.
        initListener();
    }

    private void initListener() {
        adapter.setmOnItemClickListener(new CommunityDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onCopyReply(View view, int position) {

            }

            @Override
            public void onCopyContent(View view, int position) {
                ToolUtils.copy(getContext(), itemList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");
            }

            @Override
            public void onCheckPicClick(View view, int position) {
                // The preview opens only when the item's image URL passes ToolUtils.isNotNull.
                if (ToolUtils.isNotNull(itemList.get(position).getPicUrl())) {
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setImage(itemList.get(position).getPicUrl())
                            .start();
                }
            }

            @Override
            public void onShareClick(View view, int position) {
                // Sharing copies the text, opens the dialog, then records the item id. Since
                // dialog taps arrive later on the UI thread, shareId is already set when a button
                // reads it.
                ToolUtils.copy(getContext(), itemList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");
                showShareDiaolg(itemList.get(position).getPicUrl());
                shareId = itemList.get(position).getId() + "";
                // The text is also saved under copyTxt in shared preferences, but only when it
                // passes ToolUtils.isNotNull.
                if (ToolUtils.isNotNull(itemList.get(position).getContent())) {
                    SPUtils.getInstance().put("copyTxt", itemList.get(position).getContent());
                }
            }

            @Override
            public void onPicClick(View view, int position) {
                // The item id goes out twice: as a string under productId and with its own type
                // under platformProductId.
                Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                intent.putExtra("productId", itemList.get(position).getId() + "");
                intent.putExtra("platformProductId", itemList.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onTbShareClick(View view, int position) {

            }
        });
        //滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so scrollY grows with downward travel and
                // shrinks when scrolling back up.
                scrollY = scrollY + dy;
                // The listener must be set through setOnScrollListener before the list can scroll,
                // because it is called without a null check.
                onScrollListener.changeAlpha(scrollY);
            }
        });
    }

    /**
     * Builds the page request from currPage and pageSize and sends it through the presenter; for
     * example, currPage 3 gives currPage "3" and pageSize "10".
     */
    private void initMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currPage", "" + currPage);
        map.put("pageSize", "" + pageSize);
        presenter.getCommunityMarketingList(map);
    }

    @Override
    public CommunityContract.Presenter setPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    public void getError(Throwable e) {
        // Any pending refresh is ended first. A load-more is marked failed and rolled back only
        // when the layout is still loading and a later page was asked for, so a failed page 2
        // returns currPage to 1.
        refreshLayout.finishRefresh();
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            refreshLayout.finishLoadMore(false);
            currPage = currPage - 1;
        }
        relLoadding.setVisibility(View.GONE);
        // The retry panel is shown after every failure, including a failed load-more.
        llWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCommunityMarketingList(CommunityBean bean) {
        ToolUtils.cancelDialog2();
        relLoadding.setVisibility(View.GONE);
        // currPage above 1 means this answer is a load-more page: an empty page only shows a toast
        // and keeps the list, and anything else is appended.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (bean.getCommunityMarketingList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                itemList.addAll(bean.getCommunityMarketingList());
            }
        } else {
            refreshLayout.finishRefresh();
            itemList.clear();
            // The first page replaces itemList with the server's list rather than copying into it,
            // so the old list object is dropped here.
            itemList = bean.getCommunityMarketingList();
            ToolUtils.cancelDialog2();
            // With 10 or fewer posts in total, one page of pageSize holds them all, so load more
            // is switched off; otherwise it is switched back on.
            if (bean.getCount() <= 10) {
                refreshLayout.setEnableLoadMore(false);//加载更多功能的开关
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(itemList);
        // The empty panel follows the server's total count, not the size of this page.
        if (bean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every finished share outcome closes the ToolUtils dialog and shows a toast; the start
     * callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToolUtils.cancelDialog2();
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToolUtils.cancelDialog2();
            ToastUtils.showShort("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToolUtils.cancelDialog2();
            ToastUtils.showShort("取消了");
        }
    };

    /**
     * Builds a bottom sheet of share buttons for the given image URL. Each button checks that the
     * target app is installed, then starts an image share with shareListener and reports it, and
     * every tap closes the sheet.
     */
    public void showShareDiaolg(String url) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ImageView ivCloseDialog = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView ivWechatDialog = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView ivPyqDialog = (ImageView) view.findViewById(R.id.iv_sharepyq_dialog);
        ImageView ivQqDialog = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);
        Window window = dialog.getWindow();
        // Pinning the dialog to the bottom, removing the decor padding and using full width with
        // wrap height makes it span the screen edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle); //添加动画
        //去掉Dialog默认留下的padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        //点击取消
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        //微信好友
        ivWechatDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    ToolUtils.shareImage(0, getActivity(), url, shareListener);
                    // The report is sent as soon as the share is started, before shareListener
                    // learns whether it succeeded.
                    reportShare(shareId);
                }
                // The sheet closes whether or not the app was found.
                dialog.cancel();
            }
        });
        //微信朋友圈
        ivPyqDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    ToolUtils.shareImage(1, getActivity(), url, shareListener);
                    reportShare(shareId);
                }
                dialog.cancel();
            }
        });
        //qq
        ivQqDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ has its own installed-app check, separate from the WeChat one used by the two
                // buttons above.
                if (!ToolUtils.isQQClientAvailable(getActivity())) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    ToolUtils.shareImage(2, getActivity(), url, shareListener);
                    reportShare(shareId);
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, on the view returned by the base class, fills the @BindView fields that
        // initDate and the callbacks rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so callbacks arriving later must not
        // touch them.
        unbinder.unbind();
    }

    /**
     * Progress is shown through relLoadding and the refresh header instead, so this callback and
     * the next are left empty.
     */
    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * This fragment only requests the marketing list and sends share reports, so the contract's
     * other result callbacks have nothing to do.
     */
    @Override
    public void setCommunityEverydayHot(CommunityBean communityBean) {

    }

    @Override
    public void setShareContent(ProductShareBean productShareBean) {

    }

    @Override
    public void setPddShareContent(ProductShareBean productShareBean) {

    }

    @Override
    public void setJdShareContent(ProductShareBean productShareBean) {

    }

    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean) {

    }

    @Override
    public void setReplaceContent(ReplaceContentBean replaceContentBean) {

    }
}
