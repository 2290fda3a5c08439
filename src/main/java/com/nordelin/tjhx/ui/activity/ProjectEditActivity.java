/*
 * Drives the editing screen of one local project, found by the "modelUid" extra. It shows the
 * project's images in a horizontal strip and lets the user place labels on a chosen base image in
 * PictureOperationView, link one image to another with a percentage position mark, and edit notes
 * and scene names. mList, mListMap, mWorkingImg, mAttachedImg and mWorkingLabelIdSet are the
 * shared state: getOperationImgList reloads the strip from ImageDb, and EventBus events from
 * camera downloads and image uploads update single rows. Publishing runs as a chain of remote
 * uploads: uploadMarkList, then uploadPoiList, then uploadLabelList, which either finishes or asks
 * the presenter to activate the project. A Handler task reposts itself every 1500 ms to poll the
 * camera connection state until onDestroy removes it.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.event.ImageUploadEvent;
import com.nordelin.tjhx.event.ImageUploadStatusEvent;
import com.nordelin.tjhx.event.LoadThetaEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.LabelDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.bean.Label;
import com.nordelin.tjhx.mvp.contract.ProjectEditContract;
import com.nordelin.tjhx.mvp.model.entity.PhotographicDeviceInfo;
import com.nordelin.tjhx.mvp.model.entity.PopupWindowAdapterData;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.mvp.presenter.ProjectEditPresenter;
import com.nordelin.tjhx.oss.OSSDeleteCallback;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.PopupWinImgAdapter;
import com.nordelin.tjhx.ui.adapter.PopupWinTextAdapter;
import com.nordelin.tjhx.ui.adapter.ProjectEditListAdapter;
import com.nordelin.tjhx.utils.NetworkUtils;
import com.nordelin.tjhx.utils.PhotographicDeviceStateManager;
import com.nordelin.tjhx.utils.PhotographicDeviceUtils;
import com.nordelin.tjhx.utils.ServiceUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PictureOperationView;
import com.jalnevo.service.GetThetaService;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The activity is its own listener for label events from PictureOperationView and for tap and
 * long-press events from the strip adapter. The presenter answers through setPhotographicEquipment
 * and activateSolverRet.
 */
