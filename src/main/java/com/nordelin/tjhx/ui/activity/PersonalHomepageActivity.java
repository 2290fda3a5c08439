/*
 * Shows another user's profile page for the uid passed in the launching intent. initFragment reads
 * the uid, builds four tabbed child fragments for that uid and asks the presenter for the profile
 * overview. The presenter answers through the View callbacks: setPersonalOverview fills the
 * header, stores the bean and requests promotion channels, and getUserPromotionChannelsRet fills
 * the shop rows. mPersonalOverviewBean stays null until the first overview arrives, so every click
 * path that reads it checks it first. Follow changes are reported back through the activity
 * result, and a sticky login event triggers a full reload.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PersonalOverviewBean;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.PromotionChannelBean;
import com.nordelin.tjhx.bean.callback.WeixinStoreBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.dialog.ShareDialog;
import com.nordelin.tjhx.event.LoginRefreshEvent;
import com.nordelin.tjhx.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjhx.mvp.model.entity.OnlineShopBean;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.PersonalHomepagePresenter;
import com.nordelin.tjhx.ui.adapter.HomeVpAdapter;
import com.nordelin.tjhx.ui.fragment.MineFootmarksFragment;
import com.nordelin.tjhx.ui.fragment.PersonalNearbyProjectsFragment;
import com.nordelin.tjhx.ui.fragment.PersonalWorksFragment;
import com.nordelin.tjhx.ui.fragment.TujingxiuFragment;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalHomepageActivity extends BaseActivity<PersonalHomepageContract.Presenter>
        implements PersonalHomepageContract.View {

    /**
     * Result code sent back after a follow or unfollow succeeds, with the new status in the
     * "followStatus" extra. Callers should expect this value, not RESULT_OK.
     */
    public static final int PERSONAL_HOMEPAGE_RESULT_CODE = 1024;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_won_praise)
    TextView tvWonPraise;
    @BindView(R.id.iv_workspace_cover)
    ImageView ivWorkspaceCover;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_chatting)
    LinearLayout llChatting;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.boundary_promotion_channels)
    View boundaryPromotionChannels;
    @BindView(R.id.ll_online_store)
    LinearLayout llOnlineStore;
    @BindView(R.id.iv_online_store)
    ImageView ivOnlineStore;
    @BindView(R.id.ll_order_assistant)
    LinearLayout llOrderAssistant;
    @BindView(R.id.iv_order_assistant)
    ImageView ivOrderAssistant;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.ll_promotion_channels)
    LinearLayout llPromotionChannels;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_mine_fragment)
    ViewPager viewPager;

    /**
     * fragmentList and mTitles are matched by index in the adapter, so the order of adds in
     * initFragments must follow the order of these four titles.
     */
    private HomeVpAdapter mHomeVpAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    //标题名称
    private String[] mTitles = new String[]{"途景秀", "推荐", "作品", "附近"};

    /**
     * Read from the "userUid" extra and 0 when the extra is missing.
     */
    private long mUserUid;   //用户id
    /**
     * Null until setPersonalOverview runs; later, followToRet and unFollowToRet change its follow
     * status in place.
     */
    private PersonalOverviewBean mPersonalOverviewBean;

    /**
     * 跳转到个人主页
     * @param activity
     * @param userUid   用户id
     */
    public static void gotoHomepageForResult(int requestCode, Activity activity, long userUid) {
        // Launches the page for a result; the caller's requestCode comes back with
        // PERSONAL_HOMEPAGE_RESULT_CODE once the follow state changes here.
        Intent intent = new Intent(activity, PersonalHomepageActivity.class);
        intent.putExtra("userUid", userUid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到个人主页
     * @param context
     * @param userUid   用户id
     */
    public static void gotoHomepage(Context context, long userUid) {
        // Plain launch without a result. Use gotoHomepageForResult when the caller needs to learn
        // about follow changes.
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_personalhomepage;
    }

    @Override
    public void initFragment() {

        // Both static launchers store the uid under the "userUid" key with a long value, so the
        // key and the type must match here.
        mUserUid = getIntent().getLongExtra("userUid", 0);

        primaryParam = String.valueOf(mUserUid);

        // Switches the title bar widgets to their selected state once the header has scrolled far
        // enough, which lets their selectors swap icons and colours.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and grows more negative as the header
                // collapses. At density 3 the limit is 387 px, so an offset of -400 selects and
                // -300 deselects.
                if (-i > ToolUtils.dp2px(PersonalHomepageActivity.this, 129)) { //滑倒标题栏下面时
                    tvUsername.setSelected(true);
                    btnBack.setSelected(true);
                    btnShare.setSelected(true);
                } else {
                    tvUsername.setSelected(false);
                    btnBack.setSelected(false);
                    btnShare.setSelected(false);
                }
            }
        });

        // Tabs are built from the uid at once, without waiting for the overview to arrive.
        initFragments(mUserUid);

        // Only this call and refreshData ask for the overview. The EventBus registration that
        // follows delivers any pending sticky LoginRefreshEvent, and that triggers one more fetch
        // through refreshData.
        presenter.getPersonalOverview(mUserUid);

        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public PersonalHomepageContract.Presenter setPresenter() {
        // Supplies the presenter that the inherited presenter field uses for every request in this
        // class.
        return new PersonalHomepagePresenter(this);
    }

    /**
     * 初始化子fragmet
     */
    private void initFragments(long uid) {

        // Clearing first keeps the list at exactly four entries if this runs again.
        fragmentList.clear();

        // Each child fragment is given the profile owner's uid through its setter before it is
        // added to the adapter.
        TujingxiuFragment tujingxiuFragment =
                new TujingxiuFragment().setUid(uid);
        fragmentList.add(tujingxiuFragment);

        MineFootmarksFragment footmarksFragment =
                new MineFootmarksFragment().setUserUid(uid);
        fragmentList.add(footmarksFragment);

        PersonalWorksFragment personalWorksFragment =
                new PersonalWorksFragment().setUserUid(uid);
        fragmentList.add(personalWorksFragment);

        PersonalNearbyProjectsFragment nearbyProjectsFragment =
                new PersonalNearbyProjectsFragment().setUserUid(uid);
        fragmentList.add(nearbyProjectsFragment);

        // Each title is paired with the fragment at the same index, so the fourth title labels the
        // nearby-projects fragment.
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(),
                fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Opens on index 2, the PersonalWorksFragment tab, which is the third title.
        viewPager.setCurrentItem(2);
    }

    /**
     * 初始化PagerSlidingTab
     */
    private void initPagerSlidingTab() {
        // The selected tab differs from the rest only by colour (dark versus grey), because the
        // selected and normal sizes are both 15 sp.
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextSize(ConvertUtils.sp2px(15));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(15));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public void getUserMainWorkRet(ProjectShowBean projectShowBean) {

    }

    //获取个人资料返回
    @Override
    public void setPersonalOverview(PersonalOverviewBean bean) {

        // The channel request is sent before the bean is stored and uses the uid that the server
        // returned.
        presenter.getUserPromotionChannels(bean.getUid());

        mPersonalOverviewBean = bean;

        // Runs after the assignment above so the button text reflects the new bean's follow
        // status.
        updateFollowStatus();
        tvUsername.setText(mPersonalOverviewBean.getName() == null ? "" : mPersonalOverviewBean.getName());
        tvFollow.setText(String.valueOf(mPersonalOverviewBean.getFollowNum()));
        tvFans.setText(String.valueOf(mPersonalOverviewBean.getFansNum()));
        tvWonPraise.setText(String.valueOf(mPersonalOverviewBean.getLikeNum()));
        tvProfile.setText(mPersonalOverviewBean.getProfile() != null ? mPersonalOverviewBean.getProfile() : "");
        // An empty or null city hides the label. No branch makes it visible again.
        if (TextUtils.isEmpty(mPersonalOverviewBean.getCity())) {
            tvCity.setVisibility(View.GONE);
        } else {
            tvCity.setText(mPersonalOverviewBean.getCity());
        }
        // A null or empty identity list hides the badge. Otherwise the identities are joined with
        // commas and no spaces, so ["A","B"] shows as "A,B".
        if (mPersonalOverviewBean.getAuthIdentities() == null || mPersonalOverviewBean.getAuthIdentities().size() == 0) {
            tvVerified.setVisibility(View.GONE);
        } else {
            tvVerified.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (String identity : mPersonalOverviewBean.getAuthIdentities()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(identity);
            }
            tvVerified.setText(builder.toString());
        }

        // The contact row and the in-app chat row are each shown only when their server flag
        // allows it.
        llWechat.setVisibility(mPersonalOverviewBean.isShowContact() ? View.VISIBLE : View.GONE);
        llChatting.setVisibility(mPersonalOverviewBean.isShowImContact() ?  View.VISIBLE : View.GONE);
        // Appends an image-processing query asking for width 240 and quality 80, and uses the
        // default user icon as both placeholder and error image. With a null URL the view keeps
        // whatever it already had.
        if (mPersonalOverviewBean.getAvatarUrl() != null) {
            GlideUtils.loadImageViewASBitmapNoCache(this,
                    mPersonalOverviewBean.getAvatarUrl() + "?x-oss-process=image/resize,w_240/quality,q_80",
                    ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }

        // The cover image also opens the user's space resources when tapped; see the
        // iv_workspace_cover branch of onClick.
        if (mPersonalOverviewBean.getWorkspaceCoverUrl() != null) {
            GlideUtils.loadImageView(this, mPersonalOverviewBean.getWorkspaceCoverUrl(), ivWorkspaceCover);
        }
    }

    //关注返回
    @Override
    public void followToRet() {
        // Sets the local status to 1 without refetching, so the button text and the result extra
        // change together.
        mPersonalOverviewBean.setFollowStatus(1);
        updateFollowStatus();
        // The result intent is the launching intent with "followStatus" added to it, so the caller
        // receives its own extras back along with the new status.
        setResult(PERSONAL_HOMEPAGE_RESULT_CODE,
                getIntent().putExtra("followStatus", mPersonalOverviewBean.getFollowStatus()));
        showMsg("关注成功");
    }

    //取消关注返回
    @Override
    public void unFollowToRet() {
        // Mirror of followToRet with status 0. The last result set before finishing is the one the
        // caller receives.
        mPersonalOverviewBean.setFollowStatus(0);
        updateFollowStatus();
        setResult(PERSONAL_HOMEPAGE_RESULT_CODE,
                getIntent().putExtra("followStatus", mPersonalOverviewBean.getFollowStatus()));
        showMsg("取消关注成功");
    }

    @Override
    public void setProjects(List<ProjectShowBean> list, boolean isLastPage) {

    }

    @Override
    public void getUserPromotionChannelsRet(List<PromotionChannelBean> list) {
        // An empty list leaves every channel row in its layout default state.
        if (list.size() <= 0) return;

        Gson gson = new Gson();
        for (PromotionChannelBean promotionChannelBean : list) {
            // Entries without JSON extras are skipped because each branch below parses those
            // extras.
            if (TextUtils.isEmpty(promotionChannelBean.getJsonExtras())) continue;
            // Channel names that match neither case are ignored.
            switch (promotionChannelBean.getChannel()) {
                case "online_shop":
                    // The section and its divider are shown as soon as an online_shop entry
                    // appears, even when its link turns out to be empty.
                    llPromotionChannels.setVisibility(View.VISIBLE);
                    boundaryPromotionChannels.setVisibility(View.VISIBLE);
                    // The extras are parsed as an OnlineShopBean and the row is set up only when
                    // it has a link.
                    OnlineShopBean onlineShopBean = gson.fromJson(promotionChannelBean.getJsonExtras(), OnlineShopBean.class);
                    if (!TextUtils.isEmpty(onlineShopBean.getLink())) {
                        // A "jd" or "pdd" type sets an icon and a click listener. Any other type
                        // still makes the row visible but leaves its icon and listener as they
                        // were.
                        switch (onlineShopBean.getType()) {
                            case "jd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_jingdong);
                                llOnlineStore.setOnClickListener(v -> {
                                    // With the package installed, the link opens through
                                    // openJDHomeWeb; otherwise it opens in an in-app web page with
                                    // an empty title.
                                    if (ToolUtils.isAppInstalled(this, "com.jingdong.app.mall")) {
                                        openJDHomeWeb(onlineShopBean.getLink());
                                    } else {
                                        Intent intent = new Intent(this, TaobaoH5Activity.class);
                                        intent.putExtra("url", onlineShopBean.getLink());
                                        intent.putExtra("title", "");
                                        startActivity(intent);
                                    }
                                });
                                break;
                            case "pdd":
                                ivOnlineStore.setImageResource(R.mipmap.icon_pdd);
                                llOnlineStore.setOnClickListener(v -> {
                                    // When the client is available, the shop link is rewritten
                                    // into a deep link; otherwise the original link loads in an
                                    // in-app web page.
                                    if (ToolUtils.isPDDClientAvailable(this)) {
                                        // Keeps the part of the link from
                                        // "/duo_coupon_landing.html?" onward and puts the app's
                                        // scheme and host in front. A link ending in
                                        // "/duo_coupon_landing.html?id=1" therefore keeps exactly
                                        // that path and query.
                                        String url =
                                                "pinduoduo://com.xunmeng.pinduoduo" + onlineShopBean.getLink().substring(onlineShopBean.getLink().indexOf("/duo_coupon_landing.html?"));
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(url));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(this, PingduoduoH5Activity.class);
                                        intent.putExtra("url", onlineShopBean.getLink());
                                        intent.putExtra("title", "");
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                        llOnlineStore.setVisibility(View.VISIBLE);
                    }
                    break;
                case "wx_store":
                    // The store row is wired only when the parsed bean exists and carries an
                    // origin id. The path is passed through as parsed.
                    WeixinStoreBean wxStoreBean = gson.fromJson(promotionChannelBean.getJsonExtras(), WeixinStoreBean.class);
                    if (wxStoreBean != null && !TextUtils.isEmpty(wxStoreBean.getOriginId())) {
                        llOrderAssistant.setOnClickListener(v -> {
                            ToolUtils.gotoMiniprogram(this, wxStoreBean.getOriginId(),
                                    wxStoreBean.getPath());
                        });
                        llOrderAssistant.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_share, R.id.btn_follow, R.id.iv_workspace_cover, R.id.ll_wechat,
            R.id.ll_chatting})
    public void onClick(View v){
        // Every button on the page returns early here when ToolUtils.isInvalidClick flags the tap,
        // including back.
        if (ToolUtils.isInvalidClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_follow:
                if (mPersonalOverviewBean != null) {
                    // A logged-in uid of 0 means no user is signed in, so the page opens login
                    // instead of sending a follow request.
                    if (NordelinLoginManager.getInstance().getPersonalInfo().getUid() == 0) {
                        ToastUtils.showShort("请先登陆");
                        startActivity(new Intent(this, UserLoginActivity.class));
                        return;
                    }

                    // A status above 0 means already following, so unfollowing needs a
                    // confirmation first. A follow request goes out at once.
                    if (mPersonalOverviewBean.getFollowStatus() > 0) {
                        NordelinDialogs.showConfirmDialog4(this, "确认不再关注吗？",
                                null, null, new NordelinDialogs.ConfirmCallback() {
                                    @Override
                                    public void onConfirmClick() {
                                        presenter.unFollowTo(mPersonalOverviewBean.getUid());
                                    }
                                });
                    } else {
                        presenter.followTo(mPersonalOverviewBean.getUid());
                    }
                }
                break;
            case R.id.btn_share:
                //分享个人
                if (mPersonalOverviewBean == null) return;
                // The avatar URL serves as both the share thumbnail and the QR-code image.
                String image = mPersonalOverviewBean.getAvatarUrl();

                // The profile owner's uid fills the uid query value.
                String url =
                        String.format(Locale.CHINA, "https://www.spaceshare.example/mobile_space?uid=%s",
                                mPersonalOverviewBean.getUid());
                // Only viewers whose menus include the invite-sharing permission get "&code=" and
                // their own invite code added to the link.
                url = NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_OTHERS_SPACE)
                        ? url + String.format(Locale.CHINA, "&code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode())
                        : url;

                // Builds the share sheet from the link, avatar, name and profile text, with the
                // record button hidden.
                ShareDialog.of(PersonalHomepageActivity.this)
                        .shareInfo(
                                url,
                                image,
                                mPersonalOverviewBean.getName(),
                                mPersonalOverviewBean.getProfile())
                        .qrCodeInfo(mPersonalOverviewBean.getAvatarUrl(), mPersonalOverviewBean.getName(), "")
                        .showRecordButton(false)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA shareMedia) {
                                // A cancellable loading dialog is shown, and mSpaceSharing records
                                // that a share is in progress so onResume can close the dialog.
                                ToolUtils.showLoadingCanCancel(PersonalHomepageActivity.this);
                                mSpaceSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {
                                // The result, error and cancel callbacks all close the loading
                                // dialog and clear the flag the same way.
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                                // An error message is shown only when a throwable comes with the
                                // error.
                                if (throwable != null)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA shareMedia) {
                                ToolUtils.cancelDialog2();
                                mSpaceSharing = false;
                            }
                        })
                        .show();
                break;
            case R.id.iv_workspace_cover:
                if (mPersonalOverviewBean == null) return;
                // Opens the owner's space resources using the owner's name and uid.
                SpaceResourceActivity.gotoOthers(this, mPersonalOverviewBean.getName(), mPersonalOverviewBean.getUid());
                break;
            case R.id.ll_wechat:
                if (mPersonalOverviewBean == null) return;
                showWechatDialog();
                break;
            case R.id.ll_chatting:
                if (mPersonalOverviewBean != null) {
                    // Starts the chat using the owner's phone as the chat id, with type 1 and the
                    // owner's name as the title.
                    ContactUtils.startChatActivity(mPersonalOverviewBean.getPhone(),
                            1, mPersonalOverviewBean.getName(), "");
                }
                break;
        }
    }

    private void showWechatDialog() {
        // The sheet has two steps: step 1 offers copy and dial, and step 2 confirms opening the
        // messaging app after the contact is copied.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View wechatDialog = LayoutInflater.from(this).inflate(R.layout.dialog_wechat_contact, null);
        LinearLayout llStep1 = wechatDialog.findViewById(R.id.ll_step1);
        LinearLayout llStep2 = wechatDialog.findViewById(R.id.ll_step2);
        LinearLayout wechat = wechatDialog.findViewById(R.id.ll_wechat);
        LinearLayout dail = wechatDialog.findViewById(R.id.ll_dail);
        TextView cancel = wechatDialog.findViewById(R.id.tv_cancel);
        TextView step2Confirm = wechatDialog.findViewById(R.id.tv_step2_confirm);

        // One listener serves all four buttons, chosen by view id. A click flagged by
        // isInvalidClick is dropped here as well.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isInvalidClick()) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.ll_wechat:
                        // Copies the contact text to the clipboard and swaps step 1 for step 2.
                        // The sheet stays open so the user can confirm.
                        ToolUtils.copy(SealsApplication.getInstance().getApplicationContext(), mPersonalOverviewBean.getContact());
                        llStep1.setVisibility(View.GONE);
                        llStep2.setVisibility(View.VISIBLE);
                        // measure(0,0) uses unspecified specs, so the measured height is the full
                        // height of the new step. Using it as the peek height keeps the whole step
                        // visible.
                        wechatDialog.measure(0,0);
                        BottomSheetBehavior
                                .from((View)wechatDialog.getParent()).setPeekHeight(wechatDialog.getMeasuredHeight());
                        break;
                    case R.id.ll_dail:
                        dialog.dismiss();
                        // The dialog is dismissed before the call starts, and the same contact
                        // text is used as the phone number.
                        ToolUtils.callPhone(PersonalHomepageActivity.this, mPersonalOverviewBean.getContact());
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.tv_step2_confirm:
                        dialog.dismiss();
                        // Closes the sheet and opens the messaging app, where the copied contact
                        // can be pasted.
                        ToolUtils.getWechatApi(PersonalHomepageActivity.this);
                        break;
                }
            }
        };

        wechat.setOnClickListener(onClickListener);
        dail.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        step2Confirm.setOnClickListener(onClickListener);

        // The content view gets its sheet parent only after setContentView, so the code below that
        // reads getParent must run after this call.
        dialog.setContentView(wechatDialog);
        if (dialog.getWindow() != null) {
            View parent = (View) wechatDialog.getParent();
            parent.setBackgroundResource(R.color.transparent);
            // Same sizing as step 2: the peek height equals the full content height, so the sheet
            // opens fully expanded. The parent's background is made transparent so the layout's
            // own background shows through.
            wechatDialog.measure(0, 0);
            BottomSheetBehavior.from(parent).setPeekHeight(wechatDialog.getMeasuredHeight());
        }
        dialog.show();
    }

    /**
     * 更新FollowStatus
     */
    private void updateFollowStatus() {
        // Does nothing before the overview arrives. A status above 0 shows the unfollow label, and
        // 0 or less shows the follow label.
        if (mPersonalOverviewBean != null) {
            if (mPersonalOverviewBean.getFollowStatus() > 0) {
                btnFollow.setText("取消关注");
            } else {
                btnFollow.setText("关注");
            }
        }
    }

    public void refreshData() {
        // Shows a loading dialog and refetches the overview for the same uid, which in turn
        // requests the channels again. Without a network it only shows a toast.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLodaing(this);
            presenter.getPersonalOverview(mUserUid);
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    public String getInviteCode() {
        // Null until the overview has loaded.
        if (mPersonalOverviewBean == null) return null;
        return mPersonalOverviewBean.getInviteCode();
    }

    /**
     * Because the subscription is sticky, a login event posted before this page registered is
     * still delivered on registration, and on the main thread. The page then reloads so follow
     * state and contact flags match the signed-in user.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(LoginRefreshEvent event) {
        refreshData();
    }

    /**
     * Set when the share listener starts and cleared by every share callback.
     */
    private boolean mSpaceSharing ; //空间分享中
    @Override
    public void onResume() {
        // If the user comes back while a share is still flagged, the loading dialog is closed here
        // so it does not stay on screen.
        if (mSpaceSharing) {
            ToolUtils.cancelDialog2();;
            mSpaceSharing = false;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in initFragment, so the destroyed activity no longer
        // receives login events.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }
}
