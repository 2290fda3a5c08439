/*
 * Runs the signed-in user's profile screen: a header with name, counts, avatar and cover, a
 * five-page ViewPager, a side drawer of settings, and links to promotion channels. Two presenters
 * feed it: MineNordelinContract.Presenter from the base class, and a MinePresenter built in
 * initDate for the base-info call. On startup, checkLoginState picks one of three paths: full base
 * info then overview, overview alone, or the login screen. After that, each overview result
 * requests promotion channels and the profile, and the profile result starts IM login. Activity
 * results, keyed by request codes 1001, 3000 and 7, and EventBus events trigger refreshes, cover
 * uploads and page switches.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.WeixinStoreBean;
import com.nordelin.tjhx.cache.GlideCacheUtil;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.event.LoginRefreshEvent;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.event.NewProjectEvent;
import com.nordelin.tjhx.mvp.contract.MineNordelinContract;
import com.nordelin.tjhx.mvp.contract.MineContract;
import com.nordelin.tjhx.mvp.model.entity.OnlineShopBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.MineNordelinPresenter;
import com.nordelin.tjhx.mvp.presenter.MinePresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.activity.AboutNordelinActivity;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.BusinessCooperationActivity;
import com.nordelin.tjhx.ui.activity.ContactUsActivity;
import com.nordelin.tjhx.ui.activity.CooperationActivity;
import com.nordelin.tjhx.ui.activity.GetPhotoActivity;
import com.nordelin.tjhx.ui.activity.InvitationFriendActivity;
import com.nordelin.tjhx.ui.activity.MyFansActivity;
import com.nordelin.tjhx.ui.activity.MyFollowsActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.RecommendedSpaceCoverActivity;
import com.nordelin.tjhx.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.SpaceResourceActivity;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.utils.AppMarketUtils;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 「我的」界面
 */
