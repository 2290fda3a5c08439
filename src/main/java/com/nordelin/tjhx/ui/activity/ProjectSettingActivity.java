/*
 * Lets the user edit a project's settings and saves the changes as one ordered batch. On start it
 * asks the presenter for the project info, the city-express info and the work categories; each
 * arrives through a view callback and is kept in a field. Each row opens an editor screen for
 * result, and onActivityResult stores the returned value and adds one SettingSaveType to
 * mSaveTaskList, at most once per type. Pressing save posts an empty message to the handler, which
 * runs only the head task as an upload or presenter call. That step's callback then calls
 * checkNextSaveTask, which drops the head and posts the next message, or sets the result and
 * finishes once the list is empty.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.MusicBean;
import com.nordelin.tjhx.bean.callback.CategoryBean;
import com.nordelin.tjhx.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjhx.bean.callback.TagBean;
import com.nordelin.tjhx.bean.callback.WorkExpressBean;
import com.nordelin.tjhx.bean.callback.WxStoreBean;
import com.nordelin.tjhx.mvp.contract.ProjectSettingContract;
import com.nordelin.tjhx.mvp.model.entity.CategoryEntity;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.ProjectSettingPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.ffmpeg.FFmpegUtil;
import com.nordelin.tjhx.utils.ffmpeg.OnFFmpegHandleListener;
import com.nordelin.tjhx.utils.mediaplay.HttpProxyCacheUtil;
import com.nordelin.tjhx.utils.ss.SpeechSynthesisHelper;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectSettingActivity extends BaseActivity<ProjectSettingContract.Presenter> implements ProjectSettingContract.View {

    /**
     * One request code is shared by every editor screen this activity opens; onActivityResult
     * tells the screens apart by their result code instead.
     */
    public static final int PROJECT_SETTING_REQUEST_CODE = 101;

    /**
     * Set as the result when the save queue drains, and when the tags screen returns without data,
     * so the caller can tell that settings may have changed.
     */
    public static final int PROJECT_SETTING_RESULT_CODE = 1001;

    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_default_setting)
    TextView tvDefaultSetting;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_city_express)
    TextView tvCityExpress;
    @BindView(R.id.tv_tags)
    TextView tvTags;
    @BindView(R.id.tv_monitoring_password)
    TextView tvMonitoringPassword;
    @BindView(R.id.ll_monitoring_password)
    LinearLayout llMonitoringPassword;
    @BindView(R.id.boundary_monitoring_password)
    View boundaryMonitoringPassword;
    @BindView(R.id.tv_speech_setting)
    TextView tvSpeechSetting;
    @BindView(R.id.ll_speech_setting)
    LinearLayout llSpeechSetting;
    @BindView(R.id.boundary_speech_setting)
    View boundarySpeechSetting;

    /**
     * Boolean array returned by the default-settings screen; it stays null until that screen
     * returns, and is passed back to it when reopened so unsaved choices are shown again.
     */
    private boolean[] mNewSettings;

    /**
     * Narration text; when it and mNewMusicUrl are both non-empty, the music step synthesizes
     * speech and mixes it into the music before uploading.
     */
    private String mSpeechDesc;


    /**
     * Loaded through setProjectEditInfo and null until then, which is why most click handlers
     * check it first; several edits are also written straight into this bean (description,
     * contact, tags, password, music name).
     */
    private ProjectEditInfoBean mProjectEditInfoBean;
    /**
     * Filled by getWorkExpressInfoRet; the express editor's results are written into this object,
     * and the express save steps read from it.
     */
    private WorkExpressBean mWorkExpressBean;

    /**
     * Pending new values from the editor screens; the string fields stay null until their screen
     * returns something.
     */
    private String mNewCoverPath;
    private String mNewCoverVideoPath;
    private String mNewProjectName;
    private String mNewPoiName;
    private String mNewAddress;
    private String mNewAdCode;
    /**
     * Boxed so they can stay null until a place is chosen; TYPE_ATTR sends them as they are.
     */
    private Double mLatitude;
    private Double mLongitude;
    private String mNewDesc;
    /**
     * Sign selects the music step's path: above 0 links a library track by id, below 0 (the
     * default -1 when the extra is missing) uploads mNewMusicUrl as a local file, and 0 skips the
     * step.
     */
    private long mNewMusicUid;
    private String mNewMusicUrl;
    private String mNewPhoneNum;
    private String mNewLogoPath;
    private String mNewPlanPath;

    private String mNewCityExpressPath;
    private String mNewMonitoringPassword;

    /**
     * Categories that have at least one selected tag; it is computed off the main thread after
     * getWorksCategoriesRet, and the tags row ignores clicks until it is set.
     */
    private ArrayList<CategoryEntity> mSelectedCategories;


    /**
     * Created lazily inside speechSynthesis and reused after that; released in onDestroy.
     */
    private SpeechSynthesisHelper mSpeechSynthesisHelper;

    /**
     * Kinds of save step; each queued value is handled by one branch of SettingSaveHandler, and
     * several attribute edits share TYPE_ATTR so they go out in a single request.
     */
    private enum SettingSaveType{
        TYPE_ATTR,                          //修改项目名称、地区、描述、手机号、监控密码
        TYPE_MUSIC,                          //修改背景音频
        TYPE_TAGS,                         //修改标签
        TYPE_SETTINGS,                  //修改默认配置
        TYPE_COVER,                         //修改封面
        TYPE_COVER_VIDEO,            //修改封面视频
        TYPE_PLAN,                               //修改户型平面图
        TYPE_LOGO,                           //修改户型LOGO
        TYPE_EXPRESS_ATTR,        //修改城市快递状态
        TYPE_CITY_EXPRESS_QR_CODE,     //修改城市快递二维码
        TYPE_CITY_EXPRESS_MINI_PROGRAM,

    }
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, the main
     * thread, so each save step starts on the UI thread; onDestroy sets it to null, and
     * checkNextSaveTask treats null as "stop the queue".
     */
    private Handler mHandler =new SettingSaveHandler();
    /**
     * Each message carries no data: it only means "run the head of mSaveTaskList". The head is not
     * removed here but by checkNextSaveTask once the step's asynchronous work reports back, so
     * steps never overlap.
     */
    private class SettingSaveHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When offline, the batch stops with the current task still at the head, so pressing
            // save again resumes from the same step.
            if (!ToolUtils.isOpenNetwork(ProjectSettingActivity.this)) {
                showMsg("网络连接超时");
                ToolUtils.cancelLoadingNotAuto();
                return;
            }
            if (mSaveTaskList.size() > 0) {
                SettingSaveType saveType = mSaveTaskList.get(0);
                switch (saveType) {
                    // Unchanged attribute fields are still sent, as null or as their last value,
                    // so one request covers name, place, description, phone and monitoring
                    // password together.
                    case TYPE_ATTR:
                        presenter.updateModelAttr(mProjectEditInfoBean.getUid(),
                                mNewProjectName, mNewPoiName, mNewAddress, mNewAdCode, mLongitude, mLatitude, mNewDesc, mNewPhoneNum,mNewMonitoringPassword);
                        break;
                    case TYPE_MUSIC:
                        // Without narration text, or without a music URL, the plain path runs: for
                        // example uid -1 with an existing local file is uploaded, and
                        // uploadMyMusicRet then links the returned uid; uid 42 is linked at once;
                        // uid 0, or a negative uid whose file is missing, skips to the next step.
                        if (TextUtils.isEmpty(mSpeechDesc) || TextUtils.isEmpty(mNewMusicUrl)) {
                            if (mNewMusicUid < 0 && new File(mNewMusicUrl).exists()) {
                                uploadMusic(mNewMusicUrl);
                            } else if (mNewMusicUid > 0) {
                                presenter.correlateModelBgm(mProjectEditInfoBean.getUid(), mNewMusicUid);
                            } else {
                                checkNextSaveTask();
                            }
                        } else {
                            // A negative uid means mNewMusicUrl is already a local path; otherwise
                            // speechSynthesis downloads it before mixing.
                            speechSynthesis(mNewMusicUrl, mSpeechDesc, mNewMusicUid < 0);
                        }
                        break;
                    case TYPE_TAGS:
                        // Tags are joined with a trailing comma, e.g. ["a","b"] becomes "a,b,"; a
                        // null or empty list sends an empty string, which still saves the cleared
                        // state.
                        if(mProjectEditInfoBean.getTags() != null && mProjectEditInfoBean.getTags().size()>0) {
                            StringBuilder tagsBuilder = new StringBuilder();
                            for (String tag : mProjectEditInfoBean.getTags()) {
                                tagsBuilder.append(tag).append(",");
                            }
                            presenter.saveTags(mProjectEditInfoBean.getUid(), tagsBuilder.toString());
                        }else{
                            presenter.saveTags(mProjectEditInfoBean.getUid(), "");
                        }
                        break;
                    case TYPE_SETTINGS:
                        // The array from the settings screen is passed in the order 3, 2, 0, 1, 4,
                        // so the index layout must match the one used by
                        // ProjectEditDefaultSettingActivity.
                        presenter.setProjectDefaultSettings(mProjectEditInfoBean.getUid(),
                                mNewSettings[3], mNewSettings[2], mNewSettings[0], mNewSettings[1],mNewSettings[4]);


                        break;
                    case TYPE_COVER:
                        // The cover always goes to the fixed object name cover.jpg under the
                        // model's uid, e.g. uid 12 gives panorama/12/cover.jpg, so each new upload
                        // replaces the last one at the same address.
                        String coverUrl = String.format(Locale.CHINA, "https://media01.oss-cn-shenzhen.example/panorama/%d/cover.jpg", mProjectEditInfoBean.getUid());

                        OssService.getInstance().asyncPutImageByFile(coverUrl, mNewCoverPath, new OSSUploadCallback() {

                            @Override
                            public void onStart() {
                                Log.d("ProjectSettingActivity", "开始上传封面");
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize, int progressInt) {

                            }

                            @Override
                            public void onSuccess() {

                                Log.d("ProjectSettingActivity", "封面上传完成");
                                // Decoding with inJustDecodeBounds fills only outWidth and
                                // outHeight without loading pixels; the sizes are then saved and
                                // setProjectCoverAttrRet moves the queue on.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // 读取图片高宽
                                BitmapFactory.decodeFile(mNewCoverPath, options);
                                presenter.setProjectCoverAttr(mProjectEditInfoBean.getUid(), options.outWidth, options.outHeight);
                            }

                            // A failed upload only shows a toast and moves on, so the other queued
                            // steps still run.
                            @Override
                            public void onFailure(String msg) {
                                Log.e("ProjectSettingActivity", msg);
                                ToastUtils.showShort("封面上传失败");
                                checkNextSaveTask();
                            }
                        });
                        break;
                    case TYPE_COVER_VIDEO:
                        // The extension is taken from the last dot, e.g. "clip.mp4" gives ".mp4";
                        // the random UUID name gives each cover video a new address, unlike the
                        // fixed cover image name.
                        String suffix = mNewCoverVideoPath.substring(mNewCoverVideoPath.lastIndexOf("."));
                        String name = UUID.randomUUID().toString() + suffix;
                        String coverVideoUrl = String.format(Locale.CHINA, "https://media01.oss-cn-shenzhen.example/panorama/%d/%s", mProjectEditInfoBean.getUid(), name);

                        OssService.getInstance().asyncPutImageByFile(coverVideoUrl, mNewCoverVideoPath, new OSSUploadCallback() {

                            @Override
                            public void onStart() {
                                Log.d("ProjectSettingActivity", "开始上传封面视频");
                            }

                            @Override
                            public void onProgress(long currentSize, long totalSize, int progressInt) {

                            }

                            @Override
                            public void onSuccess() {
                                Log.d("ProjectSettingActivity", "封面视频上传完成");
                                // The full address built above is saved as the project's cover
                                // video; setProjectCoverVideoRet advances the queue.
                                presenter.setProjectCoverVideo(mProjectEditInfoBean.getUid(), coverVideoUrl);
                            }

                            @Override
                            public void onFailure(String msg) {
                                Log.e("ProjectSettingActivity", msg);
                                ToastUtils.showShort("封面视频上传失败");
                                checkNextSaveTask();
                            }
                        });
                        break;
                    case TYPE_PLAN:
                        // A missing plan file shows a message and skips to the next step; return
                        // leaves handleMessage because checkNextSaveTask has already posted the
                        // next message.
                        File planFile;
                        try {
                            planFile = new File(mNewPlanPath);
                            if (!planFile.exists()) {
                                showMsg("平面图文件不存在");
                                checkNextSaveTask();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                            checkNextSaveTask();
                            return;
                        }

                        // uploadPlanRet advances the queue once the upload finishes.
                        presenter.uploadPlan(mProjectEditInfoBean.getUid(), planFile);
                        break;
                    // Same check-then-upload pattern as the plan, with uploadLogoRet advancing the
                    // queue.
                    case TYPE_LOGO:
                        File logoFile;
                        try {
                            logoFile = new File(mNewLogoPath);
                            if (!logoFile.exists()) {
                                showMsg("Logo文件不存在");
                                checkNextSaveTask();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                            checkNextSaveTask();
                            return;
                        }

                        presenter.uploadLogo(mProjectEditInfoBean.getUid(), logoFile);
                        break;
                    case TYPE_CITY_EXPRESS_QR_CODE:
                        // An empty but non-null logo value, as set by the express editor, asks the
                        // server to delete the express entry; any other value is treated as a
                        // local image path to upload.
                        if (mWorkExpressBean.getExpressLogoUrl() != null && mWorkExpressBean.getExpressLogoUrl().isEmpty()) {
                            presenter.deleteWorkExpress(mProjectEditInfoBean.getUid());
                        } else {
                            File qrFile;
                            try {
                                // The value here is the path written into the bean by the express
                                // editor's "imgPath" result.
                                qrFile = new File(mWorkExpressBean.getExpressLogoUrl());
                                if (!qrFile.exists()) {
                                    showMsg("图片文件不存在");
                                    checkNextSaveTask();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showMsg(e.getMessage());
                                checkNextSaveTask();
                                return;
                            }

                            presenter.uploadCityExpress(mProjectEditInfoBean.getUid(), qrFile);
                        }
                        break;
                    case TYPE_EXPRESS_ATTR:
                        // The type was written into mWorkExpressBean by the express editor's
                        // result branch.
                        presenter.saveWorkExpressInfo(mProjectEditInfoBean.getUid(), mWorkExpressBean.getExpressType());
                        break;
                    case TYPE_CITY_EXPRESS_MINI_PROGRAM:
                        // Reads the WxStoreBean that the express editor's result stored in
                        // mWorkExpressBean.
                        presenter.saveWorkExpressWxStoreInfo(mProjectEditInfoBean.getUid(),
                                mWorkExpressBean.getWxStore().getAppId(),
                                mWorkExpressBean.getWxStore().getOriginId(),
                                mWorkExpressBean.getWxStore().getPath());
                        break;
                }
            }
        }
    }
    /**
     * Pending save steps in first-in-first-out order; every add is guarded by contains, so each
     * type appears at most once, and the order is that of the first edit of each kind.
     */
    private List<SettingSaveType> mSaveTaskList = new ArrayList<>();


    @Override
    public int gerResId() {
        return R.layout.activity_projectsetting;
    }

    @Override
    public void initFragment() {
        etProjectName.clearFocus();
        etDescription.clearFocus();
        long modelUid = getIntent().getLongExtra("modelUid", 0);
        if (ToolUtils.checkNetwork(this)) {
            presenter.getProjectEditInfo(modelUid);
            presenter.getWorkExpressInfo(modelUid);
            presenter.getWorksCategories(modelUid);
        }

        // The monitoring password row and its divider are made visible only when the logged-in
        // user's menus include that permission.
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.WORKS_MGT.MONITORING_PASSWORD)) {
            boundaryMonitoringPassword.setVisibility(View.VISIBLE);
            llMonitoringPassword.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public ProjectSettingContract.Presenter setPresenter() {
        return new ProjectSettingPresenter(this);
    }

    @OnClick({R.id.ll_start_point_edit, R.id.ll_cover_edit, R.id.ll_main, R.id.ll_location_edit, R.id.ll_music_edit, R.id.ll_phone_edit,
            R.id.btn_close, R.id.ll_logo, R.id.ll_plan, R.id.ll_city_express, R.id.ll_default_setting_edit, R.id.tv_save, R.id.ll_tags_edit, R.id.ll_monitoring_password, R.id.ll_speech_setting})
    public void onClick(View view) {
        // Repeated fast clicks are dropped, so an editor screen or the save cannot start twice.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();

                break;
            case R.id.ll_start_point_edit:
                // The start point editor needs the project's link, so the row does nothing while
                // the link is empty.
                if (mProjectEditInfoBean != null && !TextUtils.isEmpty(mProjectEditInfoBean.getLink())) {
                    startActivityForResult(new Intent(this, ProjectEditStartPointActivity.class)
                            .putExtra("link", mProjectEditInfoBean.getLink()), PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_location_edit:
                if (mProjectEditInfoBean != null) {
                    // The chosen place comes back under PLACE_CHOOSE_RESULT_CODE and fills the
                    // location fields used by TYPE_ATTR.
                    startActivityForResult(new Intent(this, PlaceChooseActivity.class)
                            .putExtra("title", "选择地址")
                            .putExtra("mode", 2
                            ), PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_default_setting_edit:
                if (mProjectEditInfoBean != null) {
                    Intent intent = new Intent(this, ProjectEditDefaultSettingActivity.class)
                            .putExtra("modelUid", mProjectEditInfoBean.getUid());
                    // Passing the unsaved settings back makes the editor show the user's last
                    // choices instead of the saved ones.
                    if (mNewSettings != null) {
                        intent.putExtra("settings", mNewSettings);
                    }
                    startActivityForResult(intent, PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_monitoring_password:
                if (mProjectEditInfoBean != null) {
                    // The result returns as TEXT_INPUT_RESULT_CODE with the new password in
                    // "text".
                    TextInputActivity.start(this, PROJECT_SETTING_REQUEST_CODE, "监控密码", "监控密码（选填）", mProjectEditInfoBean.getMonitoringPassword(), true);
                }
                break;
            case R.id.ll_music_edit:
                if (mProjectEditInfoBean != null) {
                    // The current description and narration text are passed in; the screen returns
                    // the music choice plus a possibly changed narration text.
                    startActivityForResult(new Intent(this, MusicLibraryActivity.class)
                            .putExtra("desc", mProjectEditInfoBean.getDesc())
                            .putExtra("speechDesc", mSpeechDesc), PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_phone_edit:
                if (mProjectEditInfoBean != null) {
                    Intent intent = new Intent(this, ProjectEditPhoneActivity.class)
                            .putExtra("phoneNum", mProjectEditInfoBean.getContact());
                    startActivityForResult(intent, PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_logo:
                if (mProjectEditInfoBean != null) {
                    // Logo and plan share one picture editor told apart by mode; the result comes
                    // back as PIC_EDIT_RESULT_CODE carrying the same mode.
                    ProjectEditPicActivity.startForResult(this, ProjectEditPicActivity.MODE_LOGO, mProjectEditInfoBean.getBusinessLogoUrl(), null, null, PROJECT_SETTING_REQUEST_CODE);

                }

                break;
            case R.id.ll_plan:
                if (mProjectEditInfoBean != null) {
                    ProjectEditPicActivity.startForResult(this, ProjectEditPicActivity.MODE_PLAN, mProjectEditInfoBean.getApartmentLogoUrl(), null, null, PROJECT_SETTING_REQUEST_CODE);

                }

                break;
            case R.id.ll_city_express:
                // Waits until the express info has loaded, because the editor is given that bean.
                if (mWorkExpressBean != null) {
                    ProjectEditExpressActivity.startForResult(this, mWorkExpressBean, PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_tags_edit:
                // The tag editor needs both the project and the selected categories, which arrive
                // from separate asynchronous loads.
                if (mProjectEditInfoBean != null && mSelectedCategories != null) {
                    Intent intent = new Intent(this, ProjectEditTagsActivity.class)
                            .putExtra("modelUid", mProjectEditInfoBean.getUid())
                            .putExtra("selectedCats", mSelectedCategories);

                    if (mProjectEditInfoBean.getTags() != null) {
                        intent.putStringArrayListExtra("tags", new ArrayList<>(mProjectEditInfoBean.getTags()));
                    }
                    startActivityForResult(intent, PROJECT_SETTING_REQUEST_CODE);
                }

                break;
            case R.id.ll_cover_edit:
                if (mProjectEditInfoBean != null) {
                    // The cover editor may return a new image, a new video, or both, under
                    // EDIT_COVER_RESULT_CODE.
                    ProjectEditCoverActivity.startForResult(this, mProjectEditInfoBean.getCoverUrl(), mProjectEditInfoBean.getCoverWidth(), mProjectEditInfoBean.getCoverHeight(), mProjectEditInfoBean.getCoverVideoUrl(), PROJECT_SETTING_REQUEST_CODE);
                }
                break;
            case R.id.tv_save:    //确定
                // With nothing queued the screen closes without setting a result; otherwise a
                // loading dialog that stays until checkNextSaveTask dismisses it covers the whole
                // batch.
                if (mSaveTaskList.size() > 0) {
                    ToolUtils.showLoadingNotAutoCancel(this);
                    mHandler.sendMessage(Message.obtain());
                } else {
                    finish();
                }

                break;
            case R.id.ll_main:
                // Tapping the background removes focus from the two text fields.
                etProjectName.clearFocus();
                etDescription.clearFocus();
                break;
            case R.id.ll_speech_setting:
                if (mProjectEditInfoBean != null) {
                    // This screen only changes mSpeechDesc; the narration is applied only when a
                    // music step runs.
                    startActivityForResult(new Intent(ProjectSettingActivity.this, ProjectSettingSynthesisActivity.class).putExtra("desc", mProjectEditInfoBean.getDesc()), PROJECT_SETTING_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void setProjectEditInfo(ProjectEditInfoBean projectEditInfoBean) {
        // The watchers are attached after the fields are filled, so loading the initial text does
        // not queue TYPE_ATTR; only later typing does.
        mProjectEditInfoBean = projectEditInfoBean;

        etProjectName.setText(projectEditInfoBean.getModelName() == null ? "" : projectEditInfoBean.getModelName());
        etDescription.setText(projectEditInfoBean.getDesc() == null ? "" : projectEditInfoBean.getDesc());
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The null check marks the first edit, which queues TYPE_ATTR; the trimmed text is
                // also copied into the bean, so the music and synthesis screens get the current
                // description.
                if (mNewDesc == null && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                mNewDesc = editable.toString().trim();
                mProjectEditInfoBean.setDesc(mNewDesc);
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
                // Same first-edit queuing as the description; the trimmed name is sent by
                // TYPE_ATTR.
                if (mNewProjectName == null && !mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                    mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                }
                mNewProjectName = editable.toString().trim();
            }
        });
        // The address row shows the place name, not the full address.
        tvAddress.setText(projectEditInfoBean.getPoiName() == null ? "" : projectEditInfoBean.getPoiName());

        tvMusic.setText(projectEditInfoBean.getBgmName() == null ? "" : projectEditInfoBean.getBgmName());

        tvPhone.setText(projectEditInfoBean.getContact() == null ? "" : projectEditInfoBean.getContact());

    }

    @Override
    public void getWorkExpressInfoRet(WorkExpressBean workExpressBean) {
        mWorkExpressBean = workExpressBean;
    }

    @Override
    public void uploadMyMusicRet(MusicBean music) {
        if (music != null) {
            presenter.correlateModelBgm(mProjectEditInfoBean.getUid(), music.getUid());
        } else {
            checkNextSaveTask();
        }

    }

    @Override
    public void correlateModelBgmRet() {
        //清除所有缓存
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            HttpProxyCacheUtil.clearCache();
            subscriber.onNext(1);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    checkNextSaveTask();
                }, throwable -> {
                    checkNextSaveTask();
                });
    }

    @Override
    public void updateModelAttrRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveTagsRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectDefaultSettingsRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectCoverAttrRet() {
        checkNextSaveTask();
    }

    @Override
    public void setProjectCoverVideoRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadPlanRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadLogoRet() {
        checkNextSaveTask();
    }

    @Override
    public void uploadCityExpressRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveWorkExpressInfoRet() {
        checkNextSaveTask();
    }

    @Override
    public void deleteWorkExpressRet() {
        checkNextSaveTask();
    }

    @Override
    public void saveWorkExpressWxStoreInfoRet() {
        checkNextSaveTask();
    }

    @Override
    public void getWorksCategoriesRet(List<CategoryBean> data) {
        final List selectedCats = new ArrayList();

        Observable.create((Observable.OnSubscribe<ArrayList<CategoryEntity>>) subscriber -> {
            for (CategoryBean category : data) {
                if (category.getTags() == null) {
                    continue;
                }
                for (TagBean tag : category.getTags()) {
                    if (tag.isSelected()) {
                        selectedCats.add(category);
                        break;
                    }
                }
            }
            subscriber.onNext((ArrayList<CategoryEntity>) selectedCats);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selected -> mSelectedCategories = selected);

    }

    /**
     * Requires a non-empty list, because it is called only after a step has started. A null
     * handler means the activity was destroyed, so late callbacks do nothing. When the last step
     * finishes, the loading dialog is dismissed, the result code is set and the screen closes.
     */
    private void checkNextSaveTask() {
        if (mHandler == null) {
            return;
        }
        mSaveTaskList.remove(0);
        if (mSaveTaskList.size() > 0) {
            mHandler.sendMessage(Message.obtain());
        } else {
            ToolUtils.cancelLoadingNotAuto();
            setResult(PROJECT_SETTING_RESULT_CODE, new Intent());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROJECT_SETTING_REQUEST_CODE) {
            switch (resultCode) {
                case ProjectEditPicActivity.PIC_EDIT_RESULT_CODE:    //图片
                    // A missing "mode" extra is treated as a cover image.
                    int picMode = data.getIntExtra("mode", ProjectEditPicActivity.MODE_COVER);
                    String picPath = data.getStringExtra("imgPath");
                    if (!TextUtils.isEmpty(picPath)) {
                        if (picMode == ProjectEditPicActivity.MODE_COVER) {
                            mNewCoverPath = picPath;
                            tvCover.setSelected(true);
                            if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER)) {
                                mSaveTaskList.add(SettingSaveType.TYPE_COVER);
                            }
                        } else if (picMode == ProjectEditPicActivity.MODE_PLAN) {    //户型平面图
                            mNewPlanPath = picPath;
                            tvPlan.setSelected(true);
                            if (!mSaveTaskList.contains(SettingSaveType.TYPE_PLAN)) {
                                mSaveTaskList.add(SettingSaveType.TYPE_PLAN);
                            }
                        } else if (picMode == ProjectEditPicActivity.MODE_LOGO) {    //户型logo
                            mNewLogoPath = picPath;
                            tvLogo.setSelected(true);
                            if (!mSaveTaskList.contains(SettingSaveType.TYPE_LOGO)) {
                                mSaveTaskList.add(SettingSaveType.TYPE_LOGO);
                            }
                        } else if (picMode == ProjectEditPicActivity.MODE_CITY_EXPRESS) {
                            mNewCityExpressPath = picPath;
                            tvCityExpress.setSelected(true);
                            if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE)) {
                                mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE);
                            }
                        }
                    }


                    break;
                case ProjectEditCoverActivity.EDIT_COVER_RESULT_CODE:       //封面图
                    String coverPath = data.getStringExtra("imgPath");
                    String coverVideoPath = data.getStringExtra("videoPath");
                    // Image and video are queued separately; when both are new they are added
                    // cover first, so the image uploads before the video.
                    if (!TextUtils.isEmpty(coverPath)) {
                        mNewCoverPath = coverPath;
                        tvCover.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_COVER);
                        }
                    }
                    if (!TextUtils.isEmpty(coverVideoPath)) {
                        mNewCoverVideoPath = coverVideoPath;
                        tvCover.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_COVER_VIDEO)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_COVER_VIDEO);
                        }
                    }


                    break;
                case ProjectEditDefaultSettingActivity.SETTING_EDIT_RESULT_CODE:     //默认配置
                    // The row is marked even when the array is null, but a save step is queued
                    // only for a non-null array.
                    mNewSettings = data.getBooleanArrayExtra("settings");
                    tvDefaultSetting.setSelected(true);
                    if (mNewSettings != null && !mSaveTaskList.contains(SettingSaveType.TYPE_SETTINGS)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_SETTINGS);
                    }

                    break;
                case ProjectEditExpressActivity.PROJECT_EDIT_EXPRESS_RESULT_CODE:        //类型
                    // The express editor returns three independent changes: type -1, a null image
                    // path or a null wxStore each mean "unchanged". An empty image path is kept as
                    // is, and the QR step turns it into a delete.
                    int type = data.getIntExtra("type", -1);
                    if (type != -1) {
                        mWorkExpressBean.setExpressType(type);
                        tvCityExpress.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_EXPRESS_ATTR)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_EXPRESS_ATTR);
                        }
                    }
                    String expressImg = data.getStringExtra("imgPath");
                    if (expressImg != null) {
                        mWorkExpressBean.setExpressLogoUrl(expressImg);
                        tvCityExpress.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_QR_CODE);
                        }
                    }

                    WxStoreBean wxStore = (WxStoreBean) data.getParcelableExtra("wxStore");
                    if (wxStore != null) {
                        mWorkExpressBean.setWxStore(wxStore);
                        tvCityExpress.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_CITY_EXPRESS_MINI_PROGRAM)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_CITY_EXPRESS_MINI_PROGRAM);
                        }
                    }


                    break;
                case ProjectEditPhoneActivity.PHONE_EDIT_RESULT_CODE:    //手机号
                    // The phone number is saved with the other attributes under TYPE_ATTR, and is
                    // also copied into the bean for the next time the phone editor opens.
                    mNewPhoneNum = data.getStringExtra("phoneNum");
                    tvPhone.setText(mNewPhoneNum == null ? "" : mNewPhoneNum);
                    mProjectEditInfoBean.setContact(mNewPhoneNum);
                    tvPhone.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                    }
                    break;
                case TextInputActivity.TEXT_INPUT_RESULT_CODE:
                    // Copied into the bean so reopening the text input shows the new value.
                    mNewMonitoringPassword = data.getStringExtra("text");
                    mProjectEditInfoBean.setMonitoringPassword(mNewMonitoringPassword);
                    tvMonitoringPassword.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_ATTR)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_ATTR);
                    }

                    break;
                case PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE:              //地址
                    // Changes are taken only when a place object comes back: name and address from
                    // extras, area code and coordinates from the place itself.
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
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
                case MusicLibraryActivity.MUSIC_EDIT_RESULT_CODE:     //背景音频
                    // The uid falls back to -1 when missing, which the music step treats as a
                    // local file; the narration text is replaced as well.
                    String musicName = data.getStringExtra("musicName");
                    mNewMusicUid = data.getLongExtra("musicUid", -1);
                    mNewMusicUrl = data.getStringExtra("url");
                    mSpeechDesc = data.getStringExtra("speechDesc");
                    tvMusic.setText(musicName);
                    mProjectEditInfoBean.setBgmName(musicName);
                    tvMusic.setSelected(true);
                    if (!mSaveTaskList.contains(SettingSaveType.TYPE_MUSIC)) {
                        mSaveTaskList.add(SettingSaveType.TYPE_MUSIC);
                    }
                    break;
                case ProjectSettingSynthesisActivity.SYNTHESIS_RESULT_CODE:     //语音解说
                    // Only the narration text changes here; no save step is queued.
                    mSpeechDesc = data.getStringExtra("speechDesc");
                    break;
                case ProjectEditStartPointActivity.START_POINT_RESULT_CODE:     //起始点
                    // Only the row is marked; no save step is queued for the start point.
                    tvStartPoint.setSelected(true);
                    break;
                case ProjectEditTagsActivity.TAGS_EDIT_RESULT_CODE: //标签
                    // Null data sets the result code at once and returns, so the caller still
                    // learns that tags may have changed.
                    if (data != null) {
                        ArrayList<String> tags = data.getStringArrayListExtra("tags");
                        mSelectedCategories = data.getParcelableArrayListExtra("selectedCats");
                        mProjectEditInfoBean.setTags(tags);
                        tvTags.setSelected(true);
                        if (!mSaveTaskList.contains(SettingSaveType.TYPE_TAGS)) {
                            mSaveTaskList.add(SettingSaveType.TYPE_TAGS);
                        }
                    } else {
                        setResult(PROJECT_SETTING_RESULT_CODE);
                        return;
                    }

                    break;
            }

        }
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;

        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        if (mSpeechSynthesisHelper != null){
            mSpeechSynthesisHelper.recycle();
            mSpeechSynthesisHelper = null;
        }

        super.onDestroy();
    }

    /**
     * Holds the running synthesis pipeline so onDestroy can cancel it.
     */
    private Subscription mSubscription;
    /**
     * 语音合成
     */
    private void speechSynthesis(String musicPath, String speechDesc, boolean isLocalFile){
        // On an io thread: get the music source, synthesize the narration to unmixed.wav, delay it
        // with FFmpegUtil.delayAudio using the value 3, then mix it with the music into
        // bgmusic.mp3. The mixed path is emitted and handled on the main thread; every failure
        // reaches onError.
        mSubscription = Observable.create(subscriber -> {
            // E.g. "song.mp3" gives ".mp3"; a path without a dot gives "", so the downloaded copy
            // is named just mixSrc.
            String musicSuffix = musicPath.contains(".") ? musicPath.substring(musicPath.lastIndexOf(".")) : "";
            try {
                String musicSrcPath;
                File musicFile;
                if (isLocalFile){
                    musicFile = new File(musicPath);
                    musicSrcPath = musicPath;
                }else {
                    // Remote music is downloaded under a fixed temp name in external storage,
                    // because the mix needs a local file.
                    musicSrcPath = Environment.getExternalStorageDirectory() + File.separator +
                            "SampleStudio" + File.separator +
                            "Temp" + File.separator +
                            ("mixSrc" + musicSuffix);
                    musicFile = FileUtil.syncDownloadFile(musicPath, musicSrcPath);     //合成前先下载
                }
                // A missing source file ends the pipeline with an error, which shows a message and
                // moves the queue on.
                if (!musicFile.exists()){
                    subscriber.onError(new Throwable("music file not exists"));
                    return;
                }

                // Created on the io thread the first time and reused on later runs.
                if (mSpeechSynthesisHelper == null){
                    mSpeechSynthesisHelper = new SpeechSynthesisHelper(ProjectSettingActivity.this);
                }
                String unmixedPath = Environment.getExternalStorageDirectory() + File.separator +
                        "SampleStudio" + File.separator +
                        "Temp" + File.separator +
                        "unmixed.wav";

                mSpeechSynthesisHelper.process(speechDesc, unmixedPath,
                        new SpeechSynthesisHelper.OnSpeechSynthesisListener() {
                    @Override
                    public void onSuccess() {
                        String delayedUnmixedPath = Environment.getExternalStorageDirectory() + File.separator +
                                "SampleStudio" + File.separator +
                                "Temp" + File.separator +
                                "delayedUnmixed.wav";

                        // In both FFmpeg steps a result of 0 means success; any other result sends
                        // its message on as the error.
                        FFmpegUtil.delayAudio(unmixedPath, 3, delayedUnmixedPath, new OnFFmpegHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onEnd(int result, String message) {
                                if (result == 0){
                                    String mixedPath = Environment.getExternalStorageDirectory() + File.separator +
                                            "SampleStudio" + File.separator +
                                            "Temp" + File.separator +
                                            "bgmusic.mp3";

                                    FFmpegUtil.mixAudio(musicSrcPath, delayedUnmixedPath, mixedPath, new OnFFmpegHandleListener() {
                                        @Override
                                        public void onBegin() {

                                        }

                                        @Override
                                        public void onEnd(int result, String message) {
                                            if (result == 0){
                                                // Only the path is emitted; the main-thread consumer
                                                // checks that the file exists before uploading it.
                                                subscriber.onNext(mixedPath);
                                            }else {
                                                subscriber.onError(new Throwable(message));
                                            }
                                        }
                                    });
                                }else {
                                    subscriber.onError(new Throwable(message));
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        subscriber.onError(new Throwable(message));
                    }
                });
            }catch (Exception e){
                // Exceptions during setup, such as the download, go to the same error handler
                // instead of escaping the io thread.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    // An existing mixed file is uploaded and continues through uploadMyMusicRet;
                    // otherwise the step is skipped with a message.
                    String mixedPath = (String)path;
                    if(new File(mixedPath).exists()){
                        uploadMusic(mixedPath);
                    }else {
                        showMsg("处理失败");
                        checkNextSaveTask();
                    }
                }, throwable -> {
                    // Shows the error and moves the queue on, so the other queued steps still run.
                    showMsg(throwable.getMessage());
                    throwable.printStackTrace();
                    checkNextSaveTask();
                });

    }

    /**
     * 上传音频
     */
    private void uploadMusic(String musicPath){
        // The presenter uploads the file and reports back through uploadMyMusicRet, which links
        // the new track to the project.
        File file;
        file = new File(musicPath);
        presenter.uploadMyMusic(file);
    }

}
