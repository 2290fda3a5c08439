/*
 * Edits a sky-image project that is loaded from the local database by the "modelUid" extra and
 * whose editable details are fetched through the presenter. Field edits, and results returned by
 * child editor activities, stage new values in fields and queue one SettingSaveType per changed
 * group. Releasing drains that queue one presenter request at a time through SettingSaveHandler
 * and checkNextSaveTask. When the queue is empty, it checks that every image is uploaded, writes
 * and uploads poi.txt, and then asks the presenter to activate the project. The image grid mirrors
 * the database rows, receives upload progress through EventBus, and supports deleting images and
 * renaming scenes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.ImageUploadEvent;
import com.nordelin.tjhx.event.ImageUploadStatusEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.mvp.contract.ProjectEditSkyContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.presenter.ProjectEditSkyPresenter;
import com.nordelin.tjhx.oss.OSSDeleteCallback;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.SkyProjectImageListAdapter;
import com.nordelin.tjhx.utils.NetworkUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.services.core.PoiItem;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
 * 天空图项目编辑
 */
public class ProjectEditSkyActivity extends BaseEditActivity<ProjectEditSkyContract.Presenter> implements ProjectEditSkyContract.View, SkyProjectImageListAdapter.OnItemClickListener {

    /**
     * Every child editor is started with this one request code, so onActivityResult tells the
     * results apart only by their result codes.
     */
    public static final int PROJECT_EDIT_SKY_REQUEST_CODE = 100;

    private static final String TAG = "ProjectEditSkyActivity";