public class MineNordelinFragment extends BaseFragment<MineNordelinContract.Presenter> implements MineNordelinContract.View, MineContract.View{
    /**
     * Header app bar; its collapse offset drives the selected state of the title and the two
     * toolbar buttons in initDate.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.btn_menu)
    ImageView btnMenu;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    /**
     * Drawer that holds rlNavigationLeft; the menu button toggles it, and most drawer entries
     * close it after acting.
     */
    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.rl_navigation_left)
    NavigationView rlNavigationLeft;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_mine_fragment)
    ViewPager viewPager;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_follow_title)
    TextView tvFollowTitle;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_fans_title)
    TextView tvFansTitle;
    @BindView(R.id.tv_won_praise)
    TextView tvWonPraise;
    /**
     * Pull-to-refresh header, tinted black in initRefreshLayout.
     */
    @BindView(R.id.classicheader)
    ClassicsHeader classicheader;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    /**
     * Workspace cover image; tapping it opens the background picker, whose results return under
     * request code 7.
     */
    @BindView(R.id.iv_workspace_cover)
    ImageView ivWorkspaceCover;
    /**
     * Promotion-channel section and its divider, both shown once an "online_shop" channel arrives
     * in getPromotionChannelsRet.
     */
    @BindView(R.id.ll_promotion_channels)
    LinearLayout llPromotionChannels;
    @BindView(R.id.iv_online_store)
    ImageView ivOnlineStore;
    @BindView(R.id.ll_online_store)
    LinearLayout llOnlineStore;
    /**
     * Order-assistant row; it is shown and given a mini-program click only when a "wx_store"
     * channel carries a non-empty origin id.
     */
    @BindView(R.id.ll_order_assistant)
    LinearLayout llOrderAssistant;
    @BindView(R.id.iv_order_assistant)
    ImageView ivOrderAssistant;
    @BindView(R.id.boundary_promotion_channels)
    View boundaryPromotionChannels;

    /**
     * Child pages for the ViewPager. initFragment clears the list before refilling it, so a
     * repeated call does not duplicate pages.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, passed to HomeVpAdapter alongside fragmentList; they are paired with the pages
     * by index, so both arrays must stay the same length.
     */
    private String[] mTitles = {"途景秀", "推荐", "作品", "附近", "本地"};
    /**
     * Preference store for the saved UserInfoBean. It is created only in setUserBaseInfo, so it is
     * null unless that callback has run for this instance.
     */
    private SPUtil spUtil;
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Latest overview from setMineOverview. It stays null until the first overview arrives, and
     * share, profile and workspace-manage clicks check it before using it.
     */
    private PersonalOverviewBean mPersonalOverviewBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minealpcer;
    }

    /**
     * Runs setup in a fixed order: presenters first, then the header listener, refresh layout and
     * pages, then the login check that may issue network calls. EventBus registration comes last,
     * so a pending sticky LoginRefreshEvent is delivered only after the views and presenters
     * exist.
     */
    @Override
    public void initDate() {
        // A second presenter serves the MineContract.View callbacks, such as setUserBaseInfo. The
        // base-class presenter serves MineNordelinContract.
        mMinePresenter = new MinePresenter(this);
        // Hands the fragment's context to the second presenter before any of its requests run.
        mMinePresenter.getContext(getContext());

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is zero when the bar is fully expanded and goes negative as it
                // collapses. For example, at density 3, 129dp is 387px, so an offset of -400 gives
                // 400 > 387 and switches the three views to their selected look.
                if (-offset > ToolUtils.dp2px(getContext(), 129f)) {
                    tvUsername.setSelected(true);
                    btnMenu.setSelected(true);
                    btnShare.setSelected(true);
                } else {
                    tvUsername.setSelected(false);
                    btnMenu.setSelected(false);
                    btnShare.setSelected(false);
                }
            }
        });

        // Pages and the refresh layout must exist before checkLoginState, because its callbacks
        // update these views.
        initRefreshLayout();
        initFragment();
        checkLoginState();

        EventBus.getDefault().register(this);
    }

    @Override
    public MineNordelinContract.Presenter setPresenter() {
        return new MineNordelinPresenter(this);
    }

    /**
     * Any presenter error ends a running pull-to-refresh with the failure flag, so the spinner
     * does not hang.
     */
    @Override
    public void getError(Throwable throwable) {
        refreshLayout.finishRefresh(false);
    }

    /**
     * 添加作品、草稿、本地、推荐、附近等fragment
     */
    private void initFragment() {
        // The drawer width is set here from the screen width. For example, 1080px * 2 / 3 gives
        // 720px, with integer division.
        ViewGroup.LayoutParams layoutParams = rlNavigationLeft.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;//定义DrawerLayout的宽度为整个屏幕的2/3
        rlNavigationLeft.setLayoutParams(layoutParams);

        fragmentList.clear();
        fragmentList.add(0, new TujingxiuFragment());
        fragmentList.add(1, new MineFootmarksFragment().setMine(true));
        fragmentList.add(2, new MineWorksFragment());
        fragmentList.add(3, new PersonalNearbyProjectsFragment().setMine(true));
        fragmentList.add(4, new MineDraftsFragment());

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mHomeVpAdapter = new HomeVpAdapter(getChildFragmentManager(),
                fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();

        // The tab strip is styled first and bound to the pager afterwards, after the adapter is
        // set, so tabs are built from the adapter's titles.
        sliderTabTop.setViewPager(viewPager);
        // Opens on page index 2, the third entry in fragmentList.
        viewPager.setCurrentItem(2);
    }

    private void initPagerSlidingTab() {
        // Selected and unselected tabs share one size, 15sp, and differ only in color.
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15f));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15f));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }


    private void initRefreshLayout() {
        classicheader.setAccentColor(ToolUtils.convertColor("000000"));
        refreshLayout.setEnableRefresh(true);//启用下拉刷新
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载更多时滚动
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容未填充满视图时，不可以加载更多
        // Marks the list as having no more data, so only pull-down refresh is active here.
        refreshLayout.setNoMoreData(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the refresh is finished as failed and a timeout message is shown,
                // so the header does not stay in its loading state.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    presenter.getMineOverview();
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    /**
     * 刷新最新数据
     */
    public void refreshData() {
        // Used for refreshes not started by a pull, such as login success, profile edits, avatar
        // upload and LoginRefreshEvent. For that reason it does not call finishRefresh.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getMineOverview();
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }


    private void checkLoginState() {
        // Three outcomes. Signed in with a known uid and an IM user: fetch the overview directly.
        // Signed in but lacking either: fetch base info first, and setUserBaseInfo then chains to
        // the overview. Signed out: open login with request code 1001.
        if (SealsApplication.getLoginStatus()) {
            //已经登录，显示用户头像和昵称
            if (ToolUtils.isOpenNetwork(getActivity())) {
                // A uid of 0 or a null IM profile means local session data is incomplete, so the
                // longer base-info path is taken.
                boolean isNeedRefresh = NordelinLoginManager.getInstance().getPersonalInfo().getUid() != 0 && JMessageClient.getMyInfo() != null;
                if (isNeedRefresh) {
                    presenter.getMineOverview();
                } else {
                    mMinePresenter.getUserBaseInfo();//获取用户基本信息以及是否申请注册，从而改变该界面展示的样式
                }
            } else {
                showMsg("网络连接超时");
            }
        } else {
            //跳转登录
            startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
        }
    }

    /**
     * One handler serves every bound view in the header and the drawer; it dispatches on the view
     * id.
     */
    @OnClick({R.id.btn_menu, R.id.btn_share, R.id.tv_follow_title, R.id.tv_follow, R.id.tv_fans_title, R.id.tv_fans,
            R.id.tv_share_app, R.id.tv_encourage, R.id.tv_about, R.id.tv_clear_cache, R.id.tv_business_cooperation,
            R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.iv_avatar,
            R.id.btn_about_workspace_mgt, R.id.tv_profile, R.id.iv_workspace_cover, R.id.tv_my_orders,
            R.id.tv_contact_service, R.id.tv_workspace_manage, R.id.tv_logoff, R.id.tv_merchant_assistant, R.id.tv_join_in})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick reports true, before any branch runs.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.iv_avatar://头像
                // getMenus holds integer permission codes. The avatar dialog opens only when the
                // AVATAR code is present; otherwise the tap does nothing.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.AVATAR))
                    showAvatarMenuDialog();
                break;
            case R.id.btn_menu:
                //  抽屉导航打开该Activity默认导航栏位置（左或者右）展开抽屉导航，打开抽屉栏
                if (dlMain.isDrawerOpen(rlNavigationLeft)) {
                    dlMain.closeDrawer(rlNavigationLeft);
                } else {
                    dlMain.openDrawer(rlNavigationLeft);
                }
                break;
            case R.id.btn_share:
                // Sharing needs the overview's uid, name, avatar and profile, so with no overview
                // yet the click is ignored.
                if (mPersonalOverviewBean == null) return;
                String cover = mPersonalOverviewBean.getAvatarUrl();

                // The share link carries the overview uid. An invite-code parameter is appended
                // only when the user holds the invited-code sharing permission.
                String uRL = String.format(Locale.CHINA, "https://www.vendor.example/mobile_space?uid=%s", mPersonalOverviewBean.getUid());
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_MY_SPACE))
                    uRL += String.format(Locale.CHINA, "&code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                // Each share callback ends the loading dialog opened in onStart. Errors also show
                // the throwable's message when one is given.
                ShareDialog dialog = ShareDialog.of(getActivity())
                        .shareInfo(uRL, cover, mPersonalOverviewBean.getName(), mPersonalOverviewBean.getProfile())
                        .qrCodeInfo(mPersonalOverviewBean.getAvatarUrl(), mPersonalOverviewBean.getName(), "")
                        .showRecordButton(false).enableMicroOfficialWebsite()
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(getActivity());
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                if (throwable != null)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                            }
                        });
                // The business-card and poster options are added only for users who hold the
                // matching permission codes, and both are enabled before show.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_SHARE.BUSINESS_CARD)) {//有个人名片权限
                    dialog.enableBusinessCard();
                }
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_SHARE.POSTER)) {//有生成海报权限
                    dialog.enableGeneratePoster(mPersonalOverviewBean.getUid(), "space");
                }
                dialog.show();
                break;
            case R.id.tv_follow:
            case R.id.tv_follow_title:
                startActivity(new Intent(getContext(), MyFollowsActivity.class));
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_title:
                startActivity(new Intent(getContext(), MyFansActivity.class));
                break;
            // This entry checks the SealsApplication.isLogin flag. When it is false, login opens
            // with request code 1001, so success returns through onActivityResult and refreshes.
            case R.id.tv_share_app://分享app
                dlMain.closeDrawer(rlNavigationLeft);
                if (SealsApplication.isLogin)
                    startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                else
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                break;
            case R.id.tv_encourage:
                AppMarketUtils.goToMarket(getContext(), SealsApplication.getInstance().getApplicationContext().getPackageName());
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_about:
                startActivity(new Intent(getContext(), AboutNordelinActivity.class));
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            // The drawer is closed right after the confirmation dialog opens. Clearing happens
            // only when the user confirms.
            case R.id.tv_clear_cache:
                showClearCacheDialog();
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_business_cooperation:
                startActivity(new Intent(getContext(), BusinessCooperationActivity.class));
                dlMain.closeDrawer(rlNavigationLeft);
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(requireContext(), AgreeServiceActivity.class).putExtra("url", "https://cdn.vendor.example/privacy/privacy.html"));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(requireContext(), AgreeServiceActivity.class).putExtra("url", "https://api.vendor.example/h5/serviceAgreement.do"));
                break;
            // Needs both a loaded overview and the INTRODUCE permission. It uses request code
            // 3000, and a SPACE_IMAGE_MGT_RESULT_CODE result triggers refreshData.
            case R.id.tv_profile:
                if (mPersonalOverviewBean != null && (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.INTRODUCE)))
                    startActivityForResult(new Intent(getContext(), SpaceImageMgtActivity.class), 3000);
                break;
            case R.id.iv_workspace_cover:
                // Item positions follow the label order at the end of the call. Positions 0 to 2
                // return under request code 7 and are handled in onActivityResult. Position 3
                // opens resource management without a result.
                NordelinDialogs.showItemBottomSheet(getContext(), "修改背景",
                        null, new NordelinDialogs.ItemClickCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onItemClick(int position) {
                                switch (position) {
                                    case 0:
                                        GetPhotoActivity.startForResult(MineNordelinFragment.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_DEFAULT, 7);
                                        break;
                                    case 1:
                                        GetPhotoActivity.startForResult(MineNordelinFragment.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_DEFAULT, 7);
                                        break;
                                    case 2:
                                        startActivityForResult(new Intent(getContext(), RecommendedSpaceCoverActivity.class), 7);
                                        break;
                                    case 3:
                                        SpaceResourceActivity.gotoMine(requireContext());
                                        break;
                                }
                            }
                        }, "拍一张", "从相册中选择", "系统推荐背景", "管理我的空间资源");
                break;
            case R.id.tv_my_orders:
                ToolUtils.gotoMiniprogram(getContext(), "YOUR_MINIPROGRAM_ORIGIN_ID", "pages/menus/mine.html");
                break;
            // The invite code comes from the overview, so the screen refuses to open without it.
            // It returns under code 3000, where result 3009 leads to afterLogout.
            case R.id.tv_workspace_manage://管理空间
                if (mPersonalOverviewBean == null) {
                    showMsg("未获取基本信息，请先刷新");
                    return;
                }
                startActivityForResult(new Intent(getContext(), SpaceManagementActivity.class)
                        .putExtra("invitedCode", mPersonalOverviewBean.getInviteCode()), 3000);
                break;
            case R.id.tv_logoff:
                ShowLoginOffDialog();
                break;
            case R.id.tv_contact_service:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.tv_merchant_assistant://商家助手
                startActivity(new Intent(getContext(), WxMerchantMgtActivity.class));
                break;
            case R.id.tv_join_in:
                startActivity(new Intent(getContext(), CooperationActivity.class));
                break;
        }
    }

    /**
     * The account-removal dialog is built once and reused. It is set back to null after a
     * successful removal and in onDestroy, so the next call rebuilds it.
     */
    private Dialog dialog_loginOff;
    /**
     * Agreement checkbox in the removal dialog; kept as a field so each show can reset it.
     */
    TextView tv_check;

    /**
     * On every show, the agreement flag and checkbox image are reset to unchecked, so a choice
     * from an earlier opening does not carry over.
     */
    private void ShowLoginOffDialog() {
        if (dialog_loginOff == null) {
            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_loginoff, null);
            TextView textView_look = (TextView) linearLayout.findViewById(R.id.tv_btn_look);
            TextView textView_cancel = (TextView) linearLayout.findViewById(R.id.tv_btn_cancel);
            tv_check = (TextView) linearLayout.findViewById(R.id.tv_check_dialog);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(linearLayout);
            builder.setCancelable(false);

            // The tv_btn_look view just closes the dialog.
            textView_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog_loginOff.cancel();
                }
            });

            // The tv_btn_cancel view sends the removal request, but only after the agreement box
            // is ticked; otherwise it shows a reminder toast. The result arrives in
            // nordelinLogoffRet.
            textView_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAggremmentSelect) {
                        ToolUtils.showLodaing(getActivity());
                        presenter.nordelinLogoff();
                    } else {
                        ToastUtils.showShort("请确认已知晓账号注销后数据清空且无法恢复。");
                    }
                }
            });

            // Each tap flips the flag and swaps the checkbox image to match.
            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isAggremmentSelect = !isAggremmentSelect;
                    if (isAggremmentSelect) {
                        tv_check.setBackgroundResource(R.mipmap.message_choose);
                    } else {
                        tv_check.setBackgroundResource(R.mipmap.message_unchoose);
                    }
                }
            });

            dialog_loginOff = builder.create();
            // A transparent window background lets the inflated layout's own shape show.
            dialog_loginOff.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // tv_check is set only while the dialog is built, so this guard covers a call before any
        // build has happened.
        if (tv_check != null) {
            isAggremmentSelect = false;
            tv_check.setBackgroundResource(R.mipmap.message_unchoose);
        }
        dialog_loginOff.show();
    }

    /**
     * 是否同意协议
     */
    boolean isAggremmentSelect = false;

    /**
     * A new dialog is built on each call and pinned to the bottom at full width. The confirm label
     * shows the current image-cache size reported by GlideCacheUtil.
     */
    private void showClearCacheDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_clear, null);
        TextView tv_set_clear_sure_dialog = view.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView tv_set_clear_dis_dialog = view.findViewById(R.id.tv_set_clear_dis_dialog);

        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);//底部显示
        win.setWindowAnimations(R.style.dialogStyle);
        // Zero decor padding, together with MATCH_PARENT width, lets the sheet reach both screen
        // edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        dialog.setContentView(view);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        tv_set_clear_sure_dialog.setText(String.format(Locale.CHINA, "确定清除(%s)", GlideCacheUtil.getInstance().getCacheSize(SealsApplication.getInstance().getApplicationContext())));
        tv_set_clear_sure_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCache();
                dialog.cancel();
            }
        });
        tv_set_clear_dis_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * The memory cache is cleared on the calling thread, while the disk cache is cleared on a new
     * background thread. The success toast is posted back to the UI thread once the disk clear
     * finishes.
     */
    private void clearCache() {
        GlideCacheUtil.getInstance().clearImageMemoryCache(SealsApplication.getInstance().getApplicationContext());
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GlideCacheUtil.getInstance().clearImageAllDiskCache(SealsApplication.getInstance().getApplicationContext());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMsg("缓存清除成功");
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with each overview. It starts the promotion-channel request, ends any pull-refresh as
     * successful, tells other screens through MineRefreshEvent, and caches the bean for click
     * handlers. It fills the header and finally requests the profile, whose callback continues to
     * IM login.
     */
    @Override
    public void setMineOverview(PersonalOverviewBean personalOverviewBean) {
        //获取主页信息成功，获取推广渠道
        presenter.getPromotionChannels();

        refreshLayout.finishRefresh(true);
        EventBus.getDefault().post(new MineRefreshEvent());
        mPersonalOverviewBean = personalOverviewBean;

        // A null name or profile is shown as an empty string rather than the text "null".
        tvUsername.setText(personalOverviewBean.getName() == null ? "" : personalOverviewBean.getName());
        tvFollow.setText(String.valueOf(personalOverviewBean.getFollowNum()));
        tvFans.setText(String.valueOf(personalOverviewBean.getFansNum()));
        tvWonPraise.setText(String.valueOf(personalOverviewBean.getLikeNum()));
        tvProfile.setText(personalOverviewBean.getProfile() != null ? personalOverviewBean.getProfile() : "");
        // Query parameters ask the image service for a copy 240px wide at quality 80. The user
        // icon is used as both the placeholder and the error image. A null avatar URL leaves the
        // current image as it is.
        if (personalOverviewBean.getAvatarUrl() != null)
            GlideUtils.loadImageViewASBitmapNoCache(getContext(), personalOverviewBean.getAvatarUrl() + "?x-oss-process=image/resize,w_240/quality,q_80", ivAvatar,
                    R.mipmap.icon_user, R.mipmap.icon_user);
        // When the city is empty the view is hidden. A later non-empty city shows it again.
        if (TextUtils.isEmpty(personalOverviewBean.getCity())) tvCity.setVisibility(View.GONE);
        else {
            tvCity.setVisibility(View.VISIBLE);
            tvCity.setText(personalOverviewBean.getCity());
        }
        // Identities are joined with commas and no spaces; for example ["a","b"] shows "a,b". A
        // null or empty list hides the view.
        if (personalOverviewBean.getAuthIdentities() != null && personalOverviewBean.getAuthIdentities().size() != 0) {
            tvVerified.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (String s : personalOverviewBean.getAuthIdentities()) {
                if (builder.length() > 0)
                    builder.append(",");
                builder.append(s);
            }
            tvVerified.setText(builder.toString());
        } else
            tvVerified.setVisibility(View.GONE);

        // A null cover URL leaves whatever image is already shown.
        if (personalOverviewBean.getWorkspaceCoverUrl() != null)
            GlideUtils.loadImageView(getContext(), personalOverviewBean.getWorkspaceCoverUrl(), ivWorkspaceCover);


        presenter.getProfile();
    }

    /**
     * Saves the profile to NordelinLoginManager, then reads menus back from it. When menus is null
     * or empty, the follow and fan views keep their current visibility. IM login starts in every
     * case.
     */
    @Override
    public void setProfile(ProfileBean profileBean) {
        NordelinLoginManager.getInstance().savePersonalInfo(profileBean);
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus != null && menus.size() > 0) {
            // Follow count and label are shown or hidden together, based on the MY_FOLLOWS
            // permission; fans below work the same way with MY_FANS.
            if (menus.contains(UIPermissions.SPACE_MGT.MY_FOLLOWS)) {
                tvFollow.setVisibility(View.VISIBLE);
                tvFollowTitle.setVisibility(View.VISIBLE);
            } else {
                tvFollow.setVisibility(View.GONE);
                tvFollowTitle.setVisibility(View.GONE);
            }

            if (menus.contains(UIPermissions.SPACE_MGT.MY_FANS)) {
                tvFans.setVisibility(View.VISIBLE);
                tvFansTitle.setVisibility(View.VISIBLE);
            } else {
                tvFans.setVisibility(View.GONE);
                tvFansTitle.setVisibility(View.GONE);
            }
        }

        //登录IM
        presenter.timLogin();
    }

    /**
     * Handles each channel in turn. An empty list changes nothing, and channels with empty JSON
     * extras are skipped. Extras are parsed with Gson into a type chosen by the channel name.
     * Listeners set here replace earlier ones, so a repeated call leaves the click bound to the
     * last matching channel.
     */
    @Override
    public void getPromotionChannelsRet(List<PromotionChannelBean> channels) {
        if (channels.size() > 0) {
            Gson gson = new Gson();

            for (PromotionChannelBean channel : channels) {
                if (TextUtils.isEmpty(channel.getJsonExtras()))
                    continue;

                switch (channel.getChannel()) {
                    // Only a parsed bean with a non-empty origin id shows the row. The click opens
                    // that mini-program at the bean's path.
                    case "wx_store"://微信小程序商店
                        WeixinStoreBean bean1 = gson.fromJson(channel.getJsonExtras(), WeixinStoreBean.class);
                        if (bean1 != null && !TextUtils.isEmpty(bean1.getOriginId())) {
                            llOrderAssistant.setOnClickListener(view -> ToolUtils.gotoMiniprogram(getContext(), bean1.getOriginId(), bean1.getPath()));
                            llOrderAssistant.setVisibility(View.VISIBLE);
                        }
                        break;
                    
                    // The section and divider are made visible before the link is checked. An
                    // empty link breaks out of the channel switch, so the store row keeps its
                    // earlier visibility.
                    case "online_shop"://在线商店
                        llPromotionChannels.setVisibility(View.VISIBLE);
                        boundaryPromotionChannels.setVisibility(View.VISIBLE);
                        OnlineShopBean bean = gson.fromJson(channel.getJsonExtras(), OnlineShopBean.class);
                        if (TextUtils.isEmpty(bean.getLink())) 
                            break;
                        
                        // Types "jd" and "pdd" set an icon and a click action. Any other type sets
                        // neither, but still makes the store row visible.
                        switch (bean.getType()) {
                            case "jd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_jingdong);
                                llOnlineStore.setOnClickListener(view -> {
                                    // Opens the link through ToolUtils when the app with the
                                    // listed package is installed; otherwise it loads the link in
                                    // TaobaoH5Activity.
                                    if (ToolUtils.isAppInstalled(getActivity(), "com.jingdong.app.mall")) {
                                        ToolUtils.openJDHomeWeb(bean.getLink());
                                    } else {
                                        Intent intent = new Intent(getContext(), TaobaoH5Activity.class);
                                        intent.putExtra("url", bean.getLink());
                                        intent.putExtra("title", "");
                                        startActivity(intent);
                                    }
                                });
                                break;

                            case "pdd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_pdd);
                                llOnlineStore.setOnClickListener(view -> {
                                    // The app deep link is used only when the client is available
                                    // and the link contains the landing path. The link is cut at
                                    // that path and prefixed with the app scheme; for example, a
                                    // link ending in "/duo_coupon_landing.html?a=1" becomes the
                                    // prefix followed by that same tail. Otherwise it opens
                                    // PingduoduoH5Activity.
                                    if (ToolUtils.isPDDClientAvailable(getContext())
                                            && bean.getLink().contains("/duo_coupon_landing.html?")) {
                                        String uriStr = "pinduoduo://com.xunmeng.pinduoduo" +
                                                bean.getLink().substring(bean.getLink().indexOf("/duo_coupon_landing.html?"));
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getContext(), PingduoduoH5Activity.class);
                                        intent.putExtra("url", bean.getLink());
                                        intent.putExtra("title", "");
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                        llOnlineStore.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Runs after the server confirms account removal. It logs out of the Baichuan session, clears
     * static tokens, the login manager, the level and the alias. It also clears saved prefs if
     * spUtil exists, logs out of IM, and removes the WEIXIN authorization. Last, it drops the
     * dialog so it will be rebuilt and hands control to MainActivity.afterLogout.
     */
    @Override
    public void nordelinLogoffRet() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i, String s, String s1) {
                ToastUtils.showShort("账号注销成功 ");
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
        SealsApplication.isLogin = false;
        SealsApplication.TOKEN = "";
        SealsApplication.NORDELIN_TOKEN = "";
        NordelinLoginManager.getInstance().clear();
        SealsApplication.level = 0;
        SealsApplication.deleteAlias();
        // spUtil is null unless setUserBaseInfo ran for this fragment instance; in that case the
        // saved user object is not cleared here.
        if (spUtil != null)
            spUtil.clear();//清除用户信息（展示上）
        JMessageClient.logout();// IM退出登录
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
        if (dialog_loginOff != null) {
            dialog_loginOff.dismiss();
            dialog_loginOff = null;
        }
        ((MainActivity) getActivity()).afterLogout();
    }

    /**
     * Keeps the cached overview in step with the new cover URL, so later reads see it, then shows
     * the image if the URL is not null.
     */
    @Override
    public void editWorkspaceCoverRet(String src) {
        if (mPersonalOverviewBean != null)
            mPersonalOverviewBean.setWorkspaceCoverUrl(src);
        if (src != null)
            GlideUtils.loadImageView(getContext(), src, ivWorkspaceCover);
        showMsg("上传封面成功");
    }

    /**
     * Each check is independent. Request code 3000 is shared by space image management, space
     * management and the avatar crop, and is told apart by result code. Code 1001 is login, and 7
     * is the workspace cover.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3009 from request 3000 ends in MainActivity.afterLogout.
        if (requestCode == 3000 && resultCode == 3009) {
            ((MainActivity) getActivity()).afterLogout();
        }
        if (requestCode == 1001 && resultCode == 1002) {//登录成功
            refreshData();
        }
        if (requestCode == 3000 && resultCode == SpaceImageMgtActivity.SPACE_IMAGE_MGT_RESULT_CODE) {
            refreshData();
        }

        // The cropped avatar path comes in the "cropPath" extra; an empty or missing path skips
        // the upload.
        if (requestCode == 3000 && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {//头像裁剪完成，上传头像
            if (data != null) {
                String avatarLocalPath = data.getStringExtra("cropPath");
                if (!TextUtils.isEmpty(avatarLocalPath))
                    uploadAvatar(avatarLocalPath);
            }
        }

        if (requestCode == 7) {
            if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
                if (data != null) {
                    String workspaceCoverPic = data.getStringExtra("cropPath");
                    if (!TextUtils.isEmpty(workspaceCoverPic)) {
                        ToolUtils.showLodaing(getContext());
                        // The loading dialog is shown before the existence check, so the
                        // missing-file branch must cancel it again.
                        File file = new File(workspaceCoverPic);
                        if (file.exists())
                            presenter.uploadWorkspaceCover(file);
                        else {
                            ToolUtils.cancelDialog2();
                            showMsg("上传文件不存在");
                        }
                    }
                }
            } else if (resultCode == RecommendedSpaceCoverActivity.RECOMMENDED_SPACE_COVER_RESULT_CODE) {//选择空间推荐封面
                if (data != null) {
                    // -1 is the default when no id was returned; only a real id starts the
                    // presenter's cover selection.
                    long id = data.getLongExtra("id", -1L);
                    if (id != -1L) {
                        ToolUtils.showLodaing(getContext());
                        presenter.selectWorkspaceCover(id);
                    }
                }
            }
        }
    }

    /**
     * Presenter for the MineContract.View callbacks, created in initDate.
     */
    private MinePresenter mMinePresenter;

    @Override
    public void startProgressDialog(String text) {

    }

    @Override
    public void setIsAppyCash(IsAppyCashBean isAppyCashBean) {

    }

    /**
     * Saves the account-apply state, the level and the invite code into SealsApplication, and
     * writes the bean to the "Login" preferences. It posts HomeProjectRefreshEvent and then
     * fetches the overview. A failure while saving is only printed, and the steps after it still
     * run.
     */
    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        SealsApplication.applyAccount = bean.getApplyAccount();
        try {
            if (spUtil == null) {
                spUtil = new SPUtil(getActivity(), "Login");
            }
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SealsApplication.level = bean.getLevel();
        EventBus.getDefault().post(new HomeProjectRefreshEvent());//激活首页项目刷新最新信息
        // Uses the custom invite code when ToolUtils.isNotNull accepts it, and the default invite
        // code otherwise.
        SealsApplication.inviCode = ToolUtils.isNotNull(bean.getCustomizeInviteCode()) ? bean.getCustomizeInviteCode() : bean.getInviteCode();
        presenter.getMineOverview();
    }


    /**
     * 更改头像
     */
    private void showAvatarMenuDialog() {
        // Position 0 chooses from the album and position 1 takes a photo, matching the label
        // order. Both use avatar cropping and return under request code 3000.
        NordelinDialogs.showItemBottomSheet(getContext(), "上传头像",
                null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(MineNordelinFragment.this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_AVATAR, 3000);
                                break;
                            case 1:
                                GetPhotoActivity.startForResult(MineNordelinFragment.this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_AVATAR, 3000);
                                break;
                        }
                    }
                }, "从相册选择", "拍照");
    }

    /**
     * Created lazily inside runOnUiThread, so it is bound to the main thread's looper. onDestroy
     * removes its pending callbacks.
     */
    private Handler mHandler;
    /**
     * 上传到阿里云
     */
    private void uploadAvatar(String avatarLocalPath) {
        // The upload key is built from the current uid, so each user's avatar goes to a fixed
        // per-user path.
        final String key = String.format(Locale.CHINA, "https://storage.vendor.example/panoramaClient/%d/avatar.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        OssService.getInstance().asyncPutImageByFile(key, avatarLocalPath, new OSSUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
            }

            @Override
            public void onStart() {
                Log.e("MineNordelinFragment", "开始上传头像");
                ToolUtils.showLodaing(getContext());
            }

            // A successful upload waits 500ms and then calls refreshData, so the header reloads
            // the new avatar. The delay is posted through mHandler, so onDestroy can cancel it.
            @Override
            public void onSuccess() {
                Log.e("MineNordelinFragment", "头像上传完成");
                ToolUtils.cancelDialog2();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshData();
                            }
                        }, 500);
                    }
                });
            }

            // Logs the message and shows it to the user after cancelling the loading dialog.
            @Override
            public void onFailure(String errMsg) {
                Log.e("MineNordelinFragment", errMsg);
                ToolUtils.cancelDialog2();
                showMsg("头像上传失败:" + errMsg);
            }
        });
    }

    /**
     * Sticky, so an event posted before registration is delivered once initDate registers, and it
     * causes an immediate refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceive(LoginRefreshEvent event) {
        refreshData();
    }

    /**
     * Switches to page index 1 when the event reports a cover work, otherwise to index 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NewProjectEvent event) {
        viewPager.setCurrentItem(event.isCoverWork() ? 1 : 3);
    }


    /**
     * Pending delayed refreshes, the EventBus registration and the removal dialog are released
     * before the superclass call.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        EventBus.getDefault().unregister(this);

        if (dialog_loginOff != null) {
            dialog_loginOff.dismiss();
            dialog_loginOff = null;
        }
        super.onDestroy();
    }

    @Override
    public void hidingProgressDialog() {
    }
}
