/*
 * Shows a paged team member list under a header card with inviter details and monthly counts,
 * switching between two list types. initDate inflates the header, attaches the adapter and, when
 * online, sends the first page request through initMap plus presenter.getMemberInfo. The presenter
 * answers through setMember, setMembertInfo or getError. Those callbacks and the click, refresh
 * and load-more listeners share currPage, type, list, map and refresh. initListener must run after
 * the header views are looked up, because it attaches listeners to them.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.MemberBean;
import com.nordelin.tjhx.bean.callback.MemberInfoBean;
import com.nordelin.tjhx.mvp.contract.MemberContract;
import com.nordelin.tjhx.mvp.presenter.MemberPresenter;
import com.nordelin.tjhx.ui.activity.GaroupDetailActivity;
import com.nordelin.tjhx.ui.adapter.MemberListViewAdapter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberFragment extends BaseFragment<MemberContract.Presenter> implements MemberContract.View, View.OnClickListener {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_member_first)
    TextView tvFirst;
    @BindView(R.id.tv_member_second)
    TextView tvSecond;
    @BindView(R.id.tv_member_member)
    TextView tvMember;
    @BindView(R.id.lv_member)
    ListView lv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backs the adapter; a first-page response in setMember swaps this reference for the
     * response's own list rather than copying into it.
     */
    private List<MemberBean.MemberListBean> list = new ArrayList<>();
    /**
     * Assigned only inside the refresh and load-more listeners, then used by setMember and
     * getError to end the load-more animation.
     */
    private RefreshLayout refresh;
    private MemberListViewAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.rl_searchresult_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * One-based page number; raised before a load-more request and lowered again when that page
     * comes back empty or fails.
     */
    private int currPage = 1;
    private int pageSize = 20;
    private int type = 1;//1直属团队 0 团队会员
    /**
     * One map reused for every member request; initMap overwrites its three keys each time.
     */
    private HashMap<String, String> map = new HashMap<>();
    @BindView(R.id.ll_member_banner)
    LinearLayout llMemberBanner;
    @BindView(R.id.tv_member_standard)
    TextView tvMemberStandard;
    /**
     * Inviter WeChat ID kept from the last info response so the copy button can use it later.
     */
    private String wechatId = "";

    @BindView(R.id.ll_member_top)
    LinearLayout llMemberTop;
    private View headView;//头布局
    /**
     * Header views are looked up by id in initDate rather than bound with annotations, so they
     * exist only after the header is inflated.
     */
    RoundImageView iv_inviteHead;
    TextView tv_inviteName, tv_inviteCode, tv_wechatAccount;
    TextView tv_memberFirst, tv_memberSecondt, tv_memberNumber, tv_standardNum, tv_copy;//增加一个头部布局

    public static MemberFragment newInstance() {
        MemberFragment fragment = new MemberFragment();
        return fragment;
    }


    @Override
    public void setMember(MemberBean bean) {
        // The fixed bar and the header card show the same counts, so both labels are updated
        // together.
        tvMember.setText("直属团队:" + bean.getFirstLevelMember() + "     团队会员:" + bean.getSecondLevleMember());
        tv_memberNumber.setText("直属团队:" + bean.getFirstLevelMember() + "     团队会员:" + bean.getSecondLevleMember());
        // A page above 1 means this answers a load-more; e.g. page 3 arriving empty drops currPage
        // to 2, so the next load-more asks for page 3 again.
        if (currPage > 1) {
            if (bean.getMemberList().size() == 0) {
                currPage--;
                ToastUtils.showShort("没有数据啦");
            } else {
                list.addAll(bean.getMemberList());
            }
            // refresh cannot be null here, since currPage only passes 1 through onLoadMore, which
            // assigns refresh first.
            refresh.finishLoadMore(true);
        } else {
            ToolUtils.cancelDialog2();
            list.clear();
            list = bean.getMemberList();
        }
        // The adapter receives the current list and type plus the two permission flags carried by
        // this response.
        adapter.Upadta(list, type, bean.getIsCopyPhone(), bean.getIsCall());
        // The total count arrives as a string and is parsed here; zero shows the empty view
        // without hiding the list.
        if (Integer.valueOf(bean.getCount()) > 0) {
            rlEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMembertInfo(MemberInfoBean bean) {
        tvMemberStandard.setVisibility(View.VISIBLE);
        tv_standardNum.setVisibility(View.VISIBLE);
        // "1" turns on standard counting, showing both standard and order counts; any other value
        // shows only the order count.
        if ("1".equals(bean.getIsOpenStandard())) {
            tvMemberStandard.setText("本月达标" + bean.getStandardCount() + "人/下单" + bean.getOrderCount() + "人");
            tv_standardNum.setText("本月达标" + bean.getStandardCount() + "人/下单" + bean.getOrderCount() + "人");
        } else {
            tvMemberStandard.setText("本月下单" + bean.getOrderCount() + "人");
            tv_standardNum.setText("本月下单" + bean.getOrderCount() + "人");
        }
        GlideUtils.loadImageViewASBitmap(getActivity(), bean.getInviteHeadFace(), iv_inviteHead, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tv_inviteName.setText(bean.getInviteName());//邀请人姓名
        // Blank inviter name, invite code and WeChat ID each fall back to a "- -" placeholder.
        if (ToolUtils.isNotNull(bean.getInviteName()))
            tv_inviteName.setText(bean.getInviteName());
        else
            tv_inviteName.setText("- -");
        if (ToolUtils.isNotNull(bean.getInviteCode()))
            tv_inviteCode.setText("邀请码:" + bean.getInviteCode());
        else
            tv_inviteCode.setText("邀请码:- -");
        if (ToolUtils.isNotNull(bean.getWechatId()))
            tv_wechatAccount.setText("微信号: " + bean.getWechatId());
        else
            tv_wechatAccount.setText("微信号: - -");
        // Stored even when blank; the copy handler checks it before copying.
        wechatId = bean.getWechatId();
    }

    @Override
    public void initDate() {
        tvTitle.setText("团队");
        // Inflated with no parent so ListView.addHeaderView can own its layout.
        headView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_member_layout, null);
        tv_inviteName = (TextView) headView.findViewById(R.id.tv_member_invitename);
        tv_inviteCode = (TextView) headView.findViewById(R.id.tv_member_invitecode);
        tv_wechatAccount = (TextView) headView.findViewById(R.id.tv_member_wechataccount);
        tv_memberFirst = (TextView) headView.findViewById(R.id.tv_member_head_first);
        tv_memberSecondt = (TextView) headView.findViewById(R.id.tv_member_head_second);
        tv_memberNumber = (TextView) headView.findViewById(R.id.tv_member_member);
        tv_standardNum = (TextView) headView.findViewById(R.id.tv_member_standard);
        iv_inviteHead = (RoundImageView) headView.findViewById(R.id.iv_member_head);
        tv_copy = (TextView) headView.findViewById(R.id.tv_copy);
        // The header takes list position 0, so item positions are one ahead of list indexes.
        lv.addHeaderView(headView);
        adapter = new MemberListViewAdapter(getActivity(), list, type);
        lv.setAdapter(adapter);
        // When offline, no request is sent; the retry panel replaces the list, count bar and
        // banner until tvWifi succeeds.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            ToolUtils.showLodaing(getActivity());
            initMap(type, currPage, pageSize);
            presenter.getMemberInfo();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            tvMember.setVisibility(View.GONE);
            llMemberBanner.setVisibility(View.GONE);
        }
        initListener();
    }

    /**
     * Parameters shadow the fields of the same name; values are stored as strings before the
     * request is sent.
     */
    private void initMap(int type, int currPage, int pageSize) {
        map.put("type", String.valueOf(type));
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.getMember(map);
    }

    @Override
    public MemberContract.Presenter setPresenter() {
        return new MemberPresenter(this);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_memberFirst.setOnClickListener(this);
        tv_memberSecondt.setOnClickListener(this);
        // Load-more fires only once the list fills the screen, so a short first page never
        // triggers page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //刷新
        refreshLayout.setEnableRefresh(false);
        // Resets to page 1 and reloads both list and info; finishRefresh is called right after
        // sending, not when the reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refresh = MemberFragment.this.refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    list.clear();
                    initMap(type, currPage, pageSize);
                    presenter.getMemberInfo();
                    refresh.finishRefresh();
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Kept so setMember or getError can close this load-more once the presenter
                    // answers.
                    refresh = refreshLayout;
                    currPage = currPage + 1;
                    initMap(type, currPage, pageSize);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (type == 1) {//1为直属会员
                    if (i == 0)
                        return;
                    Intent intent = new Intent(getActivity(), GaroupDetailActivity.class);
                    // Position i maps to list index i - 1 because of the header row.
                    intent.putExtra("memberId", list.get(i - 1).getMemberId());
                    startActivity(intent);
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reuses the current type and starts again from the first page.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    list.clear();
                    ToolUtils.showLodaing(getActivity());
                    initMap(type, currPage, pageSize);
                    presenter.getMemberInfo();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    tvMember.setVisibility(View.VISIBLE);
                    llMemberBanner.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            // Header top goes negative as it scrolls away; e.g. scrolled up 150dp gives |top|
            // above 124dp, so the pinned llMemberTop bar appears.
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                if (Math.abs(headView.getTop()) > ConvertUtils.dp2px(124)) {//获取获取listview的头部
                    llMemberTop.setVisibility(View.VISIBLE);
                } else {
                    llMemberTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {
        // A failed load-more rolls currPage back so the next attempt asks for the same page; a
        // first-page failure leaves currPage at 1.
        ToolUtils.cancelDialog2();
        if (currPage > 1) {
            currPage--;
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                getActivity().finish();
                break;
            case R.id.tv_member_first:
            case R.id.tv_member_head_first:
                // The highlight changes only when online. A request is sent only when the type
                // actually changes, so re-tapping the current tab does nothing.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Tab index 0 belongs to type 1 and index 1 to type 0, so the index passed
                    // here is not the type value.
                    changeBackgroundColor(0);
                    if (type != 1) {
                        ToolUtils.showLodaing(getActivity());
                        // Old rows are cleared and the adapter notified before the request, so the
                        // previous type's members are not shown meanwhile.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        type = 1;
                        currPage = 1;
                        initMap(type, currPage, pageSize);
                    }
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_member_second:
            case R.id.tv_member_head_second:
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    changeBackgroundColor(1);
                    if (type != 0) {
                        ToolUtils.showLodaing(getActivity());
                        list.clear();
                        adapter.notifyDataSetChanged();
                        type = 0;
                        currPage = 1;
                        initMap(type, currPage, pageSize);
                    }
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    tvMember.setVisibility(View.GONE);
                    llMemberBanner.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_copy:
                if (ToolUtils.isNotNull(wechatId)) {
                    ToolUtils.copy(getContext(), wechatId);
                    ToastUtils.showShort("邀请人微信号复制成功");
                    // Besides the clipboard, the copied ID is also saved in shared preferences
                    // under "copyTxt".
                    SPUtils.getInstance().put("copyTxt", wechatId);
                } else {
                    ToastUtils.showShort("邀请人尚未设置微信号");
                }
                break;
        }
    }

    /**
     * Index i picks the highlighted tab in both the fixed bar and the header pair; the other tab
     * in each pair turns gray.
     */
    private void changeBackgroundColor(int i) {
        TextView tvList[] = {tvFirst, tvSecond};
        TextView headList[] = {tv_memberFirst, tv_memberSecondt};
        for (int j = 0; j < tvList.length; j++) {
            if (j == i) {
                tvList[j].setTextColor(getResources().getColor(R.color.selecttimecolor));
                headList[j].setTextColor(getResources().getColor(R.color.selecttimecolor));
            } else {
                tvList[j].setTextColor(getResources().getColor(R.color.gray6));
                headList[j].setTextColor(getResources().getColor(R.color.gray6));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the annotated fields; the header views found by id are left as they are.
        unbinder.unbind();
    }
}
