/*
 * Collects a new VR work's name, device phone number and IMEI, checks permissions and location,
 * then creates the work through the presenter and stores it locally. A tap on Next requests
 * storage permissions. next() then checks the location permission, the fetched location and the
 * name, and branches on the project type taken from the launching intent. Simplified types go
 * straight to presenter.createProject. Sky and master types first fetch the equipment bound to the
 * phone number, and setPhotographicEquipment checks its IMEI before creating. setNewProject is the
 * final callback: it writes a key file for the other types, saves the FactoryProject, posts
 * events, opens an editor and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.PhotographicEquipmentBean;
import com.nordelin.tjhx.bean.callback.ProjectBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.event.LocationOpenEvent;
import com.nordelin.tjhx.event.NewProjectEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.mvp.contract.CreatingProjectContract;
import com.nordelin.tjhx.mvp.model.entity.PhotographicDeviceInfo;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.mvp.presenter.CreatingProjectPresenter;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.PhotographicDeviceStateManager;
import com.nordelin.tjhx.utils.PhotographicDeviceUtils;
import com.nordelin.tjhx.utils.ServiceUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建项目Activity
 */
public class CreateVRWorkActivity extends BaseActivity<CreatingProjectContract.Presenter> implements CreatingProjectContract.View {
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_imei)
    EditText etImei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown for the master type and any type other than the three that initView hides it for.
     */
    @BindView(R.id.rl_device_info)
    LinearLayout rlDeviceInfo;

    /**
     * Set only by getLocation's success callback; it stays null until one arrives, and next()
     * refuses to proceed while it is null.
     */
    private AMapLocation mLocation;
    private FactoryProjectDb mProjectDb;
    private ProjectType mProjectType;
    /**
     * These three are captured from the inputs in next() and read later by
     * setPhotographicEquipment and setNewProject, so the callbacks see the values as they were
     * when Next was tapped.
     */
    private String mPhoneNum;
    private String mProjectImei;
    private String mProjectName;
    /**
     * onActivityResult matches this code to re-check the location permission after the user
     * returns from the app settings screen.
     */
    private static final int APP_SETTING_REQUEST_CODE = 908;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // The type arrives as the serializable "type" extra; initView switches on it at once, and
        // next() and setNewProject read it later.
        mProjectType = (ProjectType) getIntent().getSerializableExtra("type");
        initView();
        // The name field rejects any typed or pasted chunk containing one of the filter's
        // punctuation or space characters.
        etProjectName.setFilters(new InputFilter[]{mNoPuncTextFilter});
        // Location is requested at startup so that mLocation is normally ready by the time Next is
        // tapped.
        getLocation();
        // The database helper is used only in setNewProject, when the new row is saved.
        mProjectDb = new FactoryProjectDb();
    }

    @Override
    public CreatingProjectContract.Presenter setPresenter() {
        return new CreatingProjectPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_createvrwork;
    }

    /**
     * Sets the title for each type, and shows the phone/IMEI block only for types outside the
     * three listed in the visibility check below.
     */
    private void initView(){
        switch (mProjectType){
            case PROJECT_TYPE_SIMPLIFIED:
                tvTitle.setText("连接相机拍摄");
                break;
            case PROJECT_TYPE_DEEP_SIMPLIFIED:
                tvTitle.setText("上传VR作品");
                break;
            case PROJECT_TYPE_SKY:
                tvTitle.setText("上传VR空景");
                // The sky type hides the device block but fills both fields with fixed values, so
                // next() finds them non-empty and still runs the equipment lookup with them.
                etImei.setText("000000000000000");
                etPhoneNum.setText("13800000000");
                break;
            case PROJECT_TYPE_MASTER:
                tvTitle.setText("Master");
                break;
            default:
                break;
        }
        if (mProjectType == ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED || mProjectType == ProjectType.PROJECT_TYPE_SIMPLIFIED || mProjectType == ProjectType.PROJECT_TYPE_SKY) {
            rlDeviceInfo.setVisibility(View.GONE);
        }else {
            rlDeviceInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                // Storage access is needed because setNewProject writes key files under external
                // storage; next() runs only when both permissions are granted, and a denial does
                // nothing.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                next();
                            }
                        
                        });
                break;
            default:
        }
    }

    private void next(){
        //首先检测定位权限
        boolean isPermission = ContextCompat.checkSelfPermission(SealsApplication.application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isPermission) {//如果权限未打开跳转权限设置
            // Confirm opens the app settings page; cancel leaves the screen unchanged, so the user
            // must tap Next again.
            NordelinDialogs.showNoLocationDialog(this, "作品创建需要定位信息，请先开启定位服务", new NordelinDialogs.FullCallback() {
                @Override
                public void onConfirmClick() {
                    startAppSettings();
                }

                @Override
                public void onCancelClick() {

                }
            });
            return;
        }
        //获取定位结果
        if (mLocation == null) {
            // After the permission is granted from settings, onActivityResult starts a new
            // location request, and this check stops creation until it succeeds.
            showMsg("请先获取定位信息");
            return;
        }
        mProjectName = etProjectName.getText().toString().trim();
        if (TextUtils.isEmpty(mProjectName)) {
            ToastUtils.showShort("作品名称不能为空");
            return;
        }
        if (mProjectType == null) {
            ToastUtils.showShort("请选择作品类型");
            return;
        }
        //分别处理不同类型的创建方法
        switch (mProjectType) {
            // Simplified types create the work directly; the presenter answers through
            // setNewProject.
            case PROJECT_TYPE_SIMPLIFIED:
            case PROJECT_TYPE_DEEP_SIMPLIFIED://简化、深度简化流程
                ProjectBean bean = new ProjectBean();
                bean.clientUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
                bean.modelName = mProjectName;
                bean.latitude = mLocation != null ? mLocation.getLatitude() : 0;
                bean.longitude = mLocation != null ? mLocation.getLongitude() : 0;
                bean.address = mLocation != null ? mLocation.getAddress() : null;
                bean.adCode = mLocation != null ? mLocation.getAdCode() : null;
                bean.poiName = mLocation != null ? mLocation.getPoiName() : null;
                bean.desc = null;
                presenter.createProject(bean);
                break;
            // Sky and master need both inputs, then the presenter looks up the equipment bound to
            // the phone number and answers through setPhotographicEquipment.
            case PROJECT_TYPE_SKY://空景
            case PROJECT_TYPE_MASTER://master
                //检测输入信息合理性
                mPhoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(mPhoneNum)) {
                    ToastUtils.showShort("设备手机号不能为空");
                    return;
                }
                mProjectImei = etImei.getText().toString().trim();
                if (TextUtils.isEmpty(mProjectImei)) {
                    ToastUtils.showShort("IMEI不能为空");
                    return;
                }
                //空景,服务器确认设备绑定及设备imei，本地创建作品
                presenter.getPhotographicEquipment(mPhoneNum);
                break;
        }
    }

    /**
     * 创建项目返回工程模型信息，创建本地数据库model对象，跳转相应项目编辑界面
     *
     * @param bean
     */
    @Override
    public void setNewProject(ProjectBean bean) {
        // Called by the presenter after createProject succeeds; every type ends up here.
        ServiceUtil.checkAndKeepFactoryService();
        FactoryProject projectModel = new FactoryProject();
        projectModel.setProjectName(bean.modelName);
        // The type is stored as its enum ordinal, which the master check further down compares
        // against, so the order of ProjectType's constants matters to saved rows.
        projectModel.setProjectType(mProjectType.ordinal());
        projectModel.setProjectOSSSaveName(bean.uid.toString());
        projectModel.setUid(bean.uid);
        projectModel.setOwnerUid(NordelinLoginManager.getInstance().getPersonalInfo().getUid());
        // Both OSS URLs are normalised to end in a slash: "a/b" becomes "a/b/", while "a/b/" is
        // kept as it is.
        if (bean.panoramaOriginOssUrl.substring(bean.panoramaOriginOssUrl.length()-1).equals("/")){
            projectModel.setPanoramaOriginOssUrl(bean.panoramaOriginOssUrl);
        }else{
            projectModel.setPanoramaOriginOssUrl(bean.panoramaOriginOssUrl + "/");
        }
        if (bean.panoramaOssUrl.substring(bean.panoramaOssUrl.length()-1).equals("/")){
            projectModel.setPanoramaOssUrl(bean.panoramaOssUrl);
        }else{
            projectModel.setPanoramaOssUrl(bean.panoramaOssUrl + "/");
        }
        projectModel.setScanLocation(bean.address);
        //gnsskey生成保存
        if (mProjectType == ProjectType.PROJECT_TYPE_SIMPLIFIED || mProjectType == ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED) {
            projectModel.setGnsskeyPath(null);
            projectModel.setIsGnsskeyUploadedToOss(true);
            mProjectDb.saveProject(projectModel);
        } else {
            String inputString;
            String fileName;
            // Master writes the IMEI text into gnsskey.txt exactly as typed.
            if (projectModel.getProjectType() == ProjectType.PROJECT_TYPE_MASTER.ordinal()) {//master
                inputString = mProjectImei;
                fileName = "gnsskey.txt";
            } else {//空景
                // Sky writes each IMEI character as its binary code with no padding or separator.
                // Digits 0 to 9 are codes 48 to 57, which always take six bits, so "12" becomes
                // "110001" + "110010" = "110001110010".
                char[] charArray = mProjectImei.toCharArray();
                StringBuilder sb = new StringBuilder();
                for (char c : charArray) {
                    sb.append(Integer.toBinaryString(c));
                }
                inputString = sb.toString();
                fileName = "aerialGPS.bin";
            }
            //录制完gnsskey文件保存目录
            String projectFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/Projects/" + bean.uid + "/";
            File folder = new File(projectFolderPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String projectfolderAbsPath = projectFolderPath + fileName;
            File gnsskeyFile = new File(projectfolderAbsPath);
            try {
                // Deleting and recreating the file means no bytes from a longer earlier file
                // remain after the new content.
                if (gnsskeyFile.exists()) {
                    gnsskeyFile.delete();
                }
                gnsskeyFile.createNewFile();
                // Mode "rwd" writes file content straight to the device. If the write fails, the
                // stack trace is printed and the project is not saved.
                RandomAccessFile randomFile = new RandomAccessFile(gnsskeyFile, "rwd");
                randomFile.seek(0);
                // writeBytes writes the low byte of each char, so the file holds the ASCII text of
                // inputString.
                randomFile.writeBytes(inputString);
                randomFile.close();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("文件保存失败");
                // On failure nothing is saved, no event is posted and the screen stays open.
                return;
            }
            //记录本地路径，直接自动上传
            projectModel.setGnsskeyPath(projectfolderAbsPath);
            projectModel.setIsGnsskeyUploadedToOss(false);
            mProjectDb.saveProject(projectModel);
            EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));
        }
        KeyboardUtils.hideSoftInput(this);
        EventBus.getDefault().post(new NewProjectEvent());
        // Sky opens the sky editor and the simplified types open the general editor; master opens
        // no editor. Every type then returns result code 1501 to the caller and finishes.
        if (mProjectType == ProjectType.PROJECT_TYPE_SKY) {
            startActivity(new Intent(this, ProjectEditSkyActivity.class).putExtra("modelUid", projectModel.getUid()));
        } else if (mProjectType == ProjectType.PROJECT_TYPE_SIMPLIFIED || mProjectType == ProjectType.PROJECT_TYPE_DEEP_SIMPLIFIED) {
            startActivity(new Intent(this, ProjectEditActivity.class).putExtra("modelUid", projectModel.getUid()));
        }
        setResult(1501);
        finish();
    }

    /**
     * 空景返回参数
     *
     * @param equipmentBean
     */
    @Override
    public void setPhotographicEquipment(PhotographicEquipmentBean equipmentBean) {
        // Proceeds only when the equipment is not disabled and its IMEI exactly equals the trimmed
        // input; next() set mProjectImei before it started the lookup.
        if (!equipmentBean.disabled && mProjectImei.equals(equipmentBean.imei)) {
            PhotographicDeviceUtils.getInstance().setDeviceUid(equipmentBean.uid);
            PhotographicDeviceUtils.getInstance().setDeviceName(equipmentBean.equipmentName);
            PhotographicDeviceUtils.getInstance().saveImei(equipmentBean.imei);
            PhotographicDeviceInfo deviceInfo = new PhotographicDeviceInfo();
            deviceInfo.mac = equipmentBean.equipmentMac;
            PhotographicDeviceUtils.getInstance().saveBluetoothDevice(deviceInfo);
            // The same deviceInfo instance is passed to three save calls, with its mac reassigned
            // before each: the main MAC, then the spare MAC, then the camera MAC together with the
            // serial fields.
            deviceInfo.mac = equipmentBean.spareEquipmentMac;
            PhotographicDeviceUtils.getInstance().saveSpareBluetoothDevice(deviceInfo);
            deviceInfo.mac = equipmentBean.cameraMac;//相机蓝牙mac地址
            deviceInfo.username = equipmentBean.cameraSerialNumber;
            // num is the camera serial with its first two characters dropped; for example, "AB123"
            // gives "123".
            deviceInfo.num = equipmentBean.cameraSerialNumber.substring(2);
            PhotographicDeviceUtils.getInstance().saveThetaDevice(deviceInfo);
            PhotographicDeviceUtils.getInstance().setDeviceOwnerUid(equipmentBean.clientUid);
            PhotographicDeviceUtils.getInstance().setDeviceOwnerPN(mPhoneNum);//这里用用户输入的手机号
            PhotographicDeviceStateManager.getInstance().clearThetaConnectState();
            // Creates the work the same way next() does for simplified types, without poiName; the
            // answer arrives in setNewProject.
            ProjectBean bean = new ProjectBean();
            bean.clientUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
            bean.modelName = mProjectName;
            bean.latitude = mLocation != null ? mLocation.getLatitude() : 0;
            bean.longitude = mLocation != null ? mLocation.getLongitude() : 0;
            bean.address = mLocation != null ? mLocation.getAddress() : null;
            bean.adCode = mLocation != null ? mLocation.getAdCode() : null;
            bean.desc = null;
            presenter.createProject(bean);
        } else {
            ToastUtils.showShort("IMEI校验失败");
        }

    }

    /**
     * Returning "" drops the whole inserted chunk when any character in it matches, and returning
     * null keeps the chunk unchanged. Pasting "ab!c" inserts nothing, while "abc" is kept. The
     * character class covers ASCII and full-width punctuation plus a space.
     */
    private InputFilter mNoPuncTextFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * 获取定位
     */
    private void getLocation(){
        // On failure only the address text changes and mLocation keeps its old value; on success
        // the location is stored for next() and its address is shown.
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onFailure(String message) {
                tvAddress.setText("定位获取失败");
            }

            @Override
            public void onLocation(AMapLocation aMapLocation) {
                mLocation = aMapLocation;
                tvAddress.setText(mLocation.getAddress());
            }
        });
    }

    /**
     * 跳转权限设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, APP_SETTING_REQUEST_CODE);
    }

    /**
     * Clears the shown address so the old text disappears while a new location is requested.
     */
    private void updateLocation() {
        tvAddress.setText("");
        getLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_SETTING_REQUEST_CODE) {//权限设置跳转为了开启定位权限
            boolean isPermission = ContextCompat.checkSelfPermission(SealsApplication.application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (isPermission) {//定位权限开启，则获取定位
                updateLocation();
                // Posted only when the permission is now granted; if the user did not enable it in
                // settings, nothing changes.
                EventBus.getDefault().post(new LocationOpenEvent());
            }
        }
    }
}
