/*
 * Shows a paged list of featured goods with pull-to-refresh and load-more, and lets a logged-in
 * user collect a good or share its pictures. initMap sends currPage and pageSize to the presenter,
 * and the answer arrives in setGoodSelected or getError, which adjust currPage, the shared list
 * and the refresh layout. Adapter row buttons call DialogClick and CollectCallBack with the row
 * index in the view tag; without login they open the login screen, whose result restarts the list
 * at page 1. Sharing downloads every picture on a worker thread before handing the files on.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.GoodsContract;
import com.nordelin.tjhx.mvp.presenter.GoodsPresenter;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.adapter.GoodsListViewAdapter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 精选
 */
public class GoodsFragment extends BaseFragment<GoodsContract.Presenter> implements GoodsContract.View,
        GoodsListViewAdapter.DialogCallBack, GoodsListViewAdapter.CollectCallBack {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.lv_goods)
    ListView listview;
    /**
     * Built over the same list instance that this fragment fills, so it sees rows added here.
     */
    private GoodsListViewAdapter adapter;
    /**
     * Rows behind the adapter; emptied before a page-1 load and appended to by each later page.
     */
    private List<GoodSelectedBean.SelectListBean> list = new ArrayList<>();

    /**
     * Page last requested, counted from 1; setGoodSelected and getError step it back when a
     * load-more returns nothing or fails.
     */
    private int currPage = 1;
    private int pageSize = 20;

    /**
     * Request parameters reused for every page load; initMap only overwrites the currPage and
     * pageSize keys.
     */
    HashMap<String, String> map = new HashMap<>();

    private SPUtil spUtil;
    /**
     * True while a loading dialog opened before a page request is showing; the first
     * setGoodSelected after it cancels the dialog and clears the flag.
     */
    private boolean isFirst = false;
    private UserLoginBean bean;
    /**
     * Fixed parameters sent with every addShareRecord call, filled once in initDate.
     */
    private HashMap<String, String> mapShare = new HashMap<>();

    /**
     * Row index of the last collect tap, read again in setGoodCollected to redraw that row.
     */
    private int collectPosition;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public GoodsFragment() {
        // Required empty public constructor
    }

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Assigned only inside the refresh and load-more listeners, so it stays null until the user
     * first pulls or scrolls the list.
     */
    private RefreshLayout refresh;

    @Override
    public void initDate() {
        tvTitle.setText("精选");
        ivBack.setVisibility(View.GONE);
        // The fragment is passed as both the share callback and the collect callback.
        adapter = new GoodsListViewAdapter(getActivity(), list, this, this);
        listview.setAdapter(adapter);
        initListener();
        // The stored login bean is read back from this store under the key "UserLoginBean".
        spUtil = new SPUtil(getActivity(), "Login");
        //申请权限
        initPermission();
        // With a network, page 1 is requested behind a loading dialog; without one, the retry
        // panel replaces the list.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            isFirst = true;
            ToolUtils.showLodaing(getActivity());
            initMap();
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        mapShare.put("clientType", "2");
        mapShare.put("shareType", "1");
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS
            };
            // Request code 123 is not checked again; onRequestPermissionsResult only forwards to
            // super.
            ActivityCompat.requestPermissions(getActivity(), permission, 123);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible with a network, the login bean is reloaded and
        // the list restarts at page 1, so earlier pages are dropped.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            if (!hidden) {
                if (SealsApplication.isLogin == true) {
                    bean = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");
                } else {
                    bean = null;
                }
                ToolUtils.showLodaing(getActivity());
                isFirst = true;
                list.clear();
                currPage = 1;
                initMap();

            }
        } else {
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6004 is the request code both row callbacks use to open the login screen; after a
        // successful login the list reloads from page 1.
        if (requestCode == 6004) {
            if (SealsApplication.isLogin == true) {
                bean = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");
                list.clear();
                currPage = 1;
                ToolUtils.showLodaing(getActivity());
                isFirst = true;
                initMap();
            } else {
                bean = null;
            }
        }

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stores the layout so setGoodSelected and later calls can finish the refresh or
                // load-more.
                refresh = refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    list.clear();
                    initMap();
                    // The refresh indicator is closed right after the request is sent; a page-1
                    // response calls finishRefresh again.
                    refresh.finishRefresh();
                } else {
                    llWifi.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh = refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Example: after pages 1 and 2 are loaded, this asks for page 3; if the answer
                    // is empty or fails, currPage goes back to 2.
                    currPage = currPage + 1;
                    initMap();
                } else {
                    // Offline, the load-more indicator is closed at once and the page counter is
                    // left unchanged.
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reloads from page 1.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    list.clear();
                    currPage = 1;
                    initMap();
                    // Hides the retry panel and shows the list again before the response arrives.
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // refresh is null until the user has pulled or scrolled, so it is checked
                    // before use.
                    if (refresh != null) {
                        refresh.finishLoadMore();
                    }
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

    }

    private void initMap() {
        // Both values are sent as strings, e.g. currPage "3" and pageSize "20".
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.getGoodSelected(map);
    }

    @Override
    public GoodsContract.Presenter setPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {
        // The share, collect and statistics requests fail here too, so only a pending load-more is
        // undone.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setGoodSelected(GoodSelectedBean bean) {
        // Cancels the loading dialog only for loads that opened one; gesture-driven loads show
        // none.
        if (isFirst) {
            ToolUtils.cancelDialog2();
            isFirst = false;
        }

        // A page above 1 can only come from onLoadMore, which has set refresh. An empty page steps
        // currPage back so the next load-more asks for the same page again.
        if (currPage != 1) {
            refresh.finishLoadMore(true);
            if (bean.getSelectList().size() == 0) {
                currPage--;
            }
        } else {
            // On page 1 the list is replaced rather than appended once a gesture has set refresh;
            // before that, callers have already cleared it.
            if (refresh != null) {
                list.clear();
                refresh.finishRefresh();
            }
        }

        // An empty page keeps the current rows and only shows a toast.
        if (bean.getSelectList().size() == 0) {
            ToastUtils.showShort("没有数据啦!");
        } else {
            list.addAll(bean.getSelectList());
            adapter.Updata(list);
        }

    }

    @Override
    public void setGoodSharePic(GoodSharePicBean bean) {
        ToolUtils.cancelDialog2();
        // An empty picture list means the offer can no longer be shared; otherwise the dialog
        // opens only when retFlag is "1".
        if (bean.getProductPics().size() > 0) {
            if (bean.getRetFlag().equals("1")) {
                // Copies the picture URLs into an array, one item per URL, for the share dialog.
                String[] stringItems = new String[bean.getProductPics().size()];
                for (int i = 0; i < bean.getProductPics().size(); i++) {
                    stringItems[i] = bean.getProductPics().get(i);
                }
                ShowShareDiaolg(getActivity(), stringItems);
            }
        } else {
            ToastUtils.showShort("本组精选商品优惠券已过期");
        }

    }

    @Override
    public void setGoodCollected(CommonBean bean) {
        if (bean.getRetFlag().equals("1")) {
            // Redraws only the row remembered in collectPosition; the message from the server is
            // shown either way.
            adapter.UpdataView(collectPosition, listview);
        }
        ToastUtils.showShort(bean.getRetMsg());
    }


    @Override
    public void DialogClick(View view) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // The adapter puts the row index in the view tag; it is kept in sharePosition.
            sharePosition = (int) view.getTag();
            if (SealsApplication.isLogin == true) {
                ToolUtils.showLodaing(getActivity());
                HashMap<String, String> pp = new HashMap<>();
                pp.put("osType", "2");
                pp.put("pvId", String.valueOf(list.get(sharePosition).getGoodId()));
                pp.put("interfaceId", "2");
                // A statistics click for this good is sent before the picture request; both go to
                // the presenter without waiting for each other.
                presenter.getstatisticsClick(pp);
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("boutiqueId", String.valueOf(list.get(sharePosition).getGoodId()));
                map1.put("type", "3");
                // The answer arrives in setGoodSharePic, which closes the loading dialog.
                presenter.getGoodSharePic(map1);

            } else {
                // Not logged in: opens the login screen, and onActivityResult reloads the list if
                // the login succeeds.
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6004);
            }

        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void CollectCallBack(View view) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            collectPosition = (int) view.getTag();
            if (SealsApplication.isLogin == true) {

                UserLoginBean object = (UserLoginBean) spUtil.getObject("UserLoginBean", "UserLoginBean");
                HashMap<String, String> mapp = new HashMap<>();
                mapp.put("goodId", String.valueOf(list.get(collectPosition).getGoodId()));
                // Toggles the collect state: operateType "1" when the good is not yet collected,
                // "0" when it is.
                if (list.get(collectPosition).getIsCollected() == 0) {
                    mapp.put("operateType", "1");
                } else {
                    mapp.put("operateType", "0");

                }
                presenter.getGoodCollected(mapp);

            } else {
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 6004);
            }

        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * Builds a full-width dialog at the bottom of the screen whose three buttons call shareImage
     * with flag 0, 1 or 2, then close it. Back presses do not close it; only its buttons do.
     */
    private void ShowShareDiaolg(final Context context, final String[] stringItem) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View viewDialog = inflater.inflate(R.layout.dialog_share2, null);


        ImageView ivClose = (ImageView) viewDialog.findViewById(R.id.iv_shareclose_dialog);
        ImageView iv1 = (ImageView) viewDialog.findViewById(R.id.iv_sharewechat_dialog);
        ImageView iv2 = (ImageView) viewDialog.findViewById(R.id.iv_shareqq_dialog);
        ImageView iv3 = (ImageView) viewDialog.findViewById(R.id.iv_sharedown_dialog);

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;

        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        dialog.setContentView(viewDialog);
        dialog.setCancelable(false);
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        //微信
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否安装了微信
                if (ToolUtils.isWeixinAvilible(context) == false) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    // Flag 0 sends the pictures to a fixed external app component, and only if
                    // that app is installed.
                    shareImage(0, context, stringItem);
                }
                dialog.cancel();
            }
        });
        //下载
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 only downloads the pictures and needs no other app.
                shareImage(1, context, stringItem);
                dialog.cancel();
            }
        });
        //QQ
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isQQClientAvailable(context) == false) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    // Flag 2 sends the pictures to a second fixed external app component, after an
                    // installed check.
                    shareImage(2, context, stringItem);
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Static and cleared at the start of each share run; it gets one entry per URL, null where
     * saving failed.
     */
    private final static ArrayList<File> files = new ArrayList<>();

    /**
     * Records the share, shows a loading dialog, then on a worker thread saves each URL to a file.
     * Flag 1 stops after saving; flags 0 and 2 send every saved file to the chosen app in one
     * ACTION_SEND_MULTIPLE intent. The dialog is closed through the handler because this runs off
     * the UI thread.
     */
    private void shareImage(final int flag, final Context context, final String[] stringItem) {
        //分享记录
        presenter.addShareRecord(mapShare);
        ToolUtils.showLodaing(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    files.clear();
                    File file1 = null;
                    for (int i = 0; i < stringItem.length; i++) {
                        file1 = saveImageToSdCard(context, stringItem[i]);
                        files.add(file1);
                    }
                    Intent sharingIntent = new Intent();
                    ComponentName comp = null;
                    if (flag == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else if (flag == 1) {
                        //下载
                        handler.sendEmptyMessage(1);
                        // The success toast appears only if every URL was saved; a partial
                        // download shows none.
                        if (files.size() > 0 && !files.contains(null)) {
                            ToastUtils.showShort("下载成功");

                        }
                        return;
                    } else {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    }

                    sharingIntent.setComponent(comp);
                    sharingIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    sharingIntent.setType("image/*");
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    // Null entries for failed downloads are skipped, so only saved files are sent.
                    for (File file : files) {
                        if (file == null) {
                            continue;
                        }

                        Uri uri = Uri.fromFile(file);
                        imageUris.add(uri);
                    }
                    // what = 1 asks the handler to cancel the loading dialog before the share
                    // screen opens.
                    handler.sendEmptyMessage(1);
                    sharingIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    context.startActivity(sharingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * Fixed when the class loads; together with the counter i it gives each saved file a distinct
     * name within the process, e.g. "<millis>1.jpg", "<millis>2.jpg".
     */
    public static String IMAGE_NAME = System.currentTimeMillis() + "";

    /**
     * Downloads one URL, decodes it as a bitmap, writes it to the external cache directory, then
     * adds it to the gallery and asks the media scanner to index it. It returns the file, or null
     * if any step of the download or write threw.
     */
    private final File saveImageToSdCard(Context context, String url) {
        File appDir = null;
        Bitmap bitmap = null;
        // the gallery is still notified when the download fails, but null is returned
        boolean saved = true;
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // Increments the static counter before building the name, so two calls in a row never
            // reuse a name.
            i++;
            appDir = new File(context.getExternalCacheDir(), IMAGE_NAME + i + ".jpg");
            urlConnection = (HttpURLConnection) new URL(url)
                    .openConnection();
            is = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            fos = new FileOutputStream(appDir);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        } finally {
            // Each stream is closed in its own try block, so a failing close does not stop the
            // next close or the disconnect.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        try {
            // Uses the same name the file was saved under as the gallery title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    appDir.getAbsolutePath(), IMAGE_NAME + i + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + appDir.getAbsolutePath())));
        if (saved) {
            return appDir;
        }
        return null;
    }

    /**
     * Counter for file names, shared by every instance and only ever incremented.
     */
    public static int i;
    private int sharePosition;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToolUtils.cancelDialog2();
                    break;
            }
        }
    };

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view built by the base class; unbinder keeps the
        // binding so it can be cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; callbacks that arrive after this must not touch
        // them.
        unbinder.unbind();
    }

}