public class ProjectEditActivity extends BaseActivity<ProjectEditContract.Presenter> implements
        ProjectEditContract.View,
        PictureOperationView.OnLabelChangedListener,
        PictureOperationView.OnLabelClickedListener,
        ProjectEditListAdapter.OnItemClickListener,
        ProjectEditListAdapter.OnItemLongClickListener {
    /**
     * Request code shared by the picture selector and TakePhoto2Activity. onActivityResult reloads
     * the strip when either returns its own result code under this request code.
     */
    public static final int PROJECT_EDIT_REQUEST_CODE = 500;

    private static final String TAG = "ProjectEditActivity";
    private static final int BLUETOOTH_RECHECK_TIME = 1800;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.btn_label_select)
    ImageView btnLabelSelect;
    @BindView(R.id.tv_head_img)
    TextView tvHeadImg;
    @BindView(R.id.tv_working_img)
    TextView tvWorkingImg;
    @BindView(R.id.btn_ok)
    ImageView btnOk;
    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.btn_link_mark)
    ImageView btnLinkMark;
    @BindView(R.id.btn_bluetooth)
    ImageView btnBluetooth;
    @BindView(R.id.tv_bluetooth_state)
    TextView tvBluetoothState;
    @BindView(R.id.ll_bluetooth_state)
    LinearLayout llBluetoothState;
    @BindView(R.id.btn_take_photo)
    Button btnTakePhoto;
    @BindView(R.id.btn_link_map)
    Button btnLinkMap;
    @BindView(R.id.ll_label_add)
    LinearLayout llLabelAdd;
    @BindView(R.id.btn_theta)
    ImageView btnTheta;
    @BindView(R.id.btn_upload)
    ImageView btnUpload;
    @BindView(R.id.ll_theta_state)
    LinearLayout llThetaState;
    @BindView(R.id.tv_theta_state)
    TextView tvThetaState;
    @BindView(R.id.tv_xiaohongwu)
    TextView tvXiaoHongWu;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.picture_operation_view)
    PictureOperationView pictureOperationView;
    @BindView(R.id.tv_photographic_device_setting)
    TextView tvPDSetting;

    /**
     * DAO wrappers created at the top of initFragment, before the project lookup needs them.
     */
    private FactoryProjectDb mFactoryProjectDb;
    private ImageDb mImageDb;
    private LabelDb mLabelDb;
    private ProjectEditListAdapter mAdapter;
    /**
     * Project being edited. If the lookup fails the activity finishes before any view setup, so
     * every other method works on a non-null project.
     */
    private FactoryProject factoryProject;
    /**
     * Runs the repeating camera state poll. onDestroy clears its callbacks and sets it to null.
     */
    private Handler mMainHandler = new Handler();
    private Handler mBluetoothHandler = new Handler();
    /**
     * Holds the list reload and camera connect subscriptions so that onDestroy can drop them
     * together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Rows shown by mAdapter, which holds this same list instance. That is why the list is cleared
     * and refilled in place, never replaced.
     */
    private List<ImageRow> mList = new ArrayList<>();
    /**
     * Maps an ImageRow id to its index in mList so upload status events can find their row.
     * getOperationImgList rebuilds it together with mList; addThumb appends to mList without
     * adding an entry here.
     */
    private LongSparseArray<Integer> mListMap = new LongSparseArray<>();
    /**
     * Maps a label type value to its mipmap resource id as a string. It is handed to
     * PictureOperationView so the view can draw each label by its style.
     */
    private Map<String, String> mLabelImagesMap = new HashMap<>();
    /**
     * onLabelAdded relies on this set to find the id of a label it has just saved: any database id
     * for the working image that is not yet in the set is the new one.
     */
    private HashSet<Long> mWorkingLabelIdSet = new HashSet<>();//工作中底图拥有的标签id集合

    /**
     * Entries for the label picker popup, filled once by initLabelOptionsData.
     */
    private List<PopupWindowAdapterData> mLabelOptionDatas = new ArrayList<>();
    private ImageRow mWorkingImg = null; // 记录底图
    /**
     * Target image of a position mark. clickMark sets it, and saveMarkMessage writes its file name
     * onto the working image.
     */
    private ImageRow mAttachedImg = null; // 被贴标签
    /**
     * Label type value picked in the popup, such as "2". While it is null, btn_label_add refuses
     * to start placing a label.
     */
    private String mLabelOptionSelected = null;
    /**
     * Read only through getIsBluetoothDeviceOnline, and only for master projects.
     */
    private boolean isBluetoothDeviceOnline = false;
    /**
     * List position used by btn_link_mark. A negative value means no image has been chosen.
     */
    private int mLinkPosition = -1;
    /**
     * Dismissed in activateSolverRet when it is set.
     */
    private MaterialDialog mPaymentDialog;

    /**
     * The current camera connection wait. It is kept apart from mSubscriptions so that cancelling
     * the progress dialog can unsubscribe this one task.
     */
    private Subscription subscription;

    private static final boolean isOpenBluetoothCheck = true;

    //设备绑定 数据
    private static final String DEFAULT_PHONE_NUM = "13800000000";
    /**
     * Phone number used to look up the bound photographic equipment. It is shown in the device
     * setting dialog, and setPhotographicEquipment stores it as the owner number when the device
     * is enabled.
     */
    private String mDevicePhone;

    @Override
    public void initFragment() {
        // The order matters. The DAOs must exist before the project lookup, and initRecyclerview
        // creates the adapter before initView, because initView calls setHeadImgName, which uses
        // mAdapter.
        mFactoryProjectDb = new FactoryProjectDb();
        mImageDb = new ImageDb();
        mLabelDb = new LabelDb();

        // A missing extra gives uid 0. A null result shows a message, finishes the activity and
        // returns, so no view code runs against a null project.
        factoryProject = mFactoryProjectDb.findProjectByUid(getIntent().getLongExtra("modelUid", 0));
        if (factoryProject == null) {
            showMsg("本地项目不存在");
            finish();
            return;
        }
        initRecyclerview();
        initView();
        getOperationImgList();

        // Registered after the views and list exist, because the LoadThetaEvent and
        // ImageUploadStatusEvent handlers touch mList and mAdapter.
        EventBus.getDefault().register(this);
        // The first call sets the camera icon at once and starts the 1500 ms repeat.
        checkThetaConnectState();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projectedit;
    }

    @Override
    public ProjectEditContract.Presenter setPresenter() {
        return new ProjectEditPresenter(this);
    }

    /**
     * Hides controls by project type. Every non-master type loses the bluetooth state, map link
     * and mark link. Simplified and deep simplified types also lose the start image label, and
     * deep simplified also hides the camera state, the photo buttons and the device setting.
     */
    private void initView() {
        tvProjectName.setText(factoryProject.getProjectName());
        setHeadImgName(factoryProject.getHeadImgName());
        int projectType = factoryProject.getProjectType();
        if (projectType != ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
            llBluetoothState.setVisibility(View.GONE);
            btnLinkMap.setVisibility(View.GONE);
            btnLinkMark.setVisibility(View.GONE);
            if (projectType == ProjectType.PROJECT_TYPE_SIMPLIFIED.ordinal() || projectType == ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED.ordinal()) {
                tvHeadImg.setVisibility(View.GONE);
            }
            if (projectType == ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED.ordinal()) {
                llThetaState.setVisibility(View.GONE);
                tvXiaoHongWu.setVisibility(View.GONE);
                btnTakePhoto.setVisibility(View.GONE);
                tvPDSetting.setVisibility(View.GONE);
            }
        }
        // The label maps must be filled before the map is passed to PictureOperationView.
        initLabelOptionsData();
        pictureOperationView.initLabelImagesMap(mLabelImagesMap);
        pictureOperationView.setLabelChangedListener(this);
        pictureOperationView.setLabelClickedListener(this);

        // A device lookup is sent in both branches. The default number is used only when no owner
        // number is stored, and the answer arrives in setPhotographicEquipment.
        if ((PhotographicDeviceUtils.getInstance().hasDeviceOwnerPN())) {
            mDevicePhone = PhotographicDeviceUtils.getInstance().getDeviceOwnerPN();
            presenter.getPhotographicEquipment(mDevicePhone);//设备信息绑定获取
        } else {
            mDevicePhone = DEFAULT_PHONE_NUM;//随意绑定一个信息
            presenter.getPhotographicEquipment(mDevicePhone);//设备信息绑定获取
        }
    }

    // 标签图片参数，图片名，标签类型image，apk资源
    private void initLabelOptionsData() {
        // 标签名，标签类型，图片名，apk资源id
        String[][] data = {
                {"LabelHotPoint", "1", "label_hot_point.png", String.valueOf(R.mipmap.label_hot_point)},//热点标签
                {"LabelForward", "2", "label_forward.png", String.valueOf(R.mipmap.label_forward)},//前进标签
                {"LabelTurnLeft", "3", "label_turn_left.png", String.valueOf(R.mipmap.label_turn_left)},//左转标签
                {"LabelTurnRight", "4", "label_turn_right.png", String.valueOf(R.mipmap.label_turn_right)},//右转标签
                {"LabelCircle", "5", "label_circle.png", String.valueOf(R.mipmap.label_circle)}//圆形标签
        };

        // Each row feeds both the popup entry (resource id, type) and the style map (type to
        // resource id). For example, the second row adds type "2" mapped to the forward label
        // mipmap.
        for (String[] datum : data) {
            mLabelOptionDatas.add(new PopupWindowAdapterData(datum[3], datum[1]));

            mLabelImagesMap.put(datum[1], datum[3]);
        }
    }

    /**
     * The adapter is created once and reused across calls. The layout manager is built fresh each
     * time and set to horizontal for the image strip.
     */
    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new ProjectEditListAdapter(ProjectEditActivity.this, mList, factoryProject);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void getOperationImgList() {
        // mList and mListMap are rebuilt together, so every row id maps to its current list
        // position. Both are rebuilt and the adapter is notified on the main thread.
        mSubscriptions.add(Observable.create((Subscriber<? super List<ImageRow>> subscriber) -> {
            // Runs on an io thread because of subscribeOn(Schedulers.io()). The single onNext
            // hands every row of the project to the consumer below on the main thread.
            List<ImageRow> operationImgList = mImageDb.getImagesByProjectUid(factoryProject.getUid());
            subscriber.onNext(operationImgList);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(operationImgList -> {
                            // Clearing and refilling in place keeps the adapter's list reference
                            // valid.
                            mList.clear();
                            mList.addAll(operationImgList);
                            mListMap.clear();
                            for (int i = 0; i < mList.size(); i++) {
                                // For example, rows with ids 7, 3 and 9 map as 7 to 0, 3 to 1 and
                                // 9 to 2, which is the index lookup that ImageUploadStatusEvent
                                // handling needs.
                                mListMap.put(mList.get(i).getId(), i);
                            }
                            mAdapter.notifyDataSetChanged();
                        }, e -> {
                            // A database error is printed and its message shown. mList keeps its
                            // old contents.
                            e.printStackTrace();
                            showMsg(e.getMessage());
                        }
                ));
    }

    /**
     * Reads the shared connection flag from PhotographicDeviceStateManager, sets the state text
     * and icon, then reposts itself after 1500 ms on mMainHandler. The loop ends only when
     * onDestroy removes the handler's callbacks.
     */
    private void checkThetaConnectState() {
        if (PhotographicDeviceStateManager.getInstance().isThetaConnected()) {
            tvThetaState.setText("已连接");
            btnTheta.setImageResource(R.mipmap.icon_theta_connected);
        } else {
            tvThetaState.setText("未连接");
            btnTheta.setImageResource(R.mipmap.icon_theta_disconnected);
        }
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkThetaConnectState();
            }
        }, 1500);
    }

    /**
     * Keeps the header text and the adapter's marked start image in step. Callers pass null when
     * the start image is deleted.
     */
    private void setHeadImgName(String headImgName) {
        tvHeadImg.setText(String.format(Locale.CHINA, "起点:%s", headImgName));
        mAdapter.setHeadImg(headImgName);
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' layout space, so the toolbar does not shift
     * when confirm mode starts or ends.
     */
    private void showConfirmMenu(boolean isShow) {
        if (isShow) {
            btnOk.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnOk.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One ButterKnife handler for the toolbar, dispatched by view id. Actions that open other
     * screens or start labels are refused while PictureOperationView is in select point mode, and
     * photo actions are also refused while GetThetaService is fetching images.
     */
    @OnClick({R.id.btn_back, R.id.btn_take_photo, R.id.btn_bluetooth, R.id.btn_import_pictures,
            R.id.btn_upload, R.id.btn_ok, R.id.btn_cancel, R.id.btn_theta, R.id.tv_xiaohongwu,
            R.id.btn_label_select, R.id.btn_label_add, R.id.btn_link_map, R.id.btn_link_mark,
            R.id.tv_photographic_device_setting, R.id.btn_project_setting})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_cancel:
                showConfirmMenu(false);
                // Leaves the current add or move operation in the picture view and hides the
                // confirm buttons.
                pictureOperationView.operationCancel();
                break;
            case R.id.btn_import_pictures:
                if (pictureOperationView.getIsSelectPointMode()) {
                    showMsg("请先退出标记模式");
                } else if (GetThetaService.getIsGetting()) {
                    showMsg("请等待照片取回完成");
                } else {
                    Intent intent = new Intent(this, PictureSelectorActivity.class);
                    intent.putExtra("modelUid", factoryProject.getUid());
                    // When PictureSelectorActivity returns its result code, onActivityResult
                    // reloads the strip.
                    startActivityForResult(intent, PROJECT_EDIT_REQUEST_CODE);
                }
                break;
            case R.id.btn_take_photo:
                if (pictureOperationView.getIsSelectPointMode()) {
                    showMsg("请先退出标记模式");
                } else if (getIsBluetoothDeviceOnline() == false) {
                    showMsg("夏睿设备未连接，请先连接夏睿设备");
                } else if (GetThetaService.getIsGetting()) {
                    showMsg("请等待照片取回完成");
                } else {
                    TakePhotoActivity.gotoTaking(this, factoryProject.getProjectName(), factoryProject.getUid());
                }
                break;
            case R.id.btn_project_setting:
                if (pictureOperationView.getIsSelectPointMode()) {
                    showMsg("请先退出标记模式");
                } else {
                    Intent intent = new Intent(this, ProjectSettingActivity.class);
                    intent.putExtra("modelUid", factoryProject.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.btn_theta:
                // On Android 10 and later the user types the camera IP, limited to 11 to 15
                // characters. Earlier versions pass null, so connectToTheta matches the camera
                // among the hotspot clients instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    new MaterialDialog.Builder(ProjectEditActivity.this).input("请输入Theta设备于热点中的IP地址", "",false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                }
                            }).inputRange(11, 15).inputType(InputType.TYPE_CLASS_TEXT).positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            String inputStr = dialog.getInputEditText().getText().toString().trim();
                            connectToTheta(inputStr);
                        }
                    }).show();
                } else connectToTheta(null);
                break;
            case R.id.tv_xiaohongwu:
                // A returned TAKE_PHOTO_2_RESULT_CODE reloads the strip in onActivityResult.
                Intent intent = new Intent(this, TakePhoto2Activity.class);
                intent.putExtra("projectUid", factoryProject.getUid());
                startActivityForResult(intent, PROJECT_EDIT_REQUEST_CODE);
                break;
            case R.id.btn_upload:
                // Publishing needs a start image for master projects and every row in mList
                // uploaded. Only then does the confirm dialog start payForNewStations.
                if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal() && factoryProject.getHeadImgName() == null) {
                    showMsg("信息表头未设置，请先设置信息表头");
                } else if (getIsImageAllUploaded() == false) {
                    showMsg("图片未全部上传完成，请先等上传完所有图片");
                } else {
                    NordelinDialogs.showConfirmDialog3(ProjectEditActivity.this, "是否上传图片关联信息表", "上传后此项目旧有的信息表将会被覆盖", null, null, new NordelinDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirmClick() {
                            payForNewStations();
                        }
                    });
                }
                break;
            case R.id.btn_ok:
                // In position mode the label's percentage position is read before
                // operationConfirm, since confirming ends the mode.
                if (pictureOperationView.getIsJustForGetPosition()) {
                    //判断输出结果是否可用
                    String[] result = pictureOperationView.getSelectedLabelPosInPicAsPct();
                    boolean isSuccess = pictureOperationView.operationConfirm();
                    if (isSuccess) {
                        showConfirmMenu(false);

                        // result[0] is the width percent and result[1] the height percent. The
                        // position is accepted only if the height is at least 50 and the width
                        // lies strictly between 0 and 100. For example, "30","60" is saved, while
                        // "30","40" or "0","60" shows the retry dialog.
                        if (Float.valueOf(result[1]) < 50 ||
                                Float.valueOf(result[0]) <= 0 ||
                                Float.valueOf(result[0]) >= 100) {
                            new MaterialDialog.Builder(this)
                                    .content("获取失败，请重新获取!")
                                    .show();
                        } else {
                            // Stores the link on the working image, then reloads the list so the
                            // strip shows the new mark.
                            saveMarkMessage(result[0], result[1]);
                            showMsg("获取成功");
                            getOperationImgList();
                        }
                    }
                } else {
                    boolean isSuccess = pictureOperationView.operationConfirm();
                    if (isSuccess) {
                        showConfirmMenu(false);
                    }
                }
                break;
            case R.id.btn_label_select:
                // The popup layout and its adapter are built once and reused. A new PopupWindow is
                // made on each click, as wide as the select button and focusable, so an outside
                // tap closes it.
                if (frameLayout == null) {
                    frameLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_label_selector, null);
                    popupRecyclerView = (RecyclerView) frameLayout.findViewById(R.id.recyclerView);
                    // 设置布局管理器
                    popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // 设置增加或删除条目的动画
                    popupRecyclerView.setHasFixedSize(true);
                    popupRecyclerView.setItemAnimator(new DefaultItemAnimator());
                }
                if (labelOptionAdapter == null) {
                    labelOptionDatas = mLabelOptionDatas;
                    labelOptionAdapter = new PopupWinImgAdapter(ProjectEditActivity.this, labelOptionDatas, docItem -> {
                        popupWindow.dismiss();

                        // Keeps the label type value for btn_label_add and shows the chosen icon
                        // on the select button.
                        mLabelOptionSelected = labelOptionDatas.get(docItem).data;
                        btnLabelSelect.setImageResource(Integer.valueOf(labelOptionDatas.get(docItem).imgDrawableId));
                    });
                }
                popupRecyclerView.setAdapter(labelOptionAdapter);
                popupWindow = new PopupWindow(frameLayout, btnLabelSelect.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(getDrawable(R.drawable.shape_label_popup_bg));
                popupWindow.showAsDropDown(btnLabelSelect);
                break;
            case R.id.btn_label_add:
                // Without a picked type there is nothing to place, so the handler returns early.
                if (mLabelOptionSelected == null) {
                    showMsg("请先选择要添加的标签");
                    return;
                }
                // The confirm buttons appear only when addLabel actually put the picture view into
                // add mode.
                boolean isSuccess = addLabel(mLabelOptionSelected);
                if (isSuccess) {
                    showConfirmMenu(true);
                }

                break;
            case R.id.btn_link_mark:
                if (mLinkPosition < 0) {
                    showMsg("请根据便笺选择链接图片");
                } else {
                    // Uses the same mark path as the list's mark button.
                    clickMark(mLinkPosition);
                }
                break;
            case R.id.tv_photographic_device_setting:
                // Shows the current owner number and lets the user replace it. Input is held to
                // exactly 11 characters by inputRange and is run through mNumFilter. Each confirm
                // sends a new equipment lookup.
                NordelinDialogs.showConfirmDialog3(this, "摄影设备", String.format(Locale.CHINA, "当前设备归属人：%s", mDevicePhone), null, "更改", new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        new MaterialDialog.Builder(ProjectEditActivity.this).title("获取设备").input("请输入要租赁设备的所有者手机号码（11位）", mDevicePhone,false,
                                new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                    }
                                }).inputRange(11, 11).inputType(InputType.TYPE_CLASS_NUMBER).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (dialog.getInputEditText() != null) {
                                    mDevicePhone = dialog.getInputEditText().getText().toString();
                                    presenter.getPhotographicEquipment(mDevicePhone);//设备信息绑定获取
                                }
                            }
                        }).show().getInputEditText().setFilters(new InputFilter[]{mNumFilter});
                    }
                });
                break;
        }
    }

    @Override
    public void setPhotographicEquipment(PhotographicEquipmentBean bean) {
        if (bean.disabled == false) {

            PhotographicDeviceUtils.getInstance().setDeviceUid(bean.uid);
            PhotographicDeviceUtils.getInstance().setDeviceName(bean.equipmentName);
            PhotographicDeviceUtils.getInstance().saveImei(bean.imei);

            // One info object is reused. Each save gets the mac set just before it, and the camera
            // record also gets a username and num.
            PhotographicDeviceInfo deviceInfo = new PhotographicDeviceInfo();
            deviceInfo.mac = bean.equipmentMac;
            PhotographicDeviceUtils.getInstance().saveBluetoothDevice(deviceInfo);

            deviceInfo.mac = bean.spareEquipmentMac;
            PhotographicDeviceUtils.getInstance().saveSpareBluetoothDevice(deviceInfo);

            deviceInfo.mac = bean.cameraMac;
            deviceInfo.username = bean.cameraSerialNumber;
            // num is the camera serial number without its first two characters, so "AB1234" gives
            // "1234".
            deviceInfo.num = bean.cameraSerialNumber.substring(2);
            PhotographicDeviceUtils.getInstance().saveThetaDevice(deviceInfo);

            PhotographicDeviceUtils.getInstance().setDeviceOwnerUid(bean.clientUid);
            PhotographicDeviceUtils.getInstance().setDeviceOwnerPN(mDevicePhone);

            tvPDSetting.setSelected(true);
        } else {
            tvPDSetting.setSelected(false);
            PhotographicDeviceUtils.getInstance().clearCachedDevice();
        }
        PhotographicDeviceStateManager.getInstance().clearThetaConnectState();
    }

    /**
     * Function type codes stored on a Label and written to label.txt. The label menu sets only
     * DO_NOTHING and SWITCH_HOTSPOT.
     */
    private interface FunctionType {
        //0:什么都不做 1:切换场景 2:切换热点 3:切换BGM 4:跳转链接 5.文本弹窗
        int DO_NOTHING = 0;
        int SWITCH_SCENE = 1;
        int SWITCH_HOTSPOT = 2;
        int SWITCH_BGM = 3;
        int JUMP_LINK = 4;
        int POPUP_TEXT = 5;
    }

    @Override
    public void activateSolverRet() {
        factoryProject.setIsActivatedSolver(true);
        new FactoryProjectDb().saveProject(factoryProject); //更新本地项目
        Log.e(TAG, "项目激活成功");
        if (mPaymentDialog != null)
            mPaymentDialog.dismiss();
        showMsg("上传激活成功");

        factoryProject.setIsOperationCompleted(true);
        factoryProject.setIsProfileNeedUpdate(true);
        new FactoryProjectDb().saveProject(factoryProject);
        EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));//自动上传项目
    }

    @Override
    public long onLabelAdded(Label label) {
        // A fresh Label is saved so the database assigns a new id, not the view's own.
        Label labelToDb = new Label();
        labelToDb.setProjectUid(label.getProjectUid());
        labelToDb.setImageName(label.getImageName());
        labelToDb.setLabelStyle(label.getLabelStyle());
        labelToDb.setDescription(label.getDescription());
        labelToDb.setWidthPercent(label.getWidthPercent());
        labelToDb.setHeightPercent(label.getHeightPercent());

        mLabelDb.saveLabel(labelToDb);

        List<Label> databaseLabels = mLabelDb.findLabelsByProjectUidAndImageName(mWorkingImg.getProjectUid(), mWorkingImg.getFileName());
        for (Label databaseLabel : databaseLabels) {
            if (!mWorkingLabelIdSet.contains(databaseLabel.getId())) {
                mWorkingLabelIdSet.add(databaseLabel.getId());
                return databaseLabel.getId(); //添加成功就返回标签id，否则返回最大id
            }
        }
        return Long.MAX_VALUE;
    }

    @Override
    public void onLabelDataChanged(Label label) {
        // Only the percentage position is copied onto the stored label. Its description and
        // function fields keep their database values.
        Label labelOld = mLabelDb.findLabelById(label.getId());
        labelOld.setWidthPercent(label.getWidthPercent());
        labelOld.setHeightPercent(label.getHeightPercent());

        mLabelDb.saveLabel(labelOld);
    }

    @Override
    public void onLongPress(long labelId) {
        Label label = mLabelDb.findLabelById(labelId);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.popupMenuStyle);
        PopupMenu labelMenu = new PopupMenu(wrapper, findViewById(R.id.fl_label_menu_anchor));
        labelMenu.inflate(R.menu.menu_label_edit);
        // Any type other than SWITCH_HOTSPOT shows as do nothing.
        if (label.getFunctionType() != FunctionType.SWITCH_HOTSPOT) {
            labelMenu.getMenu().findItem(R.id.function_type_do_nothing).setChecked(true);
        } else labelMenu.getMenu().findItem(R.id.function_type_switch_hotspot).setChecked(true);

        labelMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.function_type_do_nothing:
                    label.setFunctionType(FunctionType.DO_NOTHING);
                    mLabelDb.saveLabel(label);
                    return true;
                case R.id.function_type_switch_hotspot:
                    label.setFunctionType(FunctionType.SWITCH_HOTSPOT);
                    mLabelDb.saveLabel(label);
                    // After switching to hotspot, the scene picker opens straight away so a target
                    // can be chosen.
                    doFunctionDescriptionClicked(label);
                    return true;
                case R.id.label_function_description:
                    doFunctionDescriptionClicked(label);
                    return true;
                case R.id.label_description:
                    String descriptionOld = label.getDescription();
                    // The description is limited to 1 to 30 characters, and mTextFilter drops any
                    // insert that contains a listed symbol or a space.
                    new MaterialDialog.Builder(ProjectEditActivity.this).title("标签描述").input("请输入描述内容", descriptionOld,false,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                                }
                            }).inputRange(1, 30).inputType(InputType.TYPE_CLASS_TEXT).positiveText("确定").negativeText("取消").onPositive((MaterialDialog dialog, DialogAction which) -> {
                        if (dialog.getInputEditText() != null) {
                            String inputStr = dialog.getInputEditText().getText().toString();
                            label.setDescription(inputStr);
                            mLabelDb.saveLabel(label);
                        }
                    }).show().getInputEditText().setFilters(new InputFilter[]{mTextFilter});
                    return true;
                case R.id.label_delete:
                    new MaterialDialog.Builder(ProjectEditActivity.this)
                            .title("是否确定删除标签")
                            .content("Description: " + label.getDescription())
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                // The label is removed from the view, the database and the working
                                // id set. A later onLabelAdded scan then cannot return a stale id.
                                pictureOperationView.deleteLabel(labelId);
                                mLabelDb.deleteLabel(label);
                                mWorkingLabelIdSet.remove(labelId);
                            })
                            .show();
                    return true;
                case R.id.label_move:
                    new MaterialDialog.Builder(ProjectEditActivity.this)
                            .title("是否确定修改标签位置")
                            .content("Description: " + label.getDescription())
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog, which) -> {
                                // The confirm buttons appear only if move mode started. btn_ok
                                // then ends it through operationConfirm.
                                boolean isSuccess = pictureOperationView.changeLabelPositionStart(labelId);
                                if (isSuccess) {
                                    showConfirmMenu(true);
                                }
                            })
                            .show();
                    return true;
            }
            return false;
        });
        labelMenu.show();
    }

    /**
     * For hotspot labels, lists the scene names of every other image that has one. Choosing one
     * stores that image's file name without its extension as the function description, so
     * "P12.JPG" becomes "P12".
     */
    private void doFunctionDescriptionClicked(Label label) {
        if (label.getFunctionType() == FunctionType.SWITCH_HOTSPOT) {
            //切换热点
            List<String> sceneList = new ArrayList<>();
            List<String> funcList = new ArrayList<>(); // 热点关联场景对应的图片
            if (mList.size() > 0) {
                ToolUtils.showLodaing(this);
                for (ImageRow row : mList) {
                    // The label's own image is left out, so a hotspot cannot point back to its own
                    // image.
                    if (!row.getFileName().equals(label.getImageName())) {
                        if (row.getSceneName() != null) {
                            sceneList.add(row.getSceneName());
                            funcList.add(row.getFileName());
                        }
                    }
                }
                ToolUtils.cancelDialog2();
            }
            new MaterialDialog.Builder(ProjectEditActivity.this)
                    .items(sceneList)
                    .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                        // funcList is filled in step with sceneList, so the chosen index names the
                        // matching file.
                        label.setFunctionDescription(funcList.get(which).substring(0, funcList.get(which).lastIndexOf(".")));
                        mLabelDb.saveLabel(label);
                        return true;
                    })
                    .show();
        }
    }

    /**
     * Starts label placement. imageName carries the label type value from mLabelOptionSelected. It
     * is refused in select point mode, in master projects without the bluetooth device, or when no
     * working image is chosen.
     */
    public boolean addLabel(String imageName) {
        if (pictureOperationView.getIsSelectPointMode()) {
            return false;
        }
        if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal() && getIsBluetoothDeviceOnline() == false) {
            showMsg("夏睿设备未连接，请先连接夏睿设备");
            return false;
        }
        if (mWorkingImg == null) {
            showMsg("请先选择底图");
            return false;
        }
        pictureOperationView.addLabelStart(imageName, false);
        return true;
    }

    /**
     * Handles mark requests from the list's mark button and from btn_link_mark. The first call
     * enters position mode with the chosen image as the target. Later calls in position mode only
     * change the target. The working image cannot be its own target.
     */
    public void clickMark(int position) {
        if (getIsBluetoothDeviceOnline() == false) {
            showMsg("夏睿设备未连接，请先连接夏睿设备");
            return;
        }
        if (mWorkingImg == null) {
            showMsg("请先选择底图");
            return;
        }
        if (mWorkingImg.getFileName().equals(mList.get(position).getFileName())) {
            showMsg("获取失败，请重新获取");
            return;
        }
        if (pictureOperationView.getIsSelectPointMode() == false) {
            //开始选择地图
            mAttachedImg = mList.get(position);
            pictureOperationView.addLabelStart(mAttachedImg.getFileName(), true);
            showConfirmMenu(true);
        } else if (pictureOperationView.getIsJustForGetPosition()) {
            // Ids are compared, so tapping the current target again changes nothing.
            if (!mAttachedImg.getId().equals(mList.get(position).getId())) {
                mAttachedImg = mList.get(position);
                pictureOperationView.setFlagNameInGetPosMode(mAttachedImg.getFileName());
            }
        }
    }

    /**
     * Connects to the bound camera. With a null ipAddress, the hotspot client list must contain an
     * entry whose mac matches the stored camera mac, and that entry's ip is saved. With an ip
     * given, it is saved directly. The shared connection flag is then polled once a second for up
     * to 10 tries. The result codes are 0 for connected, 1 for no matching device and 2 for
     * timeout.
     */
    private void connectToTheta(String ipAddress) {
        if (!PhotographicDeviceUtils.getInstance().hasThetaDevice()) {
            showMsg("无设备记录，请先获取设备信息");
            return;
        }
        ProgressDialog pd = new ProgressDialog(this);
        pd.setTitle("设备连接中");
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the progress dialog unsubscribes the wait, so later results from the
                // background loop are not delivered.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                    subscription = null;
                }
            }
        });
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        //获取当前设备可搜索到的相机设备信息
        ArrayList<PhotographicDeviceInfo> infoList = NetworkUtils.getHotspotInfoList();
        // Only the automatic search stops on an empty client list. A typed IP goes on to polling.
        if (ipAddress == null && infoList.isEmpty()) {
            pd.dismiss();
            showMsg("未检测到有设备连接");
        } else {
            //0:已连接 1:未搜索到匹配设备 2:连接超时
            subscription = Observable.create((Subscriber<? super Integer> subscriber) -> {
                PhotographicDeviceInfo tDevice = PhotographicDeviceUtils.getInstance().getThetaDevice();
                boolean isStatus = false;
                if (ipAddress == null) {//没有手动输入ip地址的情况，取自动搜索
                    //判断当前绑定的相机设备在不在可搜索范围中，保证是连接的这一台设备
                    for (PhotographicDeviceInfo info : infoList) {
                        // Matching by mac makes sure the saved ip belongs to the bound camera and
                        // not to another client on the hotspot.
                        if (info.mac.equals(tDevice.mac)) {
                            tDevice.ip = info.ip;
                            PhotographicDeviceUtils.getInstance().saveThetaDevice(tDevice);

                            isStatus = true;
                            break;
                        }
                    }
                    if (isStatus == false) {
                        subscriber.onNext(1);
                        return;
                    }
                } else {//手动输入ip地址的情况
                    tDevice.ip = ipAddress;
                    PhotographicDeviceUtils.getInstance().saveThetaDevice(tDevice);
                }
                //判断是否与相机WIFI连接成功
                for (int i = 0; i < 10; i++) {
                    try {
                        if (PhotographicDeviceStateManager.getInstance().isThetaConnected()) {
                            subscriber.onNext(0);
                            return;
                        }
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        subscriber.onError(e);
                        break;
                    }
                }
                subscriber.onNext(2);
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Integer fetchStatus) -> {
                pd.dismiss();
                // Code 0 only closes the dialog. The repeating poll in checkThetaConnectState
                // updates the icon and text.
                if (fetchStatus.equals(1)) {
                    showMsg("未搜索到匹配设备");
                } else if (fetchStatus.equals(2)) {
                    showMsg("连接超时，请检查设备编码以及是否在线");
                }
            });
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        if (mList.get(position).isLoading()) {
            Log.e(TAG, "item is loading, please wait for finished!");
            return;
        }

        switch (view.getId()) {
            case R.id.imageView:
                if (pictureOperationView.getIsSelectPointMode()) {
                    return;
                }
                // Choosing a base image replaces mWorkingLabelIdSet with that image's label ids
                // before they are drawn, which keeps onLabelAdded's new-id search correct.
                mWorkingImg = mList.get(position);
                List<Label> labelList = mLabelDb.findLabelsByProjectUidAndImageName(mWorkingImg.getProjectUid(), mWorkingImg.getFileName());

                //更新此图工作中标签ids
                mWorkingLabelIdSet.clear();
                if (labelList != null)
                    for (Label label : labelList) {
                        mWorkingLabelIdSet.add(label.getId());
                    }

                pictureOperationView.inputOperationPicture(mWorkingImg, labelList);
                tvWorkingImg.setText(mList.get(position).getFileName());
                break;
            case R.id.btn_mark:
                clickMark(position);
                break;
            case R.id.btn_note:
                // The note dialog uses a numeric keyboard, 0 to 20 characters and mNumFilter.
                // Saving flags the project profile for update because notes are part of it.
                new MaterialDialog.Builder(ProjectEditActivity.this).title("编辑便笺").input("请输入便笺内容", null,false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        })
                        .inputRange(0, 20)
                        .inputType(InputType.TYPE_CLASS_NUMBER)
                        .positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog.getInputEditText() != null) {
                            String inputStr = dialog.getInputEditText().getText().toString();
                            ImageRow row = mList.get(position);
                            row.setNote(inputStr);
                            mImageDb.updateImage(row);

                            factoryProject.setIsProfileNeedUpdate(true);
                            new FactoryProjectDb().saveProject(factoryProject);//更新本地项目
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }).show().getInputEditText().setFilters(new InputFilter[]{mNumFilter});
                break;
            case R.id.btn_continue:
                // Uploading resumes only on a usable network. With no network, an unknown network,
                // or Wi-Fi for which NetworkUtils.isTheta or isFlashAir is true, STOP is posted
                // instead. Other network types fall through to START after ServiceUtil keeps the
                // factory service running.
                switch (NetworkUtils.getNetworkType()) {
                    case NETWORK_NO:
                    case NETWORK_UNKNOWN:
                        EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
                        showMsg("无网络连接");
                        return;
                    case NETWORK_WIFI:
                        if (NetworkUtils.isTheta() || NetworkUtils.isFlashAir()) {
                            EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
                            showMsg("无网络连接");
                            return;
                        }
                        break;
                }
                ServiceUtil.checkAndKeepFactoryService();
                EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                // Hides the continue button once the upload is resumed.
                view.setVisibility(View.GONE);
                showMsg("上传任务已继续");
                break;
            case R.id.btn_preview:
                ImageRow imageRow = mList.get(position);
                GLPhotoActivity.startActivity(ProjectEditActivity.this, imageRow.getFileName(), imageRow.getFilePath());
                break;
            case R.id.btn_delete:
                if (pictureOperationView.getIsSelectPointMode()) {
                    return;
                }
                // Deletion runs only after confirmation, and is skipped entirely in select point
                // mode.
                NordelinDialogs.showConfirmDialog3(ProjectEditActivity.this, "是否确定删除图片", String.format("删除图片 %s 后其关联数据将会被清空", mList.get(position).getFileName()), null, null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ImageRow img = mList.get(position);
                        deleteImg(img);
                    }
                });
                break;
            case R.id.tv_scene_name:
                // Scene names may not contain the listed symbols or spaces.
                InputFilter noCharNumFilter = new InputFilter() { // 不能输入的内容
                    String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
                    Pattern p = Pattern.compile(regEx);

                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Matcher m = p.matcher(source.toString());
                        // Returning "" drops the whole inserted chunk, and null keeps it
                        // unchanged.
                        if (m.find()) {
                            return "";
                        } else {
                            return null;
                        }
                    }
                };
                new MaterialDialog.Builder(ProjectEditActivity.this).title("编辑场景名称").input("请输入场景名称", null,false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                            }
                        }).inputRange(1, 20).inputType(InputType.TYPE_CLASS_TEXT).positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog.getInputEditText() != null) {
                            String inputStr = dialog.getInputEditText().getText().toString();
                            ImageRow row = mList.get(position);
                            row.setSceneName(inputStr);
                            mImageDb.updateImage(row);
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }).show().getInputEditText().setFilters(new InputFilter[]{noCharNumFilter});
                break;
        }
    }

    /**
     * Deletes the remote copy first, and changes local data only on success. The working image is
     * cleared if it was deleted, links from other rows that point to it are removed, the start
     * image is cleared, the row is deleted, the profile is flagged, auto upload is posted, and the
     * list is reloaded. The local file is then deleted and rescanned, and the list files are
     * uploaded again without activation. On failure nothing local changes.
     */
    private void deleteImg(ImageRow img) {
        ToolUtils.showLodaing(ProjectEditActivity.this);
        OssService.getInstance().asyncDeleteFile(factoryProject.getPanoramaOriginOssUrl() + img.getFileName(), new OSSDeleteCallback() {
            @Override
            public void onSuccess() {

                Log.e(TAG, "delete image:" + img.getFileName() + " in oss success!");

                if (mWorkingImg != null && img.getFileName().equals(mWorkingImg.getFileName())) {
                    mWorkingImg = null;
                    // View text updates from this callback are posted with runOnUiThread.
                    runOnUiThread(() -> {
                        tvWorkingImg.setText("");
                    });
                    pictureOperationView.inputOperationPicture(null, null);
                }
                //清除被贴标该图片的关联数据
                List<ImageRow> rows = mImageDb.getImagesByProjectUid(factoryProject.getUid());
                for (ImageRow row : rows) {
                    // Rows whose mark points at the deleted image lose their tag and position
                    // values, so marklist.txt no longer names it.
                    if (row.getHasTag() && img.getFileName().equals(row.getAttachImageName())) {
                        row.setHasTag(false);
                        row.setAttachImageName(null);
                        row.setHeight(null);
                        row.setHPercent(null);
                        row.setWPercent(null);
                        mImageDb.updateImage(row);
                    }
                }

                // A fresh copy of the project is read from the database for the start image check.
                FactoryProject project = new FactoryProjectDb().findProjectByUid(factoryProject.getUid());
                if (img.getFileName().equals(project.getHeadImgName())) {
                    project.setHeadImgName(null);
                    new FactoryProjectDb().saveProject(project);
                    runOnUiThread(() -> {
                        setHeadImgName(null);
                    });
                }
                mImageDb.deleteImage(img);
                factoryProject.setIsProfileNeedUpdate(true);
                new FactoryProjectDb().saveProject(factoryProject);//更新本地项目
                EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));//自动上传项目
                // Reloads the strip so mList and mListMap no longer hold the deleted row.
                getOperationImgList();
                //删除本地
                File file = new File(img.getFilePath());
                if (file.exists() && file.isFile()) {
                    if (!file.delete()) {
                        Log.e(TAG, "本地图片文件删除出错");
                    }
                }
                // Tells the media scanner the path changed, so gallery indexes drop the file.
                MediaScannerConnection.scanFile(SealsApplication.getInstance().getApplicationContext(), new String[]{img.getFilePath()}, null, null);

                // isActivate false makes the chain end with a success message instead of
                // activation, which also closes the loading dialog shown above.
                uploadMarkList(false);
            }

            @Override
            public void onFailure(String errorInfo) {
                Log.e(TAG, "delete image:" + img.getFileName() + " in oss fail!");
                ToolUtils.cancelDialog2();
                showMsg("删除失败");
            }
        });
    }

    @Override
    public void onItemLongClick(View view, int position) {

        if (mList.get(position).isLoading()) {
            Log.e(TAG, "item is loading, please wait for finished!");
            return;
        }

        switch (view.getId()) {
            case R.id.tv_scene_name:
                NordelinDialogs.showConfirmDialog3(ProjectEditActivity.this, "是否确认删除", null, null, null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ImageRow row = mList.get(position);
                        row.setSceneName(null);
                        mImageDb.updateImage(row);
                        mAdapter.notifyItemChanged(position);
                    }
                });
                break;
            case R.id.btn_note:
                NordelinDialogs.showConfirmDialog3(ProjectEditActivity.this, "是否确认删除", null, null, null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        ImageRow row = mList.get(position);
                        row.setNote(null);
                        mImageDb.updateImage(row);

                        factoryProject.setIsProfileNeedUpdate(true);
                        new FactoryProjectDb().saveProject(factoryProject);//更新本地项目
                        mAdapter.notifyItemChanged(position);
                    }
                });
                break;
            case R.id.imageView:
                if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
                    NordelinDialogs.showConfirmDialog3(ProjectEditActivity.this, "是否确定设置为起点", "确定设置后原起点将会被覆盖", null, null, new NordelinDialogs.ConfirmCallback() {
                        @Override
                        public void onConfirmClick() {
                            String headImgName = mList.get(position).getFileName();
                            setHeadImgName(headImgName);
                            factoryProject.setHeadImgName(headImgName);
                            mAdapter.notifyDataSetChanged();
                            factoryProject.setIsProfileNeedUpdate(true);
                            new FactoryProjectDb().saveProject(factoryProject);//更新本地项目
                        }
                    });
                }
                break;
        }
    }

    /**
     * Records on the working image that it links to mAttachedImg at the given percentages.
     * uploadMarkList turns these fields into one marklist.txt line.
     */
    public void saveMarkMessage(String wPercent, String hPercent) {
        mWorkingImg.setAttachImageName(mAttachedImg.getFileName());
        mWorkingImg.setWPercent(wPercent);
        mWorkingImg.setHPercent(hPercent);
        mWorkingImg.setHasTag(true);
        mImageDb.updateImage(mWorkingImg);
    }

    public void payForNewStations() {
        // The loading dialog closes on any upload failure in the chain, or on final success when
        // there is no activation.
        ToolUtils.showLodaing(ProjectEditActivity.this);
        // Upload with activation starts here for every project type; uploadMarkList writes
        // marklist.txt for master projects and regular.config for the others.
        uploadMarkList(true);
    }

    /**
     * First step of the upload chain. For master projects marklist.txt is rebuilt: the first line
     * is the start image name, then each tagged row gives
     * "file,attached,wPercent,hPercent,height", with height written as "null" when unset. Other
     * types only make sure regular.config exists, empty if newly made. The file is uploaded under
     * the project's remote prefix. Success calls uploadPoiList, and failure closes the loading
     * dialog.
     */
    public void uploadMarkList(boolean isActivate) {
        List<ImageRow> rows = mImageDb.getImagesByProjectUid(factoryProject.getUid());
        long projectUid = factoryProject.getUid();
        String ossUrlPath = factoryProject.getPanoramaOriginOssUrl();
        // All generated list files go to /NordelinFactory/Projects/<projectUid>/ on external
        // storage. The remote key is the project's OSS prefix plus the file name.
        String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/Projects/" + projectUid + "/";
        File file = new File(mFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "";
        if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
            fileName = "marklist.txt";
        } else {
            fileName = "regular.config";
        }
        mFilePath += fileName;
        file = new File(mFilePath);

        try {
            if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                // Mode "rwd" writes content straight through to the device. Because the file was
                // just recreated, seek(0) starts at an empty file.
                RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                raf.seek(0);

                // With start image "A.JPG" and row "B.JPG" tagged to it, the file reads "A.JPG"
                // and then "B.JPG,A.JPG,30,60,null".
                raf.write(((factoryProject.getHeadImgName() + "\n")).getBytes());
                if (rows != null && rows.size() > 0) {

                    for (ImageRow row : rows) {
                        if (row.getHasTag()) {
                            raf.write(((row.getFileName() + "," + row.getAttachImageName() + "," + row.getWPercent()
                                    + "," + row.getHPercent() + "," + (row.getHeight() == null ? "null" : row.getHeight()) + "\n")).getBytes());
                        }
                    }
                }
                raf.close();
            } else {
                if (!file.exists()) {
                    file.createNewFile();
                }
            }
        } catch (Exception e) {
            // Write errors are only printed, and the upload below still runs with whatever file
            // exists.
            e.printStackTrace();
        }
        OssService.getInstance().asyncPutImageByFile(ossUrlPath + fileName, mFilePath, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e(TAG, "开始上传marklist.txt");
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "上传marklist.txt完成，开始生成并上传poi.txt");
                uploadPoiList(isActivate);
            }

            @Override
            public void onFailure(String errorInfo) {
                ToolUtils.cancelDialog2();
                showMsg("上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
            }
        });
    }

    /**
     * Second step. It writes poi.txt with lines of "file,scene,checked", where checked is 1 or 0.
     * Master projects write only rows that have a scene name and are the start image, tagged, or
     * the target of a tag. Other types write every row that has a scene name. Success moves on to
     * uploadLabelList.
     */
    private void uploadPoiList(boolean isActivate) {
        List<ImageRow> rows = mImageDb.getImagesByProjectUid(factoryProject.getUid());
        long projectUid = factoryProject.getUid();
        String ossUrlPath = factoryProject.getPanoramaOriginOssUrl();
        String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/Projects/" + projectUid + "/";
        File file = new File(mFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "poi.txt";
        mFilePath += fileName;
        file = new File(mFilePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(0);
            if (rows != null && rows.size() > 0) {
                if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {
                    // With start image A, row B tagged to C and untagged row D, the set is {A, B,
                    // C}, so D is left out even if it has a scene name.
                    Set<String> filterSet = new HashSet<>();
                    for (ImageRow row : rows) {
                        String fName = row.getFileName();
                        if(fName.equals(factoryProject.getHeadImgName())){
                            filterSet.add(fName);
                        }
                        if (row.getHasTag()) {
                            filterSet.add(fName);
                            filterSet.add(row.getAttachImageName());
                        }
                    }
                    for (ImageRow row : rows) {//获取项目所有通行点场景数据
                        if (row.getSceneName() != null && filterSet.contains(row.getFileName())) {
                            raf.write(((row.getFileName() + "," + row.getSceneName() + "," + (row.getIsCheckedInScene() ? 1 : 0) + "\n")).getBytes());
                        }
                    }
                } else {
                    for (ImageRow row : rows) {//获取项目所有通行点场景数据
                        if (row.getSceneName() != null) {
                            raf.write(((row.getFileName() + "," + row.getSceneName() + "," + (row.getIsCheckedInScene() ? 1 : 0) + "\n")).getBytes());
                        }
                    }
                }
            }
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OssService.getInstance().asyncPutImageByFile(ossUrlPath + fileName, mFilePath, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e(TAG, "开始上传poi.txt");
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "上传poi.txt完成，开始生成并上传label.txt");
                uploadLabelList(isActivate);
            }

            @Override
            public void onFailure(String errorInfo) {
                ToolUtils.cancelDialog2();
                showMsg("上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
            }
        });
    }

    private void activateSolver() {
        // The presenter answers in activateSolverRet.
        presenter.activateSolver(factoryProject.getUid());
    }

    /**
     * Final step. It writes every label of the project as
     * "image,wPct,hPct,style,description,functionType,functionDescription", with null text fields
     * written as empty strings. On success with isActivate true it asks the presenter to activate
     * the project. Otherwise it closes the loading dialog and reports success.
     */
    private void uploadLabelList(boolean isActivate) {
        long projectUid = factoryProject.getUid();
        List<Label> labels = mLabelDb.findLabelsByProjectUid(projectUid);
        String ossUrlPath = factoryProject.getPanoramaOriginOssUrl();
        String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/Projects/" + projectUid + "/";
        File file = new File(mFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = "label.txt";
        mFilePath += fileName;
        file = new File(mFilePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(0);
            if (labels != null && labels.size() > 0) {
                for (Label label : labels) {
                    raf.write((label.getImageName() + "," + label.getWidthPercent() + "," + label.getHeightPercent()
                            + "," + label.getLabelStyle() + "," + (label.getDescription() != null ? label.getDescription() : "")
                            + "," + label.getFunctionType() + "," + (label.getFunctionDescription() != null ? label.getFunctionDescription() : "") + "\n").getBytes());
                }
            }
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OssService.getInstance().asyncPutImageByFile(ossUrlPath + fileName, mFilePath, new OSSUploadCallback() {
            @Override
            public void onStart() {
                Log.e(TAG, "开始上传label.txt");
            }

            @Override
            public void onSuccess() {
                if (isActivate) {
                    Log.e(TAG, "上传label.txt完成,开始激活项目");
                    activateSolver();
                } else {
                    Log.e(TAG, "上传label.txt完成");
                    ToolUtils.cancelDialog2();
                    showMsg("上传成功");
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                ToolUtils.cancelDialog2();
                showMsg("上传失败");
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {
            }
        });
    }

    /**
     * Redraws only the last row with the download progress payload. That row is where addThumb
     * appends incoming thumbnails.
     */
    public void notifyDatas() {
        mAdapter.notifyItemChanged(mList.size() - 1, "getThetaProgress");
    }

    /**
     * Appends without updating mListMap, so upload status events for this row are ignored until
     * getOperationImgList rebuilds the map.
     */
    public void addThumb(ImageRow img) {
        mList.add(img);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Makes the last row of mList the working image and draws its stored labels.
     */
    public void setWorkImgToNewestImg() {
        mWorkingImg = mList.get(mList.size() - 1);
        List<Label> labels = mLabelDb.findLabelsByProjectUidAndImageName(mWorkingImg.getProjectUid(), mWorkingImg.getFileName());
        pictureOperationView.inputOperationPicture(mWorkingImg, labels);
        tvWorkingImg.setText(mList.get(mList.size() - 1).getFileName());
    }

    /**
     * PROGRESS redraws the last row. GET_THUMB and START_DOWN append the event's row. GET_THETA
     * reloads from the database, posts the image upload start and makes the newest row the working
     * image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(LoadThetaEvent event) {
        switch (event.type) {
            case LoadThetaEvent.PROGRESS:
                notifyDatas();
                break;
            case LoadThetaEvent.GET_THUMB:
            case LoadThetaEvent.START_DOWN:
                addThumb(event.mImageRow);
                break;
            case LoadThetaEvent.GET_THETA:
                getOperationImgList();
                EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));//上传照片
                setWorkImgToNewestImg();
                break;
        }
    }

    /**
     * Finds the row by id through mListMap, and logs then ignores ids that are not there. Start
     * and progress events use payload partial updates. Done marks the row uploaded and redraws it
     * fully, which getIsImageAllUploaded then counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ImageUploadStatusEvent event) {
        int pos = mListMap.get(event.mImageRow.getId(), -1);
        if (event.mImageRow == null || pos < 0) {
            Log.e(TAG, " set upload done display status err! pos in mListMap is not found.");
            return;
        }
        mList.get(pos).setUploadProgress(event.mImageRow.getUploadProgress());
        switch (event.type) {
            case ImageUploadStatusEvent.UPLOAD_START:
                mAdapter.notifyItemChanged(pos, "uploadPictureStart");
                break;
            case ImageUploadStatusEvent.UPLOAD_DONE:
                mList.get(pos).setIsOssUploaded(true);
                mAdapter.notifyItemChanged(pos);
                break;
            case ImageUploadStatusEvent.UPLOAD_UPDATE_PROGRESS:
                mAdapter.notifyItemChanged(pos, "uploadPictureProgress");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROJECT_EDIT_REQUEST_CODE) {
            if (resultCode == TakePhoto2Activity.TAKE_PHOTO_2_RESULT_CODE) {
                getOperationImgList();
            } else if (resultCode == PictureSelectorActivity.PICTURE_SELECTOR_RESULT_CODE) {
                getOperationImgList();
            }
        }
    }

    /**
     * Required by the label listener interfaces, and left empty, so double taps, triple taps and
     * view-side deletions change nothing here.
     */
    @Override
    public void onDoubleTab(long labelId) {
    }

    @Override
    public void onTrebleTab(long labelId) {
    }

    @Override
    public void onLabelDeleted(Label label) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(ProjectEditActivity.this);
        mSubscriptions.clear();
        mSubscriptions = null;
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler = null;
        mBluetoothHandler.removeCallbacksAndMessages(null);
        mBluetoothHandler = null;
        super.onDestroy();
    }

    /**
     * The bluetooth state blocks only master projects. Every other type passes.
     */
    private boolean getIsBluetoothDeviceOnline() {
        if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal())
            return isBluetoothDeviceOnline;
        else return true;
    }

    /**
     * Returns true for an empty list too, since no row fails the check.
     */
    private boolean getIsImageAllUploaded() {
        for (ImageRow row : mList) {
            if (row.getIsOssUploaded() == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Popup fields built lazily by the btn_label_select branch and reused on later clicks.
     */
    private PopupWinImgAdapter labelOptionAdapter;
    private List<PopupWindowAdapterData> labelOptionDatas;
    private LinearLayout frameLayout;
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    private PopupWinTextAdapter noteAdapter;
    private List<PopupWindowAdapterData> noteDatas;


    //过滤 不能输入内容
    private InputFilter mTextFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled on each call. Finding any listed symbol or a space in the
            // inserted text rejects all of it, so pasting "ab!" inserts nothing.
            String format = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]";
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };
    //过滤 只能输入数字和小数点
    private InputFilter mNumFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The insert is kept if it contains at least one digit or dot, so "1a" passes whole
            // while "a" is dropped.
            String format = "[0123456789.]";
            Pattern pattern = Pattern.compile(format);
            Matcher matcher = pattern.matcher(source.toString());
            if (!matcher.find()) {
                return "";
            }
            return null;
        }
    };
}