    @BindView(R.id.tv_default_setting)
    TextView tvDefaultSetting;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.et_project_name)
    EditText etProjectName;

    @BindView(R.id.tv_tags)
    TextView tvTags;

    /**
     * Backs the adapter directly, so mutating this list and then calling a notify method is how
     * the grid updates; getImageList replaces its contents.
     */
    private List<ImageRow> mList = new ArrayList<>();

    /**
     * 保存每张图片id对应的索引
     * key: id
     * value: index
     */
    private LongSparseArray<Integer> mListMap = new LongSparseArray<>();

    private ImageDb mImageDb;

    private FactoryProjectDb mProjectDb;
    /**
     * Null when no local project matches the uid; initFragment then stops setting up and finishes
     * on dialog dismiss.
     */
    private FactoryProject mProject;

    /**
     * Stays null until the presenter delivers setProjectEditInfo; onClick refuses most actions
     * while it is null.
     */
    private ProjectEditInfoBean mProjectEditInfoBean;

    /**
     * Staged values sent by the TYPE_ATTR request; fields the user never edited are still null
     * when that request is built.
     */
    private String mNewProjectName;
    private String mNewPoiName;
    private String mNewAddress;
    private String mNewAdCode;
    private Double mLongitude;
    private Double mLatitude;
    private String mNewDesc;
    private String mNewPhoneNum;
    /**
     * Set only by the music editor result; 0 when the extra is missing.
     */
    private long mNewMusicUid;
    /**
     * Array returned by the default-setting editor and handed back to it on reopen; TYPE_SETTINGS
     * reads indexes 0 to 4.
     */
    private boolean[] mNewSettings;
    private ArrayList<CategoryEntity> mSelectedCategories;

    private SkyProjectImageListAdapter mAdapter;

    /**
     * Each constant maps to exactly one presenter save request in SettingSaveHandler.
     */
    private enum SettingSaveType {
        TYPE_ATTR, TYPE_MUSIC, TYPE_TAGS, TYPE_SETTINGS
    }

    /**
     * Created as a field initializer, so it uses the looper of the thread that builds the
     * activity, the main thread; onDestroy nulls it so late callbacks stop the chain.
     */
    private Handler mHandler = new SettingSaveHandler();
    /**
     * Pending saves in the order the user first changed them; the contains checks keep each type
     * at most once, and the head is removed only in checkNextSaveTask.
     */
    private List<SettingSaveType> mSaveTaskList = new ArrayList<>();

    /**
     * Sends the request for the queue head without removing it, so the same type stays at index 0
     * until its success callback calls checkNextSaveTask, which removes it and posts again.
     */
    private class SettingSaveHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no network the chain stops here with the queue untouched, so a later tap on
            // release retries from the same head.
            if (!ToolUtils.isOpenNetwork(ProjectEditSkyActivity.this)) {
                ToolUtils.cancelDialog2();
                showMsg("网络连接超时");
                return;
            }
            if (mSaveTaskList.size() > 0) {
                SettingSaveType saveType = mSaveTaskList.get(0);
                switch (saveType) {
                    case TYPE_ATTR:
                        presenter.updateModelAttr(mProjectEditInfoBean.getUid(), mNewProjectName, mNewPoiName, mNewAddress, mNewAdCode, mLongitude, mLatitude, mNewDesc, mNewPhoneNum);
                        break;
                    case TYPE_MUSIC:
                        presenter.correlateModelBgm(mProjectEditInfoBean.getUid(), mNewMusicUid);
                        break;
                    case TYPE_TAGS:
                        // Tags are joined with a trailing comma, for example ["a","b"] becomes
                        // "a,b,"; null or empty tags send an empty string.
                        if (mProjectEditInfoBean.getTags() != null && mProjectEditInfoBean.getTags().size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String tag : mProjectEditInfoBean.getTags()) {
                                sb.append(tag).append(",");
                            }
                            presenter.saveTags(mProjectEditInfoBean.getUid(), sb.toString());
                        } else {
                            presenter.saveTags(mProjectEditInfoBean.getUid(), "");
                        }
                        break;
                    case TYPE_SETTINGS:
                        // The array is passed in the order 3, 2, 0, 1, 4 to match the presenter
                        // method's parameter order, so changing either side needs the other
                        // changed too.
                        presenter.setProjectDefaultSettings(mProjectEditInfoBean.getUid(), mNewSettings[3], mNewSettings[2], mNewSettings[0], mNewSettings[1], mNewSettings[4]);
                        break;
                }
            }
        }
    }

    // 使用CompositeSubscription来持有所有的Subscriptions
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public int gerResId() {
        // Layout that the base class inflates for this screen.
        return R.layout.activity_projecteditsky;
    }

    @Override
    public void initFragment() {
        // Clears focus first so neither field starts focused before the edit info arrives.
        etProjectName.clearFocus();
        etDescription.clearFocus();

        mProjectDb = new FactoryProjectDb();
        // A missing extra yields uid 0, which is looked up like any other uid.
        mProject = mProjectDb.findProjectByUid(getIntent().getLongExtra("modelUid", 0));
        if (mProject == null) {
            new AlertDialog.Builder(this).setMessage("无法找到本地项目")
                    .setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ProjectEditSkyActivity.this.finish();
                        }
                    })
                    .show();
            // Returning here skips the image database, grid and EventBus setup, so none of the
            // later steps run without a project.
            return;
        }
        // The edit info is requested only with a network; otherwise the dialog finishes the screen
        // on dismiss, while the local image grid below is still set up.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getProjectEditInfo(mProject.getUid());
        } else {
            new AlertDialog.Builder(this).setMessage("网络错误")
                    .setCancelable(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ProjectEditSkyActivity.this.finish();
                        }
                    })
                    .show();
        }

        mImageDb = new ImageDb();
        initRecyclerView();

        getImageList();
        // Registered after the grid exists, because onReceive indexes mList and notifies mAdapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public ProjectEditSkyContract.Presenter setPresenter() {
        return new ProjectEditSkyPresenter(this);
    }

    /**
     * 初始化RecyclerView显示
     */
    private void initRecyclerView() {
        // The adapter is built only once and keeps the reference to mList, so reinitializing never
        // drops the current list.
        if (mAdapter == null) {
            mAdapter = new SkyProjectImageListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Four columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_close, R.id.ll_location_edit, R.id.ll_default_setting_edit, R.id.ll_music_edit, R.id.ll_phone_edit, R.id.ll_tags_edit, R.id.tv_release, R.id.ll_main})
    public void onClick(View v) {
        // Closing and tapping the background stay usable before the edit info loads; every other
        // action needs mProjectEditInfoBean.
        if (mProjectEditInfoBean == null && (v.getId() != R.id.btn_close && v.getId() != R.id.ll_main)) {
            showMsg("未成功获取基础信息，请检查网络后重进页面");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_close:
                this.onBackPressed();
                break;
            case R.id.ll_music_edit:
                if (mProjectEditInfoBean != null) {
                    Intent intent = new Intent(this, ProjectEditMusicActivity.class);
                    startActivityForResult(intent, PROJECT_EDIT_SKY_REQUEST_CODE);
                }
                break;
            case R.id.ll_phone_edit:
                if (mProjectEditInfoBean != null) {
                    Intent intent = new Intent(this, ProjectEditPhoneActivity.class);
                    intent.putExtra("phoneNum", mProjectEditInfoBean.getContact());
                    startActivityForResult(intent, PROJECT_EDIT_SKY_REQUEST_CODE);
                }
                break;
            case R.id.ll_default_setting_edit:
                if (mProjectEditInfoBean != null) {
                    Intent intent = new Intent(this, ProjectEditDefaultSettingActivity.class);
                    intent.putExtra("modelUid", mProjectEditInfoBean.getUid());
                    if (mNewSettings != null) {
                        // Passes back earlier unsaved choices so the settings editor opens with
                        // them rather than the server values.
                        intent.putExtra("settings", mNewSettings);
                    }
                    startActivityForResult(intent, PROJECT_EDIT_SKY_REQUEST_CODE);
                }
                break;
            case R.id.ll_location_edit:
                if (mProjectEditInfoBean != null) {
                    Intent locationEditIntent = new Intent(this, ProjectEditAddressActivity.class);
                    startActivityForResult(locationEditIntent, PROJECT_EDIT_SKY_REQUEST_CODE);
                }
                break;
            case R.id.ll_tags_edit:
                if (mProjectEditInfoBean != null) {
                    Intent tagsEditIntent = new Intent(this, ProjectEditTagsActivity.class)
                            .putExtra("modelUid", mProjectEditInfoBean.getUid())
                            .putExtra("selectedCats", mSelectedCategories);
                    if (mProjectEditInfoBean.getTags() != null) {
                        List<String> tags = mProjectEditInfoBean.getTags();
                        tagsEditIntent.putStringArrayListExtra("tags", new ArrayList<>(tags));
                    }
                    startActivityForResult(tagsEditIntent, PROJECT_EDIT_SKY_REQUEST_CODE);
                }
                break;
            case R.id.tv_release:
                // With pending saves, the loading dialog is shown and one message starts the
                // chain; releaseProject runs only after the last save succeeds.
                if (mSaveTaskList.size() > 0) {
                    //如果有设置信息修改，先保存后再release
                    ToolUtils.showLodaing(ProjectEditSkyActivity.this);
                    mHandler.sendMessage(Message.obtain());
                } else {
                    releaseProject();
                }
                break;
            case R.id.ll_main:
                // Tapping the background removes focus from both text fields.
                etProjectName.clearFocus();
                etDescription.clearFocus();
                break;
        }
    }

    @Override
    public void setProjectEditInfo(ProjectEditInfoBean bean) {
        mProjectEditInfoBean = bean;

        // Listeners are attached before setText below, so loading the server values also sets
        // mNewDesc and mNewProjectName.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mNewDesc = editable.toString().trim();
                // Compared with the server value, so text equal to the loaded description queues
                // nothing; a null loaded value never equals the text, so it queues TYPE_ATTR.
                if (!mNewDesc.equals(bean.getDesc()) && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
            }
        });

        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mNewProjectName = editable.toString().trim();
                // Same rule as the description: the first setText of an unchanged name adds no
                // task unless the server name is null or has surrounding spaces that trim removes.
                if (!mNewProjectName.equals(bean.getModelName()) && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                // Only the name watcher refreshes the button, because the name is one of the two
                // release conditions.
                updateReleaseButtonStatus();
            }
        });


        etProjectName.setText(bean.getModelName() == null ? "" : bean.getModelName());
        etDescription.setText(bean.getDesc() == null ? "" : bean.getDesc());
        tvAddress.setText(bean.getPoiName() == null ? "" : bean.getPoiName());
        tvMusic.setText(bean.getBgmName() == null ? "" : bean.getBgmName());
        tvPhone.setText(bean.getContact() == null ? "" : bean.getContact());

        // Tags are shown separated by spaces, for example ["a","b"] shows as "a b ".
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String tag : bean.getTags()) {
                sb.append(tag).append(" ");
            }
            tvTags.setText(sb.toString());
        } else {
            tvTags.setText("");
        }
        // Called again after setText so the button reflects the loaded name even when the watcher
        // already ran.
        updateReleaseButtonStatus();
    }

    /**
     * Every save success callback advances the same queue, so the response order follows
     * mSaveTaskList.
     */
    @Override
    public void correlateModelBgmRet() {
        //success
        checkNextSaveTask();
    }


    @Override
    public void updateModelAttrRet() {
        //success
        checkNextSaveTask();
    }

    @Override
    public void saveTagsRet() {
        //success
        checkNextSaveTask();
    }

    @Override
    public void setProjectDefaultSettingsRet() {
        //success
        checkNextSaveTask();
    }

    @Override
    public void setProjectCoverAttrRet() {
        //success
        checkNextSaveTask();
    }

    @Override
    public void activateSolverRet() {
        // Stores activation locally; deleteImg later checks this flag to decide whether to
        // re-upload poi.txt.
        mProject.setIsActivatedSolver(true);
        mProjectDb.saveProject(mProject);
        showMsg("项目激活成功");
        // Closing the screen here ends the release path started by the release button.
        finish();
    }

    /**
     * 检查并开始下一项保存任务
     */
    private void checkNextSaveTask() {
        // mHandler is null only after onDestroy, so a response that arrives after the screen is
        // gone does nothing.
        if (mHandler == null) {
            return;
        }
        // Removes the task whose response just arrived; the next one is posted as a new message,
        // so each request goes out only after the previous one succeeds.
        mSaveTaskList.remove(0);
        if (mSaveTaskList.size() > 0) {
            mHandler.sendMessage(Message.obtain());
        } else {
            releaseProject();
        }
    }

    /**
     * 更新发布按钮状态
     */
    private void updateReleaseButtonStatus() {
        // Release needs a non-empty trimmed name and at least one image; for example, a name of
        // only spaces trims to "" and disables the button.
        boolean canRelease = !TextUtils.isEmpty(mNewProjectName) && mList.size() > 0;
        tvRelease.setEnabled(canRelease);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PROJECT_EDIT_SKY_REQUEST_CODE) {
            switch (resultCode) {
                // Returns without refreshing the button because getImageList does that once the
                // reload finishes.
                case PictureSelectorActivity.PICTURE_SELECTOR_RESULT_CODE:
                    //图片选择
                    getImageList();
                    return;
                case ProjectEditPhoneActivity.PHONE_EDIT_RESULT_CODE:   //phone
                    mNewPhoneNum = data.getStringExtra("phoneNum");
                    tvPhone.setText(mNewPhoneNum == null ? "" : mNewPhoneNum);
                    // The bean is updated as well, so reopening the phone editor shows the new
                    // number.
                    mProjectEditInfoBean.setContact(mNewPhoneNum);
                    tvPhone.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                    }
                    break;
                case ProjectEditMusicActivity.MUSIC_EDIT_RESULT_CODE:   //music
                    String musicName = data.getStringExtra("musicName");
                    // A missing uid extra stages 0 as the music uid.
                    mNewMusicUid = data.getLongExtra("musicUid", 0);
                    tvMusic.setText(musicName);
                    mProjectEditInfoBean.setBgmName(musicName);
                    tvMusic.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_MUSIC)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_MUSIC);
                    }
                    break;
                case ProjectEditTagsActivity.TAGS_EDIT_RESULT_CODE:
                    // A tags result without data returns early, which skips the button refresh and
                    // leaves the queue unchanged.
                    if (data != null) {
                        ArrayList<String> tags = data.getStringArrayListExtra("tags");
                        mSelectedCategories = data.getParcelableArrayListExtra("selectedCats");
                        if (tags != null && tags.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String tag : tags) {
                                sb.append(tag).append(" ");
                            }
                            tvTags.setText(sb.toString());
                        } else {
                            tvTags.setText("");
                        }
                        // Storing the tags in the bean matters because the TYPE_TAGS request reads
                        // tags from the bean, not from this local list.
                        mProjectEditInfoBean.setTags(tags);
                        tvTags.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_TAGS)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_TAGS);
                        }
                        break;
                    }
                    return;
                case ProjectEditDefaultSettingActivity.SETTING_EDIT_RESULT_CODE:
                    // The label is marked as changed even when no array comes back, but a task is
                    // queued only when the array is present.
                    mNewSettings = data.getBooleanArrayExtra("settings");
                    tvDefaultSetting.setSelected(true);
                    if (mNewSettings != null && !mSaveTaskList.contains(SettingSaveType.TYPE_SETTINGS)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_SETTINGS);
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    // The address is staged only when a POI is returned; its coordinates and ad
                    // code come from the POI, while the name and address come from separate
                    // extras.
                    if (poiItem != null) {
                        mNewPoiName = data.getStringExtra("poiName");
                        tvAddress.setText(mNewPoiName);
                        mNewAddress = data.getStringExtra("address");
                        mNewAdCode = poiItem.getAdCode();
                        mLatitude = poiItem.getLatLonPoint().getLatitude();
                        mLongitude = poiItem.getLatLonPoint().getLongitude();
                        tvAddress.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                        }
                    }
                    break;
            }
            // Runs for every result code under this request code, including ones no case handles.
            updateReleaseButtonStatus();
        }
    }

    /**
     * 从本地数据库获取对应项目的图片列表
     */
    private void getImageList() {
        // Rebuilds mList and the id-to-index map together so indexes in mListMap always match
        // mList. The loaded list is applied on the main thread, and onCompleted is never called.
        if (mSubscriptions == null) {
            return;
        }
        // The database query runs on the io scheduler and only the list is delivered back to the
        // main thread.
        Observable<List<ImageRow>> mObservable = Observable.create(new Observable.OnSubscribe<List<ImageRow>>() {
            @Override
            public void call(Subscriber<? super List<ImageRow>> subscriber) {
                List<ImageRow> imageList = mImageDb.getImagesByProjectUid(mProject.getUid());
                subscriber.onNext(imageList);
            }
        });
        Subscription subscription = mObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ImageRow>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ImageRow> imageList) {
                        mList.clear();
                        mListMap.clear();
                        // A null result leaves the list and map empty, which also disables
                        // release.
                        if (imageList != null) {
                            mList.addAll(imageList);
                            for (int i = 0; i < mList.size(); i++) {
                                mListMap.put(mList.get(i).getId(), i);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        updateReleaseButtonStatus();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 收到图片上传进度更新或者更新完成消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ImageUploadStatusEvent event) {
        // Adapter positions are one higher than mList indexes, which is why each notify below adds
        // 1.
        int index = mListMap.get(event.mImageRow.getId(), -1);
        ImageRow imageRow = event.mImageRow;
        if (imageRow != null && index >= 0) {
            // Progress is copied for every event type, before the switch chooses how to notify.
            mList.get(index).setUploadProgress(imageRow.getUploadProgress());
            switch (event.type) {
                case ImageUploadStatusEvent.UPLOAD_START://开始上传该图片
                    // The payload string lets the adapter update only the progress part of the
                    // cell.
                    mAdapter.notifyItemChanged(index + 1, "uploadPictureStart");
                    break;
                case ImageUploadStatusEvent.UPLOAD_UPDATE_PROGRESS: //更新进度
                    mAdapter.notifyItemChanged(index + 1, "uploadPictureProgress");
                    break;
                case ImageUploadStatusEvent.UPLOAD_DONE://上传完成
                    // Marks the in-memory row uploaded, which is what getIsImagesAllUploaded
                    // checks before release.
                    mList.get(index).setIsOssUploaded(true);
                    mAdapter.notifyItemChanged(index + 1);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dropping queued messages and nulling the handler stops the save chain, and nulling
        // mSubscriptions makes any later getImageList return early.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mSubscriptions.clear();
        mSubscriptions = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null view means the add-image cell was tapped; picked images come back as
        // PICTURE_SELECTOR_RESULT_CODE, which reloads the list.
        if (view == null) {
            //添加图片按钮
            startActivityForResult(
                    new Intent(this, PictureSelectorActivity.class)
                            .putExtra("modelUid", mProject.getUid()), PROJECT_EDIT_SKY_REQUEST_CODE);
        } else {
            switch (view.getId()) {
                case R.id.btn_delete:
                    //删除某张图片
                    final ImageRow img = mList.get(position);
                    NordelinDialogs.showConfirmDialog3(this, "是否确定删除图片",
                            String.format(Locale.CHINA, "删除图片 %s 后其关联数据将会被清空", img.getFileName()),
                            null, null, new NordelinDialogs.ConfirmCallback() {

                                @Override
                                public void onConfirmClick() {
                                    deleteImg(img);
                                }
                            });
                    break;
                case R.id.btn_continue:
                    NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
                    //继续上传
                    if (networkType == NetworkUtils.NetworkType.NETWORK_NO
                            || networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
                        //send event to pause all task
                        EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
                        showMsg("无网络连接");
                    } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                        // On Wi-Fi, when isTheta or isFlashAir reports true, the connection is
                        // treated like no connection and uploads are stopped.
                        if (NetworkUtils.isTheta() || NetworkUtils.isFlashAir()) {
                            EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.STOP));
                            showMsg("无网络连接");
                        } else {
                            EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                            // The continue button is hidden only when uploads are resumed.
                            view.setVisibility(View.GONE);
                            showMsg("上传任务已继续");
                        }
                    } else {
                        EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                        view.setVisibility(View.GONE);
                        showMsg("上传任务已继续");
                    }
                    break;
                case R.id.tv_scene_name:
                    //单击编辑场景名
                    NordelinDialogs.showTextInputDialog(this, "场景名", mList.get(position).getSceneName(), null, sceneName -> {
                        mList.get(position).setSceneName(sceneName);
                        mAdapter.notifyItemChanged(position + 1);
                        mImageDb.updateImage(mList.get(position));
                    });
                    break;
            }
        }
    }

    private void deleteImg(final ImageRow img) {
        //删除oss服务器上的图片
        ToolUtils.showLodaing(this);
        // The remote object key is the project's OSS prefix followed by the file name, matching
        // the layout uploadPoiList uses for poi.txt.
        OssService.getInstance().asyncDeleteFile(mProject.getPanoramaOriginOssUrl() + img.getFileName(), new OSSDeleteCallback() {
            @Override
            public void onFailure(String fileName) {
                // On failure nothing local is deleted, so the row, file and list stay as they
                // were.
                Log.e(TAG, "delete image:" + img.getFileName() + " in oss fail!");
                ToolUtils.cancelDialog2();
                showMsg("删除失败");
            }

            @Override
            public void onSuccess() {
                // Local cleanup runs only after the remote delete succeeds: the database row, then
                // the file, then a media rescan of the removed path.
                ToolUtils.cancelDialog2();
                Log.e(TAG, "delete image:" + img.getFileName() + " in oss success!");
                //删除本地数据库中的图片
                mImageDb.deleteImage(img);
                //删除本地的图片
                File localImage = new File(img.getFilePath());
                if (localImage.exists() && localImage.isFile()) {
                    if (!localImage.delete()) {
                        Log.e(TAG, "本地图片文件删除出错");
                    }
                }
                MediaScannerConnection.scanFile(SealsApplication.getInstance().getApplicationContext(),
                        new String[]{img.getFilePath()}, null, null);

                // Reloading rebuilds mList and mListMap, so indexes held from before the delete
                // are no longer valid.
                getImageList();

                // An activated project gets its poi.txt rewritten without the deleted image, with
                // isActivate false so the project is not activated again.
                if (mProject.getIsActivatedSolver()){
                    uploadPoiList(false);
                }
            }
        });
    }

    /**
     * 判断该项目的所有图片是否都上传完毕
     *
     * @return
     */
    private boolean getIsImagesAllUploaded() {
        // Returns true for an empty list; release is still blocked then because the button needs
        // at least one image.
        for (ImageRow imageRow : mList) {
            if (!imageRow.getIsOssUploaded()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 发布项目
     */
    private void releaseProject() {
        if (!getIsImagesAllUploaded()) {
            // Dismisses the loading dialog that the release button shows when it starts the save
            // chain.
            ToolUtils.cancelDialog2();
            showMsg("请等待图片上传完成");
            return;
        }
        uploadPoiList(true);
    }

    /**
     * 上传poiList文件到oss
     * @param isActivate 是否激活项目
     */
    private void uploadPoiList(boolean isActivate) {
        // Reads the rows from the database rather than mList, so the file reflects stored scene
        // names even if the in-memory list is stale.
        List<ImageRow> images = mImageDb.getImagesByProjectUid(mProject.getUid());
        long modelUid = mProject.getUid();
        String panoramaOriginOssUrl = mProject.getPanoramaOriginOssUrl();
        // The file is written under the project's uid folder on external storage, for example
        // ".../NordelinFactory/Projects/42/poi.txt".
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/Projects/" + modelUid + "/";
        File poiListDir = new File(path);
        if (!poiListDir.exists()){
            poiListDir.mkdirs();
        }
        String poiFilePath = path + "poi.txt";
        File poiFile = new File(poiFilePath);
        RandomAccessFile raf = null;
        try {
            if (poiFile.exists()) {
                // Deleting and recreating the file drops any longer previous content, since
                // writing from offset 0 alone would leave old bytes past the new end.
                poiFile.delete();
            }
            poiFile.createNewFile();
            // "rwd" mode makes each write reach the storage device synchronously.
            raf = new RandomAccessFile(poiFile, "rwd");
            raf.seek(0);
            if (images != null && images.size() > 0) {
                for (ImageRow image : images) {
                    // Images with no scene name are left out; each line is name, scene and a 1 or
                    // 0 flag, for example "a.jpg,Lobby,1".
                    if (image.getSceneName() != null) {
                        String newLine = image.getFileName() + "," + image.getSceneName() + "," + (image.getIsCheckedInScene() ? 1 : 0) + "\n";
                        raf.write(newLine.getBytes());
                    }
                }
            }
            raf.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToolUtils.cancelDialog2();
            showMsg("上传失败");
            // A write failure stops here, so nothing is uploaded and activation is not requested.
            return;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception ignored) {
                }
            }
        }

        // Uploads to the same OSS prefix that holds the project's original images.
        final String poiFileOssUrl = panoramaOriginOssUrl + "poi.txt";
        OssService.getInstance().asyncPutImageByFile(poiFileOssUrl, poiFilePath, new OSSUploadCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize, int progress) {
                //currently ignore progress
            }

            @Override
            public void onSuccess() {
                // With isActivate set, the loading dialog stays up until activateSolverRet
                // finishes the screen.
                if (isActivate) {
                    Log.e(TAG, "上传poi.txt完成,开始激活项目");
                    presenter.activateSolver(mProject.getUid());
                } else {
                    Log.e(TAG, "上传poi.txt完成");
                    ToolUtils.cancelDialog2();
                    showMsg("上传成功");
                }
            }

            @Override
            public void onFailure(String message) {
                // Shared by both paths: the dialog is dismissed, and in the release path the
                // project is not activated.
                ToolUtils.cancelDialog2();
                showMsg("上传失败");
            }

            @Override
            public void onStart() {
                Log.e(TAG, "开始上传poi.txt");
            }
        });
    }
}
