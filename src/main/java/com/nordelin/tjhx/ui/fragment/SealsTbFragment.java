/*
 * Shows a tab strip of categories with a drop-down grid of all categories, and checks the
 * installed version against the server. When online, onCreateView asks the presenter for
 * categories and version detail. The presenter answers through setTbType, which fills the shared
 * lists and cache, and through setAboutDetail, which may show an update dialog. The dialog
 * downloads the package on a background thread, reports percent progress to the main thread
 * through the handler field, then opens the system installer. Login state moves between
 * preferences, the saved-instance bundle and static fields of SealsApplication.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.cache.ACache;
import com.nordelin.tjhx.mvp.contract.SealsTbContract;
import com.nordelin.tjhx.mvp.presenter.SealsTbPresenter;
import com.nordelin.tjhx.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjhx.update.AppInnerDownLoder;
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
import java.net.URL;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class SealsTbFragment extends BaseFragment<SealsTbContract.Presenter> implements SealsTbContract.View {
    Unbinder unbinder;
    @BindView(R.id.ll_seals_search)
    LinearLayout llSealsSearch;
    @BindView(R.id.tv_seals_search)
    TextView tvSealsSearch;
    private ACache mCache;
    private String[] mTitle;
    @BindView(R.id.pbf_seals_kind)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.ll_seals_allkinds)
    LinearLayout llSealsAllkinds;
    @BindView(R.id.ll_seals_kinds)
    LinearLayout ll_mark;

    /**
     * Source of the tab titles: setTbType puts a synthetic first entry ahead of the server
     * categories, and the offline branch of onCreateView puts an empty entry ahead of the cached
     * ones.
     */
    private List<GetTypeBean.TypeListBean> listkind= new ArrayList<>();


    /**
     * 全部分类的下拉列表
     */
    @BindView(R.id.gv_show_type)
    GridViewForScrollView gvShowType;
    private SealsTypeGridViewAdapter sealsTypeGridViewAdapter;
    @BindView(R.id.view_show_type)
    View viewShowType;
    @BindView(R.id.ll_show_type)
    LinearLayout llShowType;
    /**
     * Holds only the server categories, without the synthetic first entry; the grid adapter is
     * built on this same list instance.
     */
    private List<GetTypeBean.TypeListBean> kindlist= new ArrayList<>();
    /**
     * True while the drop-down is open; set true before the show animation and false again only
     * when the hide animation ends.
     */
    private boolean show = false;
    /**
     * Preference file "isLogin" holds the login flag, while spBean's file "Login" holds the saved
     * login and user-info beans.
     */
    private SPUtil spLogin;
    private SPUtil spBean;


    public static SealsTbFragment newInstance() {
        SealsTbFragment fragment = new SealsTbFragment();
        return fragment;
    }


    /**
     * Dims the area behind the grid with half-transparent black (alpha 0x7f) and attaches a set to
     * the grid that slides it in from the top and fades it from 10% to full opacity over 200 ms.
     */
    private void typeShow() {
        llShowType.setBackgroundColor(Color.parseColor("#7f000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveTopToViewLocation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        gvShowType.setAnimation(animationSet);
    }

    /**
     * Clears the dim background at once but hides the container only when the slide-out and fade
     * end. Tapping outside, picking a grid item, changing the tab page and the toggle all close
     * the drop-down through here.
     */
    private void typeHide() {
        llShowType.setBackgroundColor(Color.parseColor("#00000000"));
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtil.moveViewToTopLocation());
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Because show resets only here, a toggle tap during the hide animation still sees
                // show true and calls typeHide again instead of reopening.
                show = false;
                llShowType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        gvShowType.setAnimation(animationSet);
    }

    /**
     * Wires the drop-down toggle and close actions and creates the grid adapter; setTbType calls
     * that adapter, so it relies on this method having run first.
     */
    @Override
    public void initDate() {
        //显示经典全部分类
        llSealsAllkinds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
                    // The container must be visible before the show animation runs, or the grid
                    // would animate while hidden.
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
                typeHide();
            }
        });

        viewShowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeHide();
            }
        });

        // Switching tab pages closes an open drop-down.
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
        sealsTypeGridViewAdapter = new SealsTypeGridViewAdapter(getActivity(), kindlist);
        gvShowType.setAdapter(sealsTypeGridViewAdapter);
    }

    @Override
    public SealsTbContract.Presenter setPresenter() {
        return new SealsTbPresenter(this);
    }


    /**
     * Caches the response under "GetTypeBeanTb" so the offline branch of onCreateView can rebuild
     * the tabs. For example, three server categories give listkind four entries and mTitle four
     * titles, while kindlist and the grid get three.
     */
    @Override
    public void setTbType(GetTypeBean getTypeBean) {
        mCache.put("GetTypeBeanTb", getTypeBean);

        GetTypeBean.TypeListBean typeListBean = new GetTypeBean.TypeListBean();
        typeListBean.setTypeName("精选");
        listkind.add(typeListBean);
        listkind.addAll(getTypeBean.getTypeList());
        kindlist.addAll(getTypeBean.getTypeList());
        sealsTypeGridViewAdapter.UpData(kindlist);
        mTitle = new String[listkind.size()];
        for (int i = 0; i < listkind.size(); i++) {
            mTitle[i] = listkind.get(i).getTypeName();
        }
        setTabPagerIndicator();
    }


    @Override
    public void getError(Throwable e) {

    }



    /**
     * Sets only the tab styling: selected text is opaque white at 18 sp, other text white at alpha
     * 0xCC at 16 sp, with both sizes converted to pixels.
     */
    private void setTabPagerIndicator(){
        indicator.setTextColorSelected(Color.parseColor("#FFFFFF"));
        indicator.setTextColor(Color.parseColor("#CCFFFFFF"));
        indicator.setTextSize(ConvertUtils.sp2px(16));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(18));
    }






    /**
     * Static, so the dialog and the download thread are shared by every instance; the cancel
     * listener reads downloadThread to stop a non-forced download.
     */
    public static AlertDialog dialog;
    ProgressBar progressBar;
    TextView tvLoading;

    private static Thread downloadThread;
    @Override
    public void setAboutDetail(AboutBean aboutBean) {
        // Storage permissions are requested with code 123 on API 23 and above, and the method goes
        // on without waiting for the result.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }

        int curVerCode = ToolUtils.getVersionCode(getActivity());
        // The update dialog appears only when the server's version code is higher than the
        // installed one; equal or lower codes do nothing.
        if (curVerCode < aboutBean.getVersionCode()) {
            SealsApplication.isUpdata = true;
            final String appUrl = aboutBean.getVerUrl();
            final String verUpdateContent = aboutBean.getVerUpdateContent();
            // Only the value "1" makes the update forced; a forced update hides the close icon, so
            // the dialog cannot be left.
            final boolean isForced = aboutBean.getIsForced().equals("1");

            LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_updata, null);
            TextView tvUpdataTitle = (TextView) linearLayout.findViewById(R.id.tv_updata_title);
            final TextView tvUpdata = (TextView) linearLayout.findViewById(R.id.tv_updata_updata);
            final ImageView ivUpdataClose = (ImageView) linearLayout.findViewById(R.id.tv_updata_close);
            final LinearLayout llUpdataPb = (LinearLayout) linearLayout.findViewById(R.id.ll_updata_pb);
            progressBar = (ProgressBar) linearLayout.findViewById(R.id.pb_updata);
            tvLoading = (TextView) linearLayout.findViewById(R.id.tv_updata_loading);

            tvUpdataTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Turns literal backslash-n sequences in the server text into real line breaks.
            tvUpdataTitle.setText(verUpdateContent.replace("\\n", "\n"));
            tvUpdataTitle.setLineSpacing(ConvertUtils.dp2px(5), 1);

            if (isForced) {
                ivUpdataClose.setVisibility(View.GONE);
            } else {
                ivUpdataClose.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(linearLayout);
            // Back and outside taps do not dismiss the dialog; only the close icon cancels it,
            // which also fires the cancel listener below.
            builder.setCancelable(false);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            tvUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the system download provider is disabled, its settings page opens instead
                    // and nothing is downloaded.
                    if (!canDownloadState()) {
                        showDownloadSetting();
                        return;
                    }

                    // The forced download thread is not stored, so cancelling cannot interrupt it.
                    if (isForced) {
                        llUpdataPb.setVisibility(View.VISIBLE);
                        tvUpdata.setVisibility(View.GONE);
                        progressBar.setMax(100);
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    //下载apk
                                    File file = downloadFile(appUrl, "" + getContext().getString(R.string.app_name));
                                    // One-second pause between the finished download and the
                                    // installer launch.
                                    sleep(1000);
                                    //安装应用
                                    installApk(getActivity(), file);
                                } catch (Exception e) {
                                    showMsg(e.getMessage());
                                    // Brings the update button back so a forced update can be retried.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            llUpdataPb.setVisibility(View.GONE);
                                            tvUpdata.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        }.start();
                    } else {
                        llUpdataPb.setVisibility(View.VISIBLE);
                        tvUpdata.setVisibility(View.GONE);
                        progressBar.setMax(100);
                        // Kept in the static field so the cancel listener can interrupt it.
                        downloadThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    //下载apk
                                    File file = downloadFile(appUrl, "" + getContext().getString(R.string.app_name));
                                    sleep(1000);
                                    //安装应用
                                    installApk(getActivity(), file);
                                } catch (InterruptedException e) {
                                    Log.e("download", "cancel");
                                } catch (Exception e) {
                                    showMsg(e.getMessage());
                                }

                            }
                        };
                        downloadThread.start();
                    }
                }
            });
            // Visible only for non-forced updates; cancelling triggers onCancel, which stops a
            // running download, and the update flag is cleared.
            ivUpdataClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    SealsApplication.isUpdata = false;
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // downloadThread can be null, because the forced path never sets it and it is
                    // reset here after an interrupt.
                    if (downloadThread != null && downloadThread.isAlive()) {
                        downloadThread.interrupt();
                        downloadThread = null;
                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * 下载apk
     */
    private File downloadFile(String url, final String appName) throws Exception {
        // Needs mounted external storage; otherwise the IOException reaches the caller's thread,
        // which shows its message.
        String warnState = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(warnState)) {
            throw new IOException("未发现有SD卡");
        }
        URL appUrl;
        appUrl = new URL(url);
        //开启连接
        URLConnection conn = appUrl.openConnection();

        // Only HTTPS connections get the custom hostname check and socket factory; a host passes
        // only if it contains a fixed substring and also passes the platform's default verifier.
        if(conn instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) conn;
            //只接受包含alpcer的域名，且证书须与域名匹配
            httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return hostname!=null && hostname.contains("nordelin")
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            // A null factory leaves the connection's default factory in place.
            SSLSocketFactory sslSocketFactory = getTrustedFactory();
            if (sslSocketFactory!=null) {
                httpsURLConnection.setSSLSocketFactory(sslSocketFactory);
            }
        }

        conn.setConnectTimeout(5 * 1000);
        InputStream is;
        // getInputStream opens the connection; a failure is logged and rethrown unchanged.
        try {
            is = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        // The file goes to AppInnerDownLoder.SD_FOLDER plus the app name plus ".apk"; missing
        // parent folders are created, and an existing file is overwritten.
        String apkPath = AppInnerDownLoder.SD_FOLDER + appName + ".apk";
        //创建文件
        File apkFile = new File(apkPath);
        if (!apkFile.getParentFile().exists()) {
            apkFile.getParentFile().mkdirs();
        }

        BufferedInputStream bis = new BufferedInputStream(is);
        FileOutputStream fos = null;
        // done is set only after the read loop finishes, so the finally block deletes a partial
        // file on any exception.
        boolean done = false;
        try {
            fos = new FileOutputStream(apkFile);
            byte[] buffer = new byte[1024];
            int len;
            //读到的长度
            long total = 0;
            // getContentLength returns -1 when the length is unknown, so no progress messages are
            // sent in that case.
            int length = conn.getContentLength();
            while ((len = bis.read(buffer)) != -1) {
                //将buffer中的数据输出到文件中
                fos.write(buffer, 0, len);
                //读到的总长度
                total += len;
                //长度未知时无法计算进度
                if (length > 0) {
                    //计算进度
                    int progress = (int) (total * 100 / length);
                    //更新进度
                    Message msg = handler.obtainMessage();
                    msg.arg1 = progress;
                    msg.what = 0;
                    // The handler runs on the main thread and shows this value in the progress bar
                    // and the percent label.
                    handler.sendMessage(msg);
                }

            }
            done = true;
        } finally {
            if (fos != null) {
                fos.close();
            }
            bis.close();
            is.close();
            if (!done) {
                apkFile.delete();
            }
        }
        return apkFile;
    }

    /**
     * 创建使用系统默认证书校验的SSL工厂
     */
    private SSLSocketFactory getTrustedFactory() {
        // init with null managers uses the platform's default key managers and trust store; any
        // GeneralSecurityException gives null.
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 安装apk
     */
    private void installApk(Context context, File apkFile) {
        // On API 24 and above the file is shared through a FileProvider URI with read permission
        // granted, and the authority must match a provider declared in the manifest. Older
        // versions pass a plain file URI. The installer starts in a new task.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0以上需要通过FileProvider获得URI
            Uri apkUri = FileProvider.getUriForFile(context, "com.nordelin.tjhx", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    private void showDownloadSetting() {
        // Opens the download provider's app-details settings page, and only when some activity can
        // handle the intent.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity matches the intent with the default category.
        return list.size() > 0;
    }

    private boolean canDownloadState() {
        try {
            // Any disabled state gives false, and so does any lookup failure, such as the package
            // not being installed; default and enabled states give true.
            int state = getActivity().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Writes the static login flag to preferences so requestUserInfo can read it on the next
        // start.
        spLogin.put("isLogin", SealsApplication.isLogin);
        super.onDestroy();
    }


    /**
     * Created on the main thread, so messages are handled there; what 0 carries a download percent
     * from 0 to 100 in arg1.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressBar.setProgress(msg.arg1);
                tvLoading.setText(msg.arg1 + "%");
            }

        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved here and read back into SealsApplication in onCreateView when the fragment is
        // recreated.
        outState.putBoolean("isLogin", SealsApplication.isLogin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the inflated layout before any listener or adapter
        // uses them.
        unbinder = ButterKnife.bind(this, view);

        spLogin = new SPUtil(getActivity(), "isLogin");
        spBean = new SPUtil(getActivity(), "Login");
        if(savedInstanceState!=null){
            SealsApplication.isLogin = savedInstanceState.getBoolean("isLogin");
        }


        mCache = ACache.get(getActivity());
        // Online, categories and version detail are requested from the presenter, with the
        // installed version code sent as a parameter.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getTbType(-1);
            HashMap<String, String> params = new HashMap<>();
            params.put("osType", "2");
            params.put("currentVersion", String.valueOf(ToolUtils.getVersionCode(getActivity())));
            presenter.getAboutDetail(params);

            requestUserInfo();
        } else {
            // Offline, listkind gets an entry with no type name and then the cached categories if
            // any; kindlist, the grid and mTitle are not filled in this branch.
            GetTypeBean typeByCache = (GetTypeBean) mCache.getAsObject("GetTypeBeanTb");
            GetTypeBean.TypeListBean typeBean = new GetTypeBean.TypeListBean();
            listkind.add(typeBean);
            if (typeByCache!=null) {
                listkind.addAll(typeByCache.getTypeList());
            }
        }

        return view;
    }


    private void requestUserInfo() {
        // Nothing changes unless the stored flag is true. With a saved login bean, its token,
        // level and member id are copied into SealsApplication and the alias is set from the
        // phone; without one, these values are cleared and the alias removed.
        if ((boolean) spLogin.getSharedPreference("isLogin", false)) {
            UserLoginBean userLoginBean = (UserLoginBean) spBean.getObject("UserLoginBean", "UserLoginBean");
            UserInfoBean userInfoBean = (UserInfoBean) spBean.getObject("UserInfoBean", "UserInfoBean");

            if (userLoginBean!=null) {
                SealsApplication.isLogin = true;
                SealsApplication.TOKEN = userLoginBean.getToken();
                SealsApplication.level = userLoginBean.getLeaguer();

                //邀请码存在空的可能，很可能是直接打包造成getCustomizeInviteCode为null
                try {
                    if (userInfoBean.getCustomizeInviteCode() == null) {
                        SealsApplication.inviCode = userInfoBean.getInviteCode();
                    } else {
                        SealsApplication.inviCode = userInfoBean.getCustomizeInviteCode();
                    }
                } catch (Exception e) {
                    Log.e("CGG", "吃掉，一般是直接打包造成getCustomizeInviteCode为null");
                }

                SealsApplication.memberId = userLoginBean.getMemberId() + "";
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
    public int getLayoutId() {
        return R.layout.fragment_tb_seals;
    }

    @Override
    public void startProgressDialog(String dialogMsg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

}
