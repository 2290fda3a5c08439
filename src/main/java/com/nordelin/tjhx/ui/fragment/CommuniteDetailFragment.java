/*
 * Shows a paged feed of community product posts and lets the user preview images, open product
 * detail screens, copy post text or start a share flow. initDate sets up the list and refresh
 * controls and calls initMap, which asks the presenter for a page. The presenter replies through
 * setCommunityEverydayHot, which fills itemList and the adapter, or through getError. Share and
 * copy clicks store the chosen item in shareBean, shareId, replyShareId and clickType before an
 * async request, and the presenter callbacks read these fields later. For productType "1", a
 * relation-id lookup runs first; if the id is zero, an authorization dialog is shown.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommunityBean;
import com.nordelin.tjhx.bean.callback.CommunityDetailBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.ReplaceContentBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.mvp.contract.CommunityContract;
import com.nordelin.tjhx.mvp.presenter.CommunityPresenter;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjhx.ui.activity.ProductShareActivity;
import com.nordelin.tjhx.ui.activity.TbAuthH5Act;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.adapter.CommunityDetailAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * MVP view for the feed. CommunityPresenter, created in setPresenter, sends every server reply
 * back to the overridden set* and getError methods.
 */
public class CommuniteDetailFragment extends BaseFragment<CommunityContract.Presenter> implements CommunityContract.View {

    @BindView(R.id.fragment_communitydetail_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_loadding)
    RelativeLayout relLoadding;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * 1-based page index. Load-more increments it before the request, refresh resets it to 1, and
     * getError steps it back when a load-more fails.
     */
    private int currPage = 1;
    /**
     * Sent as the page size. setCommunityEverydayHot uses its own literal 10, not this field, to
     * decide whether load-more is possible.
     */
    private int pageSize = 10;
    private CommunityDetailAdapter adapter;
    private ArrayList<CommunityDetailBean> itemList = new ArrayList<>();
    private SPUtil spUtil;
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    /**
     * Receives the running vertical scroll offset. It must be set through setOnScrollListener
     * before the list can scroll, because onScrolled calls it without a check.
     */
    private CommunityMarketingFragment.OnScrollListener onScrollListener;
    /**
     * Sum of every dy reported by onScrolled. It is never reset, so it tracks the offset since the
     * listener was attached.
     */
    private int scrollY;
    /**
     * clickType is "1" for the share flow and "2" for copy-reply; setTaoBaoSidAndRidApi uses it to
     * choose how to continue. rid holds the relation id from the latest lookup, and
     * getShareContent sends it as relation_id.
     */
    private String clickType, rid, replyShareId, shareId;
    /**
     * Post chosen for sharing. The set*ShareContent callbacks read its coupon price and share
     * money, so it must be assigned before any share request is sent.
     */
    private CommunityDetailBean shareBean;
    private UserInfoBean infoBean;
    private AlibcLogin alibcLogin;

    public void setOnScrollListener(CommunityMarketingFragment.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_detail;
    }

    @Override
    public void initDate() {
        classicheader.setAccentColor(ToolUtils.convertColor("ffffff"));
        spUtil = new SPUtil(getActivity(), "Login");
        alibcLogin = AlibcLogin.getInstance();

        tvEmptynotice.setText("一大波爆款商品正在上架，请稍后再来！");

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter only advances when a request is actually sent. Without a
                // network the spinner is stopped and currPage stays the same.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = currPage + 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Going back to page 1 makes setCommunityEverydayHot treat the reply as a
                    // fresh list rather than an append.
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                } else {
                    refreshLayout.finishRefresh();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
        //wifi点击刷新
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button resends the current currPage without resetting it, so it
                // repeats whichever page last failed.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        //绑定适配器
        adapter = new CommunityDetailAdapter(getContext(), itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // First load when the view opens. With no network, the retry bar replaces the loading view
        // and no request is made until the user taps retry or pulls to refresh.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            initMap();
            llWifi.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            relLoadding.setVisibility(View.GONE);
        }
        // Must run after the adapter is created, because initListener attaches its click listener
        // to that adapter.
        initListener();
    }

