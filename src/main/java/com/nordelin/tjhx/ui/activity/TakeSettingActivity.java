/*
 * Shows and changes a networked camera's capture settings: remaining shot count, battery state,
 * file type and resolution, plus a locally stored live-preview switch. On start it reads the
 * camera's version, model, header and IP from the launching intent and fires three
 * GetThetaResultTask queries. Each query reports back through getState with its request code,
 * which decides how the result is cast and shown. Per-model option lists pair display names with
 * values, and the dialogs in clicks turn a chosen index into a value and send a set request. The
 * dialogs and getState share the cached values and list positions, and every started task goes
 * into taskList so onDestroy can cancel the ones still running.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.PhotographicDeviceUtils;
import com.jalnevo.listener.GetStateListener;
import com.jalnevo.model.MediaFormat;
import com.jalnevo.model.MediaSize;
import com.jalnevo.model.MediaType;
import com.jalnevo.task.GetThetaResultTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements GetStateListener so that tasks given this activity as their listener deliver their
 * results to getState.
 */
public class TakeSettingActivity extends BaseActivity implements GetStateListener {
    public static final int TAKE_SETTING_RESULT_CODE = 100;
    /**
     * These charge-state words are matched against the part of the battery result before '#'; any
     * other word keeps the unknown-battery icon.
     */
    private static final String CHARGING = "charging";
    private static final String DISCONNECT = "disconnect";
    @BindView(R.id.residual_num_text)
    TextView residualText;
    @BindView(R.id.battery_power_img)
    ImageView batteryPowerImg;
    @BindView(R.id.media_type_text)
    TextView mediaTypeText;
    @BindView(R.id.media_size_text)
    TextView mediaSizeText;
    @BindView(R.id.level)
    TextView levelTv;
    @BindView(R.id.switch_camera_preview)
    Switch switchCameraPreview;
    /**
     * Keyed by the model string from the intent; each value is a two-element array, where index 0
     * holds display names (String[]) and index 1 the matching values at the same indexes, so one
     * dialog index selects both.
     */
    private final Map<String, Object[]> mMediaTypeDispItemsKVMap = new HashMap<>();
    private final Map<String, Object[]> mMediaSizeDispItemsKVMap = new HashMap<>();
    private final String[] imageSizeItemsZ1Disp = {"6720 x 3360"};
    private final MediaSize[] imageSizeItemsZ1Value = {MediaSize.IMAGE_SIZE_6720x3360};
    private final Object[] imageSizeItemsZ1 = {imageSizeItemsZ1Disp, imageSizeItemsZ1Value};
    private final String[] imageSizeItemsVDisp = {"5376 x 2688"};
    private final MediaSize[] imageSizeItemsVValue = {MediaSize.IMAGE_SIZE_5376x2688};
    private final Object[] imageSizeItemsV = {imageSizeItemsVDisp, imageSizeItemsVValue};
    private final String[] imageTypeItemsZ1Disp = {"jpeg", "raw+jpeg"};
    private final MediaType[] imageTypeItemsZ1Value = {MediaType.IMAGE_TYPE_JPEG, MediaType.IMAGE_TYPE_RAW_PLUS};
    /**
     * Declared as Object[][], yet it fits the same Object[]-valued map, because an array of arrays
     * is an Object[]; its two slots mirror the other entries.
     */
    private final Object[][] imageTypeItemsZ1 = {imageTypeItemsZ1Disp, imageTypeItemsZ1Value};
    private final String[] imageTypeItemsVDisp = {"jpeg"};
    private final MediaType[] imageTypeItemsVValue = {MediaType.IMAGE_TYPE_JPEG};
    private final Object[] imageTypeItemsV = {imageTypeItemsVDisp, imageTypeItemsVValue};
    private String thetaVersion;
    private String thetaModel;
    private String thetaHeader;
    private String thetaIp;
    /**
     * Index of the current choice within the model's option lists; -1 means not yet resolved, and
     * clicks then derives it from the cached value.
     */
    private int mediaTypePos = -1;
    private int mediaSizePos = -1;
    private AlertDialog itemDialog;

