/*
 * Shows the app's version screen and runs its update check. initDate wires the back and check
 * buttons, and a check sends the installed version code to the presenter; setAboutDetail takes the
 * answer as an AboutBean. When the server's versionCode is higher, a non-cancelable dialog offers
 * the update: a forced update downloads the APK on a worker thread, reports progress through the
 * Handler that moves the dialog's progress bar, then starts the installer, while an optional one
 * hands off to DownLoadApk and closes the dialog. SealsApplication.isUpdata is set when an update
 * is offered and cleared when the user closes the dialog.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.AboutBean;
import com.nordelin.tjhx.mvp.contract.AboutContract;
import com.nordelin.tjhx.mvp.presenter.AboutPresenter;
import com.nordelin.tjhx.update.AppInnerDownLoder;
import com.nordelin.tjhx.update.DownLoadApk;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class AboutFragmnet extends BaseFragment<AboutContract.Presenter> implements AboutContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_about_version)
    TextView tvVersion;
    @BindView(R.id.tv_about_check)
    TextView tvAboutCheck;
    @BindView(R.id.tv_about_new)
    TextView tvAboutNew;
    /**
     * Not bound by ButterKnife; both are taken from the update dialog in setAboutDetail, so the
     * handler must get no progress message before that.
     */
    TextView tvLoading;
    ProgressBar progressBar;

    /**
     * Bound to the looper of the thread that creates the fragment, so downloadFile can update the
     * views from its worker thread; what 0 carries a percentage in arg1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressBar.setProgress(msg.arg1);
                    tvLoading.setText(msg.arg1 + "%");
                    break;
            }
        }
    };


    @Override
    public void startProgressDialog(String info) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    public static AboutFragmnet newInstance() {
        AboutFragmnet fragmnet = new AboutFragmnet();
        return fragmnet;
    }

    @Override
    public void initDate() {
        tvTitle.setText("关于");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvAboutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs only when ToolUtils reports a network; otherwise a short toast
                // reports a connection timeout and nothing is sent.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showDialog(getActivity(), "正在检查更新");
                    HashMap<String, String> map = new HashMap<>();
                    // Both values go to the presenter as strings; currentVersion is the installed
                    // app's version code.
                    map.put("osType", "2");
                    map.put("currentVersion", String.valueOf(ToolUtils.getVersionCode(getActivity())));
                    presenter.getAboutDetail(map);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvVersion.setText("v " + ToolUtils.getVersionName(getActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public AboutContract.Presenter setPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void setAboutDetail(AboutBean aboutBean) {
        // The permission request is asynchronous; the code below runs without waiting for the
        // user's answer.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
        // An update is offered only when the server's versionCode is strictly greater, for example
        // installed 12 against server 13; equal or lower takes the else branch that restyles the
        // check and new labels.
        if (ToolUtils.getVersionCode(getActivity()) < aboutBean.getVersionCode()) {
            SealsApplication.isUpdata = true;
            final String appurl = aboutBean.getVerUrl();
            final String appContent = aboutBean.getVerUpdateContent();
            // Only the exact string "1" makes the update forced; getIsForced must not return null,
            // since equals is called on it.
            final boolean isForced = aboutBean.getIsForced().equals("1");
            LinearLayout view = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_updata, null);
            final TextView titleView = (TextView) view.findViewById(R.id.tv_updata_title);
            final TextView tvUpdata = (TextView) view.findViewById(R.id.tv_updata_updata);
            ImageView closeView = (ImageView) view.findViewById(R.id.tv_updata_close);
            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_updata_pb);
            // These assignments give the handler its targets and must come before any download
            // starts.
            progressBar = (ProgressBar) view.findViewById(R.id.pb_updata);
            tvLoading = (TextView) view.findViewById(R.id.tv_updata_loading);
            titleView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Literal backslash-n pairs in the content become real line breaks, and the text view
            // scrolls for long notes.
            titleView.setText(appContent.replace("\\n", "\n"));
            titleView.setLineSpacing(ConvertUtils.dp2px(5), 1);
            // A forced update hides the close button; with setCancelable(false) the back key
            // cannot dismiss the dialog either.
            if (isForced) {
                closeView.setVisibility(View.GONE);
            } else {
                closeView.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // Transparent window background so only the inflated layout's own shape shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            tvUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the system download manager is disabled, the user is sent to its settings
                    // page and nothing is downloaded, for forced and optional updates alike.
                    if (!canDownloadState()) {
                        showDownloadSetting();
                        return;
                    }
                    if (isForced) {
                        linearLayout.setVisibility(View.VISIBLE);
                        progressBar.setMax(100);
                        tvUpdata.setVisibility(View.GONE);
                        // Network and file I/O run off the main thread; progress reaches the views
                        // through handler messages, and the failure path posts its work to the
                        // handler.
                        new Thread() {
                            @Override
                            public void run() {
                                File file = null;
                                try {
                                    // The APK is saved under the app name, then after a one-second
                                    // pause the installer is started.
                                    file = downloadFile(appurl, "" + getContext().getString(R.string.app_name));
                                    sleep(1000);
                                    installApk(getActivity(), file);
                                } catch (Exception e) {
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
                        // The optional path hands the download to DownLoadApk and closes the
                        // dialog at once; isUpdata stays true.
                        DownLoadApk.download(getActivity(), appurl, appContent, "" + getContext().getString(R.string.app_name));
                        dialog.cancel();
                    }

                }
            });
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing clears isUpdata, undoing the flag set when the update was offered.
                    dialog.cancel();
                    SealsApplication.isUpdata = false;
                }
            });
        } else {
            tvAboutCheck.setBackgroundResource(R.drawable.rect_about_gay);
            tvAboutCheck.setTextColor(getResources().getColor(R.color.gray9));
            tvAboutNew.setTextColor(getResources().getColor(R.color.white));
            tvAboutNew.setBackgroundResource(R.drawable.rect_bg_login);
        }
        // Closes the checking dialog that the check button opened, on both branches.
        ToolUtils.cancelDialog();
    }

    /**
     * Builds a VIEW intent for the APK with the package-archive MIME type; NEW_TASK lets
     * startActivity run from any Context. FileProvider.getUriForFile throws unless a provider with
     * this authority is declared for the app.
     */
    private void installApk(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 another app is handed a content URI; a file URI throws.
            uri = FileProvider.getUriForFile(context, "com.nordelin.tjhx", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 触发系统对系统下载管理进行设置
     */
    private void showDownloadSetting() {
        // Opens the app details settings page of the system downloads provider, but only when some
        // activity can handle the intent, so startActivity is not called on a device without one.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    /**
     * 判断是否支持该Intent
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = getActivity().getPackageManager();
        List list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Any matching activity counts; an empty result means no activity can take the intent.
        return list.size() > 0;
    }

    /**
     * 判断下载管理是否可用
     */
    private boolean canDownloadState() {
        try {
            // Disabled, disabled-until-used and user-disabled all count as unavailable, while
            // default and enabled pass; a lookup that throws, such as for a missing package, also
            // yields false.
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


    private File downloadFile(final String path, final String name) throws Exception {
        // Downloads only with mounted external storage; otherwise the IOException reaches the
        // caller's catch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set; reads use the connection's default timeout.
            conn.setConnectTimeout(5000);
            InputStream is = conn.getInputStream();
            // Target is AppInnerDownLoder.SD_FOLDER plus the name plus .apk; FileOutputStream
            // overwrites any file already there.
            String filepath = AppInnerDownLoder.SD_FOLDER + name + ".apk";
            File file = new File(filepath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // The length the server reports for the response body.
            int contentLength = conn.getContentLength();
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                // 获取当前下载进度
                int progress = total * 100 / contentLength;
                // One message is sent per read of up to 1024 bytes; obtainMessage takes it from
                // the handler's pool.
                Message message = handler.obtainMessage();
                message.arg1 = progress;
                message.what = 0;
                handler.sendMessage(message);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            throw new IOException("未发现有SD卡");
        }

    }
}
