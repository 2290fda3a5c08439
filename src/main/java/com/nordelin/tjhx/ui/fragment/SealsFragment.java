/*
 * Home-screen fragment that shows product categories as swipeable pages with a tab strip and a
 * pop-down grid for choosing a category, and that also offers an app update. onCreateView binds
 * views and restores the login flag; when online it asks the presenter for categories and loads
 * the stored login, and when offline it reads a cached category list. setType receives the
 * categories, adds a local first tab, fills the grid and pager, and caches the response.
 * setAboutDetail compares the installed version code with the served one and shows an update
 * dialog. A forced update downloads the APK on a worker thread, posts progress to the handler,
 * then launches the installer.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.cache.ACache;
import com.nordelin.tjhx.mvp.contract.SealsContract;
import com.nordelin.tjhx.mvp.presenter.SealsPresenter;
import com.nordelin.tjhx.ui.activity.SearchActivity;
import com.nordelin.tjhx.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjhx.ui.adapter.SealsVPAdapter;
import com.nordelin.tjhx.update.AppInnerDownLoder;
import com.nordelin.tjhx.update.DownLoadApk;
import com.nordelin.tjhx.utils.AnimationUtil;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.GridViewForScrollView;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 首页Fragment
 */
@SuppressWarnings("all")
public class SealsFragment extends BaseFragment<SealsContract.Presenter> implements SealsContract.View {

    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout ll_mark;
    @BindView(R.id.vp_seals)
    ViewPager vpSeals;
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    /**
     * Preference store named "isLogin" holding the login flag; requestUserInfo reads it and
     * onDestroy writes it back.
     */
    private SPUtil spLogin;
    /**
     * Preference store named "Login" from which requestUserInfo reads the saved login and
     * user-info objects.
     */
    private SPUtil spBean;

    /**
     * Pager data: a local first entry followed by the fetched categories, so each category sits
     * one index later here than in kindlist.
     */
    private List<GetTypeBean.TypeListBean> listkind = new ArrayList<>();
    /**
     * Grid data: the fetched categories without the local first entry, so grid position p maps to
     * pager page p + 1.
     */
    private List<GetTypeBean.TypeListBean> kindlist = new ArrayList<>();
    private SealsTypeGridViewAdapter sealsTypeGridViewAdapter;
    private SealsVPAdapter vpAdapter;
    /**
     * Tab titles built from listkind, one per page in the same order.
     */
    private String[] mTitle;
    /**
     * True while the category grid is open; it is set on open and reset only when the hide
     * animation ends, so a tap during hiding runs typeHide again instead of reopening.
     */
    private boolean show = false;
    /**
     * Holds the last category response under the key "GetTypeBean" so an offline start can rebuild
     * the tabs.
     */
    private ACache mCache;
    Unbinder unbinder;
    /**
     * Assigned each time the update dialog is built; the handler writes download progress into
     * these two views, so they must be set before the first progress message arrives.
     */
    ProgressBar progressBar;
    TextView tvLoading;

    public static SealsFragment newInstance() {
        return new SealsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seals;
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public SealsContract.Presenter setPresenter() {
        return new SealsPresenter(this);
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * The host must be a MainActivity or the cast throws; its home callback returns to the first
     * page, closes the grid and calls SealsSelectFragment.reFresh.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).setHomeInterface(new MainActivity.ClickHomeInterface() {
            @Override
            public void onClickHome() {
                vpSeals.setCurrentItem(0);
                typeHide();
                SealsSelectFragment.reFresh();
            }
        });
    }

    /**
     * 弹窗展出动画
     */
    private void typeShow() {
        // Dims the backdrop with half-transparent black while the grid plays
        // AnimationUtil.moveTopToViewLocation together with a 200 ms fade-in.
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveTopToViewLocation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        gvShowType.setAnimation(animationSet);
    }

    /**
     * 弹窗隐藏动画
     */
    private void typeHide() {
        // The dim is removed at once, but the container is only set to GONE in onAnimationEnd, so
        // the grid stays visible while it moves up and fades out.
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveViewToTopLocation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Because show is reset here and not on tap, the toggle keeps reading "open" until
                // the container is actually gone.
                show = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(animationSet);
    }