    private GetThetaResultTask mGetThetaResultTask;

    /**
     * Every started task is appended here and never removed, so onDestroy can look at all of them.
     */
    private List<GetThetaResultTask> taskList = new ArrayList<>();
    /**
     * These defaults hold until GET_MEDIA_FORMAT returns; a set request always sends both, so the
     * unchanged setting is resent along with the changed one.
     */
    private MediaType cacheMediaType = MediaType.IMAGE_TYPE_JPEG;
    private MediaSize cacheMediaSize = MediaSize.IMAGE_SIZE_5376x2688;
    //查询theta剩余信息 查看源码可知其内容为int类型
    public static final int SURPLUS_IMAGE = 1;

    //查询theta电量信息 查看源码可知其内容为String类型
    public static final int ELECTRITY = 2;
    //查询theta图片格式 查看源码可知其内容为MediaFormat类型
    public static final int GET_MEDIA_FORMAT = 3;
    //设置theta图片格式时回调
    public static final int SET_MEDIA_FORMAT = 4;


    /**
     * Returns null: this screen works without a presenter.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_takesetting;
    }


    /**
     * Intent extras must be read before getResult, because every task is built with thetaVersion
     * and thetaHeader and run against thetaIp.
     */
    @Override
    public void initFragment() {
        initLocalSettings();
        thetaVersion = getIntent().getStringExtra("thetaVersion");
        thetaModel = getIntent().getStringExtra("thetaModel");
        thetaHeader = getIntent().getStringExtra("thetaHeader");
        thetaIp = getIntent().getStringExtra("thetaIp");

        initMediaItemsMap();
        getResult();
    }

