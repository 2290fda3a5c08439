/*
 * Shows the user's collected goods in a paged list that supports pull-to-refresh and load-more,
 * and lets the user remove items or share their pictures. Page requests go to the presenter
 * through initMap, and the results come back in setMyCollectedGood, which appends them to the
 * shared list and redraws it. Remove and share taps from the adapter save the row position in a
 * field before calling the presenter, and the matching callback later reads that position. Sharing
 * downloads every picture on a worker thread, saves each one to the external cache, and then
 * either stops there or sends the files to a fixed share activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GoodSharePicBean;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.mvp.contract.MyCollectedGoodContract;
import com.nordelin.tjhx.mvp.presenter.MyCollectedGoodPresenter;
import com.nordelin.tjhx.ui.adapter.CollectGoodsListViewAdapter;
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
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectedGoodFragment extends BaseFragment<MyCollectedGoodContract.Presenter>  implements MyCollectedGoodContract.View ,CollectGoodsListViewAdapter.DialogCallBack, CollectGoodsListViewAdapter.CollectCallBack {

    Unbinder unbinder;
    @BindView(R.id.ll_mycollect_empty)
    LinearLayout llMycollectEmpty;
    @BindView(R.id.lv_mycollect_goods)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter; it is cleared before every page-1 load and appended to on
     * every page result.
     */
    private List<MyCollectedGoodBean.SelectListBean> list = new ArrayList<>();
    private CollectGoodsListViewAdapter adapter;
    /**
     * Row index saved by CollectCallBack and used by setGoodCollected when the uncollect reply
     * arrives; a second tap before the reply overwrites it.
     */
    private int collectPosition;
    /**
     * One-based page number; load-more raises it before the request, and getError lowers it again
     * on failure.
     */
    private int currPage = 1;
    private int pageSize = 20;
    /**
     * Set only inside the refresh and load-more listeners, so it stays null until the user first
     * pulls or loads more.
     */
    private RefreshLayout refresh;
    /**
     * Request parameters reused for every page request; initMap overwrites the same three keys
     * each time.
     */
    HashMap<String, String> map = new HashMap<>();
    private int sharePosition;
    private HashMap<String, String> mapShare = new HashMap<>();
    /**
     * Static and shared by every share run; each worker thread clears it before downloading.
     */
    private static ArrayList<File> files = new ArrayList<>();
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    /**
     * Fixed when the class loads, so every saved image shares this prefix and differs only by the
     * counter i.
     */
    public static String IMAGE_NAME = System.currentTimeMillis() + "";
    /**
     * Counter appended to IMAGE_NAME; it is never reset, so saves in one process get 1.jpg, 2.jpg
     * and so on after the prefix.
     */
    public static int i = 0;

    public static MyCollectedGoodFragment newInstance() {
        return new MyCollectedGoodFragment();
    }

    @Override
    public MyCollectedGoodContract.Presenter setPresenter() {
        return new MyCollectedGoodPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycollected_good;
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {
        // The share picture, uncollect and share record requests fail here too, so only a pending
        // load-more is undone.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            currPage--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setMyCollectedGood(MyCollectedGoodBean myCollectedGoodBean) {
        // A page above 1 can only come from onLoadMore, which has already set refresh, so refresh
        // is non-null here.
        if (currPage != 1) {
            refresh.finishLoadMore(true);
        } else {
            // On the first load from onResume, refresh is still null and this branch is skipped;
            // onResume has already cleared the list.
            if (refresh != null) {
                list.clear();
                refresh.finishRefresh();
            }
        }
        if (myCollectedGoodBean.getSelectList()!=null) {
            list.addAll(myCollectedGoodBean.getSelectList());
        }
        // An empty result on page 1 turns off both refresh and load-more and shows the empty
        // panel; a later onResume or retry is the only way to load again.
        if (list.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            listview.setVisibility(View.VISIBLE);
            llMycollectEmpty.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            listview.setVisibility(View.GONE);
            llMycollectEmpty.setVisibility(View.VISIBLE);
        }
        adapter.Updata(list);

    }

    @Override
    public void setGoodSharePic(GoodSharePicBean goodSharePicBean) {
        ToolUtils.cancelDialog2();
        // Pictures are shown only when the list is non-empty and retFlag is "1"; a non-empty list
        // with any other flag just closes the loading dialog.
        if (goodSharePicBean.getProductPics().size()>0) {
            if (goodSharePicBean.getRetFlag().equals("1")) {
                String[] item = new String[goodSharePicBean.getProductPics().size()];
                for (int i = 0; i < goodSharePicBean.getProductPics().size(); i++) {
                    item[i] = goodSharePicBean.getProductPics().get(i);
                }
                ShowShareDiaolg(getActivity(), item);
            }
        }
        else {
            ToastUtils.showShort("本组精选商品优惠券已过期");
        }


    }
    @Override
    public void setGoodCollected(CommonBean commonBean) {
        // Removes the row recorded by CollectCallBack and then applies the same empty and
        // non-empty view rules as setMyCollectedGood.
        list.remove(collectPosition);
        adapter.Updata(list);
        if (list.size() > 0) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            listview.setVisibility(View.VISIBLE);
            llMycollectEmpty.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            listview.setVisibility(View.GONE);
            llMycollectEmpty.setVisibility(View.VISIBLE);
        }
        ToastUtils.showShort(commonBean.getRetMsg());

    }
    @Override
    public void initDate() {

        // The fragment serves as both adapter callbacks, so share taps arrive at DialogClick and
        // remove taps at CollectCallBack.
        adapter = new CollectGoodsListViewAdapter(getActivity(), list, this, this);
        listview.setAdapter(adapter);
        initListener();
        // Fixed parameters sent with every share record from shareImage.
        mapShare.put("clientType","2");
        mapShare.put("shareType", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning to the screen drops any pages loaded
        // before.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            list.clear();
            currPage=1;
            initMap();

        } else {
            // With no network, the retry panel replaces the whole refresh layout; tvWifi's click
            // handler reverses this.
            llWifi.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    private void initMap() {
        map.put("currPage", String.valueOf(currPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("type", "1");
        presenter.getMyCollectedGood(map);

    }

    private void initListener() {
        //刷新加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh = MyCollectedGoodFragment.this.refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    currPage = 1;
                    // Finishes the refresh animation at once instead of waiting for the reply;
                    // setMyCollectedGood later clears the list and finishes it again.
                    refresh.finishRefresh();
                    list.clear();
                    initMap();

                } else {
                    refresh.finishRefresh();
                    llWifi.setVisibility(View.VISIBLE);
                    MyCollectedGoodFragment.this.refreshLayout.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh = MyCollectedGoodFragment.this.refreshLayout;
                if (ToolUtils.isOpenNetwork(getActivity())) {

                    // The page is raised before the request; if the request fails, getError undoes
                    // it.
                    currPage++;
                    initMap();
                }
                else {
                    refresh.finishLoadMore();
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    list.clear();
                    currPage = 1;
                    initMap();
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
                else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    @Override
    public void DialogClick(View v) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            // The tapped view's tag holds the row index that is used to look up the good's id.
            sharePosition = (int) v.getTag();
            HashMap<String, String> map = new HashMap<>();
            map.put("boutiqueId", String.valueOf(list.get(sharePosition).getGoodId()));
            map.put("type", "3");
            presenter.getGoodSharePic(map);

        }
        else {
            ToastUtils.showShort("网络连接超时");
        }

    }
    @Override
    public void CollectCallBack(View v) {
        if (ToolUtils.isOpenNetwork(getActivity())) {
            collectPosition = (int) v.getTag();
            HashMap<String, String> collectmap = new HashMap<>();
            collectmap.put("goodId", String.valueOf(list.get(collectPosition).getGoodId()));
            collectmap.put("operateType","0");//取消收藏
            presenter.getGoodCollected(collectmap);
        }
        else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * Builds a dialog anchored at the bottom and spanning the full width, with three actions that
     * call shareImage with flag 0, 1 or 2. Each action closes the dialog. The two app targets
     * first check that the app is installed, and the save-only action does not check anything.
     */
    private void ShowShareDiaolg(Context context, String[] stringItem) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share2, null);
        ImageView close = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView weixin = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView qq = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);
        ImageView down = (ImageView) view.findViewById(R.id.iv_sharedown_dialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCancelable(false);//点击空白处不返回
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtils.isWeixinAvilible(context)) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareImage(0, context, stringItem);

                }
                dialog.cancel();
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(1, context, stringItem);
                dialog.cancel();
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtils.isQQClientAvailable(context)) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareImage(2, context, stringItem);
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void shareImage(int flag, Context context, String[] stringItem) {
        // Logs the share before any download, so a run that saves nothing is still recorded.
        presenter.addShareRecord(mapShare);
        ToolUtils.showLodaing(context);
        // Downloads run off the UI thread because saveImageToSdCard performs blocking network and
        // file I/O.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                files.clear();
                try {
                    // URLs are downloaded one at a time, in order; failed downloads return null
                    // and are left out, so files may hold fewer items than stringItem.
                    for (int i = 0; i < stringItem.length; i++) {
                        File file = saveImageToSdCard(context, stringItem[i]);
                        if (file != null) {
                            files.add(file);
                        }
                    }
                    Intent intent = new Intent();
                    ComponentName comp = null;
                    // Flag 0 and any flag other than 1 build a send intent for a fixed package and
                    // activity; flag 1 only saves the pictures.
                    if (flag == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else if (flag == 1) {
                        // Closes the loading dialog through the handler, and a success toast is
                        // shown only if at least one picture was saved.
                        handler.sendEmptyMessage(1);
                        if (files.size() > 0) {
                            ToastUtils.showShort("下载成功");

                        }
                        return;
                    } else {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    }
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    ArrayList<Uri> uriList = new ArrayList<Uri>();
                    for (File file : files) {
                        uriList.add(Uri.fromFile(file));
                    }
                    // The loading dialog is closed before the share activity is started.
                    handler.sendEmptyMessage(1);
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Created with the looper of the thread that builds the fragment, so message 1 from the worker
     * thread closes the loading dialog on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToolUtils.cancelDialog2();
            }
        }
    };
    /**
     * Downloads one image URL, decodes it to a Bitmap, and writes it as PNG into a numbered file
     * in the external cache directory. It returns null if any step throws. The gallery insert and
     * the media-scan broadcast still run after a failure.
     */
    private final File saveImageToSdCard(Context context, String photoUrl) {
        boolean saveSuccess = true;
        // Incremented before the name is built, so the first file in a process ends in 1.jpg.
        i++;
        File file = null;
        file = new File(context.getExternalCacheDir(), IMAGE_NAME + i + ".jpg");
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(photoUrl);
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            Bitmap bm = BitmapFactory.decodeStream(is);
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            saveSuccess = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Also registers the file with the media store so it appears in the gallery; a missing
            // file only prints a stack trace.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), IMAGE_NAME + i + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        return saveSuccess ? file : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and only after that can ButterKnife fill the
        // annotated view fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);//- 记得释放
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