    private void initListener() {
        adapter.setmOnItemClickListener(new CommunityDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onShareClick(View view, int position) {

            }

            @Override
            public void onTbShareClick(View view, int position) {
                // productType "1" needs a logged-in user and a relation id, so it goes through the
                // lookup first. Type "2" and every other type request Pdd or JD share content
                // directly.
                if ("1".equals(itemList.get(position).getProductType())) {
                    if (SealsApplication.isLogin) {
                        if (ToolUtils.isOpenNetwork(getActivity())) {
                            clickType = "1";
                            HashMap<String, String> map = new HashMap<>();
                            // The lookup is sent with an empty map. The item fields are stored
                            // just after the call returns; this is before the reply callback runs,
                            // since that callback is asynchronous.
                            presenter.findTaoBaoSidAndRidApi(map);
                            shareBean = itemList.get(position);
                            shareId = itemList.get(position).getId() + "";
                        } else {
                            ToastUtils.showShort("网络连接超时");
                        }
                    } else {
                        // Request code 6002 is not handled in onActivityResult, so after login the
                        // user has to tap share again.
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                    }

                } else if ("2".equals(itemList.get(position).getProductType())) {
                    shareId = itemList.get(position).getId() + "";
                    shareBean = itemList.get(position);
                    getPddShareContent();
                } else {
                    shareId = itemList.get(position).getId() + "";
                    shareBean = itemList.get(position);
                    getJDShareContent();
                }
            }

            @Override
            public void onPicClick(View view, int position) {
                // Each product type opens its own detail screen. Type "1" passes all price and
                // coupon fields as strings; type "2" sends the same product id as both productId
                // and platformProductId.
                if ("1".equals(itemList.get(position).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityTb.class);
                    intent.putExtra("productId", itemList.get(position).getProductId() + "");
                    intent.putExtra("couponPrice", itemList.get(position).getCouponPrice() + "");
                    intent.putExtra("discountPrice", itemList.get(position).getDiscountPrice() + "");
                    intent.putExtra("originalPrice", itemList.get(position).getOriginalPrice() + "");
                    intent.putExtra("standardMoney", itemList.get(position).getStandardMoney() + "");
                    intent.putExtra("shareMoney", itemList.get(position).getShareMoney() + "");
                    intent.putExtra("couponTime", itemList.get(position).getCouponTime() + "");
                    startActivity(intent);
                } else if ("2".equals(itemList.get(position).getProductType())) {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityPdd.class);
                    intent.putExtra("productId", itemList.get(position).getProductId() + "");
                    intent.putExtra("platformProductId", itemList.get(position).getProductId() + "");
                    intent.putExtra("isPdd", "1");
                    intent.putExtra("sortId", itemList.get(position).getSortId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ProductDetailActivityJD.class);
                    intent.putExtra("productId", itemList.get(position).getProductId() + "");
                    startActivity(intent);
                }
            }

            @Override
            public void onCheckPicClick(View view, int position) {
                // Preview opens only when the post has a picture URL.
                if (ToolUtils.isNotNull(itemList.get(position).getPicUrl())) {
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setImage(itemList.get(position).getPicUrl())
                            .start();
                }
            }

            @Override
            public void onCopyReply(View view, int position) {
                // For types "2" and "3", a comment containing the "{下单链接}" placeholder is sent to
                // the server with the post id. setReplaceContent then copies the text the server
                // returns. Without the placeholder, the comment is copied as it is.
                if ("2".equals(itemList.get(position).getProductType() + "") || "3".equals(itemList.get(position).getProductType() + "")) {
                    if (itemList.get(position).getComment().toString().contains("{下单链接}")) {
                        replyShareId = itemList.get(position).getId() + "";
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", replyShareId + "");
                        presenter.getReplaceContent(map);
                    } else {
                        ToolUtils.copy(getContext(), itemList.get(position).getComment());
                        ToastUtils.showShort("评论复制成功");
                        if (ToolUtils.isNotNull(itemList.get(position).getComment())) {
                            // The last copied text is also saved under "copyTxt" in shared
                            // preferences, but only when it is not empty.
                            SPUtils.getInstance().put("copyTxt", itemList.get(position).getComment());
                        }
                    }
                } else {
                    // For other types, a "{淘口令}" placeholder needs login and a relation id.
                    // clickType "2" tells setTaoBaoSidAndRidApi to request the replaced content
                    // instead of opening the share screen.
                    if (itemList.get(position).getComment().toString().contains("{淘口令}")) {
                        if (SealsApplication.isLogin) {
                            if (ToolUtils.isOpenNetwork(getActivity())) {
                                clickType = "2";
                                replyShareId = itemList.get(position).getId() + "";
                                HashMap<String, String> map = new HashMap<>();
                                presenter.findTaoBaoSidAndRidApi(map);
                                shareBean = itemList.get(position);
                                shareId = itemList.get(position).getId() + "";
                            } else {
                                ToastUtils.showShort("网络连接超时");
                            }
                        } else {
                            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6002);
                        }
                    } else {
                        ToolUtils.copy(getContext(), itemList.get(position).getComment());
                        ToastUtils.showShort("评论复制成功");
                        if (ToolUtils.isNotNull(itemList.get(position).getComment())) {
                            SPUtils.getInstance().put("copyTxt", itemList.get(position).getComment());
                        }
                    }
                }
            }