    @Override
    public void initDate() {
        // Search opens SearchActivity with the extra "type" set to "2".
        tvSealsSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the grid: when closed it is made visible and animated in, otherwise the
                // hide animation runs.
                if (!show) {
                    llShowType.setVisibility(View.VISIBLE);
                    show = true;
                    typeShow();

                } else {
                    typeHide();
                }
            }
        });

        gvShowType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no cell for the local first page, so position 2 (third cell)
                // selects pager page 3.
                vpSeals.setCurrentItem(position + 1);
                typeHide();
            }
        });

        // Tapping the dimmed backdrop closes the grid.
        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeHide();
            }
        });

        // Every page-selected event reported through the tab strip closes the grid, so switching
        // by swipe or by tab never leaves it open.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                typeHide();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The adapter wraps kindlist while it is still empty; setType fills the list and pushes it
        // with UpData.
        sealsTypeGridViewAdapter = new SealsTypeGridViewAdapter(getActivity(), kindlist);
        gvShowType.setAdapter(sealsTypeGridViewAdapter);
    }

    private void toSearch() {
        ((MainActivity) getActivity()).showCurrentFragment(1);
    }


    @Override
    public void setType(GetTypeBean getTypeBean) {
        // The cached copy is what onCreateView reads when there is no network.
        mCache.put("GetTypeBean", getTypeBean);
        // Local first tab with no category data, titled with the fixed string below; it has no
        // grid cell.
        GetTypeBean.TypeListBean typeBean = new GetTypeBean.TypeListBean();
        typeBean.setTypeName("精选");
        listkind.add(typeBean);
        listkind.addAll(getTypeBean.getTypeList());
        kindlist.addAll(getTypeBean.getTypeList());
        sealsTypeGridViewAdapter.UpData(kindlist);
        // With categories A and B, mTitle is [local title, A, B] and the pager has 3 pages.
        mTitle = new String[listkind.size()];
        for (int i = 0; i < listkind.size(); i++) {
            mTitle[i] = listkind.get(i).getTypeName();
        }
        // The pager adapter is built only once and then reattached on later calls.
        if (vpAdapter == null) {
            vpAdapter = new SealsVPAdapter(getChildFragmentManager(), getActivity(), listkind, mTitle, false);
        }
        vpSeals.setAdapter(vpAdapter);
        indicator.setViewPager(vpSeals);
        setTabPagerIndicator();
    }

    @Override
    public void setTbType(GetTypeBean getTypeBean) {
    }

    /**
     * Selected tab text is opaque white at 18sp; other tabs are white with partial alpha at 16sp,
     * both converted to pixels.
     */
    private void setTabPagerIndicator() {
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));
    }


    @Override
    public void setAboutDetail(AboutBean aboutBean) {
        // From API 23 storage permission is requested at runtime with request code 123 before the
        // version check runs.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
        // The dialog appears only when the installed version code is lower than the served one.
        if (ToolUtils.getVersionCode(getActivity()) < aboutBean.getVersionCode()) {
            // Application-wide flag marking a pending update; closing an optional update clears
            // it.
            SealsApplication.isUpdata = true;
            final String appUrl = aboutBean.getVerUrl();
            final String appContent = aboutBean.getVerUpdateContent();
            // Only the value "1" makes the update forced; any other value lets the user close the
            // dialog.
            final boolean isForced = aboutBean.getIsForced().equals("1");
            final LinearLayout view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_updata, null);
            final TextView tvUpdataTitle = (TextView) view.findViewById(R.id.tv_updata_title);
            final TextView tvUpdata = (TextView) view.findViewById(R.id.tv_updata_updata);
            ImageView tvClose = (ImageView) view.findViewById(R.id.tv_updata_close);
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_updata_pb);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_updata);
            tvLoading = (TextView) view.findViewById(R.id.tv_updata_loading);
            tvUpdataTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Turns literal backslash-n sequences in the served text into real line breaks.
            tvUpdataTitle.setText(appContent.replace("\\n", "\n"));
            tvUpdataTitle.setLineSpacing(ConvertUtils.dp2px(5), 1);
            // A forced update hides the close button, and with setCancelable(false) the dialog
            // then has no way to be dismissed.
            if (isForced) {
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view);
            builder.setCancelable(false);  //设置不可取消
            final AlertDialog dialog = builder.create();
            // A transparent window lets the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //没有背景的窗口
            dialog.show();
            tvUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the system download manager is disabled, the user is sent to its settings
                    // page and nothing is downloaded.
                    if (!canDownloadState()) {
                        showDownloadSetting();
                        return;
                    }
                    // Forced: download in-app on a worker thread with progress shown inside the
                    // dialog, which stays open. Optional: hand off to DownLoadApk and close the
                    // dialog.
                    if (isForced) {
                        linearLayout.setVisibility(View.VISIBLE);
                        tvUpdata.setVisibility(View.GONE);
                        // Max of 100 matches the percent values downloadFile posts.
                        progressBar.setMax(100);
                        //下载APK
                        new Thread() {
                            public void run() {
                                try {
                                    //apkFile : 下载得到的APK 保存的文件
                                    File apkFile = downloadFile(appUrl, "" + getContext().getString(R.string.app_name));
                                    //线程休眠1秒
                                    sleep(1000);
                                    //安装APK
                                    installApk(getActivity(), apkFile);
                                } catch (Exception e) {
                                    // Any exception from the download, the pause or the install
                                    // call lands here.
                                    showMsg(e.getMessage());
                                    // Brings the update button back so a forced update can be retried.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            linearLayout.setVisibility(View.GONE);
                                            tvUpdata.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                            }
                        }.start();
                    } else {
                        DownLoadApk.download(getActivity(), appUrl, appContent, "" + getContext().getString(R.string.app_name));
                        dialog.cancel();
                    }
                }
            });
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reachable only for optional updates, since the close button is hidden when
                    // forced; it also clears the pending flag.
                    dialog.cancel();
                    SealsApplication.isUpdata = false;
                }
            });
        }
    }

    /**
     * 下载APK，并向主线程发送下载进度
     */
    private File downloadFile(String httpUrl, String saveFile) throws Exception {
        // Throws an IOException when external storage is not mounted; the forced-update thread
        // catches it and restores the update button.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new IOException("未发现有SD卡");
        } else {

            int byteSum = 0;

            URL url = new URL(httpUrl);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only a 5000 ms connect timeout is set; no read timeout is set on the connection.
            conn.setConnectTimeout(5 * 1000);

            InputStream inStream = conn.getInputStream();

            // The file is AppInnerDownLoder.SD_FOLDER plus the app name plus ".apk";
            // FileOutputStream overwrites any earlier download at that path.
            String savePath = AppInnerDownLoder.SD_FOLDER + saveFile + ".apk";

            File apkFile = new File(savePath);
            // Missing parent folders are created before the stream is opened.
            if (!apkFile.getParentFile().exists()) {
                apkFile.getParentFile().mkdirs();
            }
            FileOutputStream fs = new FileOutputStream(apkFile);
            BufferedInputStream b = new BufferedInputStream(inStream);
            byte[] buffer = new byte[1024];
            int len;
            // Copies the body in chunks of up to 1024 bytes until read returns -1.
            while ((len = b.read(buffer)) != -1) {
                fs.write(buffer, 0, len);
                // byteSum is the running total; the percent below multiplies in long so byteSum *
                // 100 can't overflow int, e.g. 512000 of 2048000 bytes gives 25.
                byteSum += len;
                //主线程 更新下载进度
                int progress = (int) (byteSum * 100L / conn.getContentLength());
                // A message with what = 0, the only code the handler acts on, is sent after every
                // chunk.
                Message msg = handler.obtainMessage();
                msg.arg1 = progress;
                msg.what = 0;
                handler.sendMessage(msg);
            }
            fs.close();
            b.close();
            inStream.close();
            return apkFile;
        }

    }

    /**
     * 在主线程更新下载进度
     */
    Handler handler = new Handler() {
        // Runs on the looper of the thread that constructed the fragment, which is what lets the
        // worker thread update views; messages with any what other than 0 are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressBar.setProgress(msg.arg1);
                tvLoading.setText(msg.arg1 + "%");
            }
        }
    };

    /**
     * 安装APK
     */
    private void installApk(Context context, File url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(context, "com.nordelin.tjhx", url);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(url), "application/vnd.android.package-archive");
        }
        // NEW_TASK lets the installer start from any Context passed in, not only an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转下载管理器的"应用详情"页面，让用户启用它
     */
    private void showDownloadSetting() {
        // Targets the app-details settings page of the system download provider package.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // The intent is resolved first so startActivity is never called when no activity can
        // handle it.
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    /**
     * Intent 是否可用
     */
    private boolean intentAvailable(Intent intent) {
        // True when at least one activity matches under MATCH_DEFAULT_ONLY.
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 下载管理器是否已启用
     */
    private boolean canDownloadState() {
        try {
            // Any of the three disabled states counts as unavailable, as does any exception such
            // as the package not being installed; default and enabled states count as available.
            int state = getActivity().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void requestUserInfo() {
        // Runs only when the stored isLogin flag is true; it copies the saved login into
        // SealsApplication's static fields, or resets them and removes the alias when no saved
        // login object exists.
        if ((boolean) spLogin.getSharedPreference("isLogin", false)) {
            UserLoginBean userLoginBean = (UserLoginBean) spBean.getObject("UserLoginBean", "UserLoginBean");
            UserInfoBean userInfoBen = (UserInfoBean) spBean.getObject("UserInfoBean", "UserInfoBean");
            if (userLoginBean != null) {
                SealsApplication.isLogin = true;
                SealsApplication.TOKEN = userLoginBean.getToken();
                SealsApplication.level = userLoginBean.getLeaguer();
                try {
                    // Prefers the custom invite code and falls back to the default one when it is
                    // null; an exception here is logged and leaves inviCode unchanged.
                    if (userInfoBen.getCustomizeInviteCode() == null) {
                        SealsApplication.inviCode = userInfoBen.getInviteCode();
                    } else {
                        SealsApplication.inviCode = userInfoBen.getCustomizeInviteCode();
                    }
                } catch (Exception e) {
                    Log.e("CGG", "吃掉，一般是直接打包造成getCustomizeInviteCode为null");
                }
                // memberId is stored as a string, and the push alias is set to the saved phone
                // number.
                SealsApplication.memberId = "" + userLoginBean.getMemberId();
                SealsApplication.setAlias(userLoginBean.getPhone());
            } else {
                SealsApplication.isLogin = false;
                SealsApplication.TOKEN = "";
                SealsApplication.level = 0;
                SealsApplication.deleteAlias();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Persists the current login flag so the next requestUserInfo reads the latest value.
        spLogin.put("isLogin", SealsApplication.isLogin);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved here and restored in onCreateView when the fragment is recreated.
        outState.putBoolean("isLogin", SealsApplication.isLogin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder returned here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        spLogin = new SPUtil(getActivity(), "isLogin");
        spBean = new SPUtil(getActivity(), "Login");
        if (savedInstanceState != null) {
            // The saved flag overrides any current value after recreation.
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }
        mCache = ACache.get(getActivity());
        // Online: request categories with the argument -1 and load the stored login. Offline:
        // rebuild listkind from the cached response.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getType(-1);
            HashMap<String, String> map = new HashMap<>();
            map.put("osType", "2");
            map.put("currentVersion", String.valueOf(ToolUtils.getVersionCode(getActivity())));
            requestUserInfo();
        } else {
            // The null check covers a missing cache entry, in which case only the blank first
            // entry is added.
            GetTypeBean getTypeBean = (GetTypeBean) mCache.getAsObject("GetTypeBean");
            GetTypeBean.TypeListBean typeBean = new GetTypeBean.TypeListBean();
            listkind.add(typeBean);
            if (getTypeBean != null) {
                listkind.addAll(getTypeBean.getTypeList());
            }
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws.
        unbinder.unbind();
    }
}