    private void initLocalSettings() {
        //展示预览设置
        switchCameraPreview.setChecked(PhotographicDeviceUtils.getInstance().isShowLive());
        switchCameraPreview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PhotographicDeviceUtils.getInstance().saveShowLive(isChecked);
            }
        });

    }

    private void initMediaItemsMap() {
        // Z1和V设定媒体类型选项(文件格式)的显示名和值分别以数组形式写入字典
        mMediaTypeDispItemsKVMap.put("RICOH THETA V", imageTypeItemsV);
        mMediaTypeDispItemsKVMap.put("RICOH THETA Z1", imageTypeItemsZ1);

        // Z1和V设定媒体大小(分辨率)的显示名和值分别以数组形式写入字典
        mMediaSizeDispItemsKVMap.put("RICOH THETA V", imageSizeItemsV);
        mMediaSizeDispItemsKVMap.put("RICOH THETA Z1", imageSizeItemsZ1);
    }


    @OnClick({R.id.media_type_layout, R.id.media_size_layout})
    void clicks(View view) {
        // Without a model that has option lists, no dialog is shown.
        if (null == thetaModel || !mMediaTypeDispItemsKVMap.containsKey(thetaModel)) {
            return;
        }
        switch (view.getId()) {
            case R.id.media_type_layout://文件类型(图片格式)
                // Resolved lazily on the first open: the cached type is searched in the model's
                // value list, and if it is absent the dialog preselects index 0.
                if (mediaTypePos < 0) {
                    mediaTypePos = 0;
                    for (int i = 0; i < ((MediaType[]) mMediaTypeDispItemsKVMap.get(thetaModel)[1]).length; i++) {
                        if (((MediaType[]) mMediaTypeDispItemsKVMap.get(thetaModel)[1])[i] == cacheMediaType) {
                            mediaTypePos = i;
                            break;
                        }
                    }
                }
                // itemDialog is assigned before show, so the listener's dismiss call finds this
                // dialog; picking the row already selected only closes it.
                itemDialog = new AlertDialog.Builder(this)
                        .setSingleChoiceItems((String[]) mMediaTypeDispItemsKVMap.get(thetaModel)[0], mediaTypePos, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A new index updates the cache and the position at once, before
                                // the camera answers; the label is refreshed only when the
                                // SET_MEDIA_FORMAT callback arrives.
                                if (mediaTypePos != which) {
                                    cacheMediaType = ((MediaType[]) mMediaTypeDispItemsKVMap.get(thetaModel)[1])[which];
                                    mediaTypePos = which;
                                    mGetThetaResultTask = new GetThetaResultTask(TakeSettingActivity.this, SET_MEDIA_FORMAT, cacheMediaType, cacheMediaSize, TakeSettingActivity.this, thetaVersion, thetaHeader);
                                    mGetThetaResultTask.execute(thetaIp);
                                    taskList.add(mGetThetaResultTask);
                                }
                                itemDialog.dismiss();
                            }
                        }).create();
                itemDialog.show();
                break;
            case R.id.media_size_layout://文件大小(分辨率)
                // Example: with the default cached size 5376 x 2688 on a model whose only size is
                // 6720 x 3360, no entry matches and index 0 is preselected.
                if (mediaSizePos < 0) {
                    mediaSizePos = 0;
                    for (int i = 0; i < ((MediaSize[]) mMediaSizeDispItemsKVMap.get(thetaModel)[1]).length; i++) {
                        if (((MediaSize[]) mMediaSizeDispItemsKVMap.get(thetaModel)[1])[i] == cacheMediaSize) {
                            mediaSizePos = i;
                            break;
                        }
                    }
                }

                itemDialog = new AlertDialog.Builder(this)
                        .setSingleChoiceItems((String[]) mMediaSizeDispItemsKVMap.get(thetaModel)[0], mediaSizePos, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same flow as the type dialog; the cached type is sent unchanged
                                // with the new size.
                                if (mediaSizePos != which) {
                                    cacheMediaSize = ((MediaSize[]) mMediaSizeDispItemsKVMap.get(thetaModel)[1])[which];
                                    mediaSizePos = which;
                                    mGetThetaResultTask = new GetThetaResultTask(TakeSettingActivity.this, SET_MEDIA_FORMAT, cacheMediaType, cacheMediaSize, TakeSettingActivity.this, thetaVersion, thetaHeader);
                                    mGetThetaResultTask.execute(thetaIp);
                                    taskList.add(mGetThetaResultTask);
                                }
                                itemDialog.dismiss();
                            }
                        }).create();
                itemDialog.show();
        }

    }


    /**
     * Starts three independent queries; each result reaches getState tagged with the request code
     * its task was built with.
     */
    public void getResult() {
        mGetThetaResultTask = new GetThetaResultTask(this, SURPLUS_IMAGE, null, null, this, thetaVersion, thetaHeader);
        mGetThetaResultTask.execute(thetaIp);
        taskList.add(mGetThetaResultTask);
        mGetThetaResultTask = new GetThetaResultTask(this, ELECTRITY, null, null, this, thetaVersion, thetaHeader);
        mGetThetaResultTask.execute(thetaIp);
        taskList.add(mGetThetaResultTask);
        mGetThetaResultTask = new GetThetaResultTask(this, GET_MEDIA_FORMAT, null, null, this, thetaVersion, thetaHeader);
        mGetThetaResultTask.execute(thetaIp);
        taskList.add(mGetThetaResultTask);
    }


    @Override
    public void getState(Object result, int state) {
        if (state == SURPLUS_IMAGE) {
            int count = (int) result;
            String countString = String.valueOf(count);
            residualText.setText(countString);
        } else if (state == ELECTRITY) {
            // Expected form is state#level with the level as a fraction, e.g. "charging#0.5" gives
            // the charging icon and 50%.
            String source = (String) result;
            if (source == null) {
                return;
            } else {
                String chargeState = source.split("#")[0];
                String chargeLevel = source.split("#")[1];
                int id = R.drawable.ic_battery_unknown_black_24dp;
                if (chargeState.equals(CHARGING)) {
                    int id1 = R.drawable.ic_battery_charging_full_black_24dp;
                    id = id1;
                } else if (chargeState.equals(DISCONNECT)) {
                    int id1 = R.drawable.ic_battery_full_black_24dp;
                    id = id1;
                }
                batteryPowerImg.setImageResource(id);
                // The int cast truncates after scaling, e.g. 0.456 becomes 45%.
                levelTv.setText((int) (Float.parseFloat(chargeLevel) * 100) + "%");
            }

        } else if (state == GET_MEDIA_FORMAT) {
            MediaFormat mediaFormat = (MediaFormat) result;
            if (mediaFormat != null) {
                // The reported format is cached before the model check, so it is kept even when no
                // labels can be shown.
                cacheMediaType = mediaFormat.type;
                cacheMediaSize = mediaFormat.size;
                if (!mMediaTypeDispItemsKVMap.containsKey(thetaModel)) {
                    return;
                }
                // Type is compared with equals and size with ==; a value not in the list leaves
                // the position as it was, and a position still at -1 blanks the label and shows a
                // toast.
                for (int i = 0; i < ((MediaType[]) mMediaTypeDispItemsKVMap.get(thetaModel)[1]).length; i++) {
                    if (((MediaType[]) mMediaTypeDispItemsKVMap.get(thetaModel)[1])[i].equals(cacheMediaType)) {
                        mediaTypePos = i;
                        break;
                    }
                }
                for (int i = 0; i < ((MediaSize[]) mMediaSizeDispItemsKVMap.get(thetaModel)[1]).length; i++) {
                    if (((MediaSize[]) mMediaSizeDispItemsKVMap.get(thetaModel)[1])[i] == cacheMediaSize) {
                        mediaSizePos = i;
                        break;
                    }
                }

                if (mediaTypePos >= 0) {
                    mediaTypeText.setText(((String[]) mMediaTypeDispItemsKVMap.get(thetaModel)[0])[mediaTypePos]);
                } else {
                    mediaTypeText.setText("");
                    Toast.makeText(TakeSettingActivity.this, "未知的媒体类型", Toast.LENGTH_LONG).show();

                }

                if (mediaSizePos >= 0) {
                    mediaSizeText.setText(((String[]) mMediaSizeDispItemsKVMap.get(thetaModel)[0])[mediaSizePos]);
                } else {
                    mediaSizeText.setText("");
                    Toast.makeText(TakeSettingActivity.this, "未知的媒体大小", Toast.LENGTH_LONG).show();
                }

            } else {
                // On a null result only the size label is cleared; the type label keeps its text.
                mediaSizeText.setText("");
                Toast.makeText(TakeSettingActivity.this, "文件格式信息获取失败", Toast.LENGTH_LONG).show();
            }
        } else if (state == SET_MEDIA_FORMAT) {
            // The dialog already moved the positions, so these labels now show the chosen rows.
            if (mediaTypePos >= 0) {
                mediaTypeText.setText(((String[]) mMediaTypeDispItemsKVMap.get(thetaModel)[0])[mediaTypePos]);
            }
            if (mediaSizePos >= 0) {
                mediaSizeText.setText(((String[]) mMediaSizeDispItemsKVMap.get(thetaModel)[0])[mediaSizePos]);
            }
            // Only raw+jpeg returns "filter"="off" to the caller, using TAKE_SETTING_RESULT_CODE.
            // Going back to jpeg takes it out of the result again (the result holds this intent).
            if (cacheMediaType == MediaType.IMAGE_TYPE_RAW_PLUS) {
                Intent intent = getIntent();
                intent.putExtra("filter", "off");
                setResult(TAKE_SETTING_RESULT_CODE, intent);
            } else {
                getIntent().removeExtra("filter");
            }
            // After each set request the remaining count is queried again and arrives as a
            // SURPLUS_IMAGE callback.
            mGetThetaResultTask = new GetThetaResultTask(this, SURPLUS_IMAGE, null, null, this, thetaVersion, thetaHeader);
            mGetThetaResultTask.execute(thetaIp);
            taskList.add(mGetThetaResultTask);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only tasks whose status is RUNNING are cancelled, with interruption allowed.
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i) != null && taskList.get(i).getStatus() == AsyncTask.Status.RUNNING) {
                taskList.get(i).cancel(true);
            }
        }
    }
}