            @Override
            public void onCopyContent(View view, int position) {
                ToolUtils.copy(getContext(), itemList.get(position).getContent());
                ToastUtils.showShort("文案复制成功");
                if (ToolUtils.isNotNull(itemList.get(position).getContent())) {
                    SPUtils.getInstance().put("copyTxt", itemList.get(position).getContent());
                }

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 40 and then up 15 leaves scrollY at 25, and
                // changeAlpha(25) is called after each step.
                scrollY += dy;
                onScrollListener.changeAlpha(scrollY);
            }
        });
    }

    @Override
    public void startProgressDialog(String s) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * 初始化方法
     */
    private void initMap() {
        // Page parameters are sent as strings. For example, the second load-more after a refresh
        // sends currPage "3" and pageSize "10".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("currPage", currPage + "");
        hashMap.put("pageSize", pageSize + "");
        presenter.getCommunityEverydayHot(hashMap);
    }

    @Override
    public CommunityContract.Presenter setPresenter() {
        return new CommunityPresenter(this);
    }

    @Override
    public void getError(Throwable throwable) {
        // Only a failed load-more rolls the page back. For example, if a request for page 3 fails,
        // currPage returns to 2, and the next pull asks for page 3 again. A failed refresh keeps
        // page 1.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) {
            currPage = currPage - 1;
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh();
        relLoadding.setVisibility(View.GONE);
        llWifi.setVisibility(View.VISIBLE);

    }

    /**
     * 每日淘货资源
     * @param communityBean
     */
    @Override
    public void setCommunityEverydayHot(CommunityBean communityBean) {
        ToolUtils.cancelDialog2();
        relLoadding.setVisibility(View.GONE);

        // A page above 1 means this reply is a load-more. An empty page only shows a "no more
        // data" toast and leaves the list as it was.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (communityBean.getCommunityMarketingList().size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                itemList.addAll(communityBean.getCommunityMarketingList());
            }
        } else {
            refreshLayout.finishRefresh();
            itemList.clear();
            // After a refresh, itemList points to the list returned by the server, so the next
            // append is made to that list.
            itemList = communityBean.getCommunityMarketingList();
            ToolUtils.cancelDialog2();
            // The total count decides whether load-more is possible. For example, a count of 8
            // fits on one page and disables it, while a count of 25 enables it.
            if (communityBean.getCount() <= 10) {
                refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        adapter.Updata(itemList);
        // The empty view depends on the total count, not on the size of the current page.
        if (communityBean.getCount() > 0) {
            rlEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a share event with type "1" for the given id. The share flows call this before they
     * request share content.
     */
    private void reportShare(String shareId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("shareId", shareId + "");
        presenter.reportShare(map);
    }

    /**
     * 爆款社区列表
     * @param communityBean
     */
    @Override
    public void setCommunityMarketingList(CommunityBean communityBean) {
        ToolUtils.cancelDialog2();
    }

    /**
     * 获取用户授权
     * @param bean
     */
    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean bean) {
        // Reads the user profile that was saved under "UserInfoBean". Its authorization URL is
        // needed only when the relation id is zero.
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        rid = bean.getRelation_id();
        // A zero relation id means the account has not authorized yet. The dialog leads to an
        // authorization page, and onActivityResult then repeats this lookup.
        if (ToolUtils.isZero(bean.getRelation_id())) {
            //跳转授权页面
            showAuthDialog(infoBean.getTaoBaoAuthH5ByR_id());
        } else {
            if ("1".equals(clickType)) {
                getShareContent();
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", replyShareId + "");
                presenter.getReplaceContent(map);
            }

        }
    }

    @Override
    public void setShareContent(ProductShareBean shareBean) {
        // The share screen opens only if the reply includes a picture list. Prices come from the
        // stored post, and the product pictures and editable text come from the reply.
        if (shareBean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", new Gson().toJson(shareBean));
            intent.putExtra("couponPrice", this.shareBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", this.shareBean.getShareMoney() + "");
            intent.putExtra("shareStr", shareBean.getEditContent() + "");
            // This callback passes isPdd false. The JD and Pdd callbacks pass true.
            intent.putExtra("isPdd", false);
            startActivity(intent);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setJdShareContent(ProductShareBean shareBean) {
        if (shareBean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", new Gson().toJson(shareBean));
            intent.putExtra("couponPrice", this.shareBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", this.shareBean.getShareMoney() + "");
            intent.putExtra("shareStr", shareBean.getEditContent() + "");
            intent.putExtra("isPdd", true);
            startActivity(intent);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setPddShareContent(ProductShareBean shareBean) {
        if (shareBean.getProductPics() != null) {
            Intent intent = new Intent(getActivity(), ProductShareActivity.class);
            intent.putExtra("productsharebean", new Gson().toJson(shareBean));
            intent.putExtra("couponPrice", this.shareBean.getCouponPrice() + "");
            intent.putExtra("shareMoney", this.shareBean.getShareMoney() + "");
            intent.putExtra("shareStr", shareBean.getEditContent() + "");
            intent.putExtra("isPdd", true);
            startActivity(intent);
        }
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setReplaceContent(ReplaceContentBean bean) {
        // The server has already filled in the placeholder, so the text is copied as it arrives
        // and then saved under "copyTxt" if it is not empty.
        ToolUtils.copy(getContext(), bean.getReplaceContent());
        ToastUtils.showShort("评论复制成功");
        if (ToolUtils.isNotNull(bean.getReplaceContent())) {
            SPUtils.getInstance().put("copyTxt", bean.getReplaceContent());
        }
    }

    /**
     * Uses shareBean, shareId and rid, which were set by the click handler and by
     * setTaoBaoSidAndRidApi. The share is reported before the content request is sent.
     */
    private void getShareContent() {
        reportShare(shareId);
        ToolUtils.showLodaing(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", shareBean.getProductId());
        map.put("discountPrice", shareBean.getDiscountPrice());
        map.put("originalPrice", shareBean.getOriginalPrice());
        map.put("couponPrice", shareBean.getCouponPrice());
        map.put("shareId", shareId + "");
        map.put("relation_id", rid);
        presenter.getShareContent(map);
    }

    /**
     * The same product id is sent as both productId and platformProductId, together with type "1".
     */
    private void getPddShareContent() {
        reportShare(shareId);
        ToolUtils.showLodaing(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", shareBean.getProductId());
        map.put("platformProductId", shareBean.getProductId());
        map.put("type", "1");
        presenter.getPddShareContent(map);
    }

    private void getJDShareContent() {
        reportShare(shareId);
        ToolUtils.showLodaing(getActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", shareBean.getProductId());
        map.put("type", "1");
        presenter.getJdShareContent(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6101 is the request code the authorization page is opened with. After a successful
        // return the relation id is looked up again, and because clickType is still set, the
        // interrupted share or copy goes on.
        if (requestCode == 6101 && resultCode == Activity.RESULT_OK) {
            HashMap<String, String> map = new HashMap<>();
            presenter.findTaoBaoSidAndRidApi(map);
        }

    }

    /**
     * 显示授权提示弹窗
     */
    public void showAuthDialog(String url) {
        // The dialog is built from dialog_tbauth, cannot be dismissed by touching outside it, and
        // has a transparent window background.
        LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_tbauth, null);
        TextView tvAuth = linearLayout.findViewById(R.id.tv_tbauth_auth);
        ImageView dialogClose = linearLayout.findViewById(R.id.iv_close);
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setView(linearLayout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //淘宝登陆
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String userNick) {
                        ToastUtils.showShort("登陆成功");
                        Intent intent = new Intent(getActivity(), TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        // The result comes back through onActivityResult under 6101.
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                    }
                });
            }
        });

        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view created by BaseFragment. This happens before
        // initDate can use them, assuming the base class calls initDate after this method.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. They must not be used after this point.
        unbinder.unbind();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change; loading does not depend on it.
        Log.e("devlog", "setUserVisibleHint: isVisibleToUser--------->" + isVisibleToUser);
    }
}
