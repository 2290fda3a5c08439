/*
 * Sets no content view and returns one image or file path to its caller. startForResult passes a
 * mode and a crop type. onCreate checks storage permissions, plus camera permission for capture,
 * and then either requests them or starts the gallery picker, the file chooser or the camera.
 * onActivityResult either returns the file path directly or hands the image to UCrop, and it
 * returns mCropPath once cropping succeeds. Every success sets result code
 * GET_CROPPED_PHOTO_RESULT_CODE with the path under "cropPath", while denied permissions, cancels
 * and crop errors finish without a result.
 */
package com.nordelin.tjhx.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.nordelin.tjhx.utils.FileUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 及获取图片的类
 * 包括: 拍照,从相册中获取, 支持只获取图片和可获得图片及视频
 * 获取的图片支持裁剪. 裁剪类型有原图, 正方形,长方形,无限制
 * -------------------------
 * 支持裁剪的类型:
 * 原图 : 未裁剪原始图片
 * 正方形 : 正方形, 长宽比 1:1
 * 长方形 : 长宽比 4:3
 * 无限制 : 无限制, 长宽不定
 * -------------------------
 * 调用类型:必须以startForResult方式调用, 不然将拿不到返回的数据
 * -------------------------
 * 返回数据 :
 * Intent.getStringExtra("cropPath") 裁剪后的图片路径
 */

public class GetPhotoActivity extends Activity {

    /**
     * Each mode is also the request code for both the permission request and the picker or camera
     * launch, so onRequestPermissionsResult and onActivityResult switch on these same values.
     */
    public static final int MODE_CHOOSE = 0;        //可选择,不能拍照
    public static final int MODE_TAKE = 1;          //可拍照,不能选择
    public static final int MODE_CHOOSE_WITH_VIDEO = 2; //可选择视频

    /**
     * Read only in uCrop and in the CROP_TYPE_NONE checks in onActivityResult.
     * MODE_CHOOSE_WITH_VIDEO ignores the crop type entirely.
     */
    public static final int CROP_TYPE_DEFAULT = 0;  //默认裁剪类型
    public static final int CROP_TYPE_NONE = 1;     //原图          不裁剪
    public static final int CROP_TYPE_COVER = 2;    //无限制
    public static final int CROP_TYPE_AVATAR = 3;   //正方形
    public static final int CROP_TYPE_PLAN = 4;     //长方形
    public static final int CROP_TYPE_LOGO = 5;     //正方形

    /**
     * Successful results are delivered with this code rather than RESULT_OK, so the caller's
     * onActivityResult must compare against 999.
     */
    public static final int GET_CROPPED_PHOTO_RESULT_CODE = 999;
    public final String TAG = "GET_CROPPED_PHOTO";

    /**
     * Set by takePhoto before the camera starts, and returned as it is when no crop is wanted.
     */
    private String mTempPhotoPath;    //拍摄图片的路径
    /**
     * Set by uCrop to the file UCrop writes to, and returned once the crop activity reports
     * success.
     */
    private String mCropPath;       //裁剪图片的路径

    private int mMode;
    private int mCropType;      //裁剪类型

    /**
     * FileProvider content URI for mTempPhotoPath; it is non-null only after takePhoto has run.
     */
    private Uri imageUri;       //拍摄图片路径

    /**
     * @param fragment
     * @param mode     类型
     * @param type     裁剪类型
     */
    public static void startForResult(Fragment fragment, int mode, int type, int code) {
        // code is the caller's own request code, so the result comes back to this fragment's
        // onActivityResult.
        fragment.startActivityForResult(
                new Intent(fragment.getContext(), GetPhotoActivity.class)
                        .putExtra("mode", mode)
                        .putExtra("type", type),
                code
        );
    }

    /**
     * @param activity
     * @param mode     类型
     * @param type     裁剪类型
     */
    public static void startForResult(Activity activity, int mode, int type, int code) {
        activity.startActivityForResult(
                new Intent(activity, GetPhotoActivity.class)
                        .putExtra("mode", mode)
                        .putExtra("type", type),
                code
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to picking from the gallery with the default crop, which caps
        // the output at 1080 by 1920.
        mMode = getIntent().getIntExtra("mode", MODE_CHOOSE);
        mCropType = getIntent().getIntExtra("type", CROP_TYPE_DEFAULT);

        if (mMode == MODE_TAKE) {
            // Capture needs the camera permission plus both storage permissions. If any one of the
            // three is missing, all three are requested together.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // Here the request code mMode is MODE_TAKE (1), so the answer lands in the
                // MODE_TAKE case.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        },
                        mMode);
            } else {
                takePhoto();
            }
        } else {
            // Picking needs both storage permissions, and when both are already granted the picker
            // starts straight away.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (mMode == MODE_CHOOSE) {
                    choosePhoto();
                } else if (mMode == MODE_CHOOSE_WITH_VIDEO) {
                    choosePhotoWithVideo();
                }

            } else {
                // The request code is the mode, 0 or 2, and the shared case in
                // onRequestPermissionsResult handles both.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        mMode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results come back in the order the permissions were requested. An interrupted
        // request yields an empty array, which fails the length check and ends the activity with a
        // toast.
        switch (requestCode) {
            case MODE_CHOOSE:
            case MODE_CHOOSE_WITH_VIDEO:
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // mMode still holds the value read in onCreate, so the picker that was blocked
                    // is the one started now.
                    if (mMode == MODE_CHOOSE) {
                        choosePhoto();
                    } else if (mMode == MODE_CHOOSE_WITH_VIDEO) {
                        choosePhotoWithVideo();
                    }
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
            case MODE_TAKE:
                // Three entries, matching write storage, read storage and camera in the order
                // requested in onCreate.
                if (grantResults.length == 3 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
        }
    }

    /**
     * 从相册获取
     */
    private void choosePhoto() {
        // ACTION_PICK on the images collection limits the choice to images. The returned Intent's
        // data URI is read in the MODE_CHOOSE case.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, MODE_CHOOSE);
    }

    private void choosePhotoWithVideo() {
        Log.e("test", "choosePhotoWithVideo");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("*/*");
        startActivityForResult(intent, MODE_CHOOSE_WITH_VIDEO);
    }

    /**
     * 拍照获取
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Temp directory must exist before the camera writes into it, and mkdirs also creates
        // any missing parents.
        File destDir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        // Capture files are named take_ plus a timestamp with one-second resolution, so two
        // captures in the same second share a name.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory"
                + File.separator + "Temp" + File.separator + "take_"
                + DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // The authority string must match a FileProvider declared for this app. getUriForFile
        // throws IllegalArgumentException when the path lies outside the provider's configured
        // paths.
        imageUri = FileProvider.getUriForFile(this, "com.nordelin.tjhx", new File(mTempPhotoPath));

        // With EXTRA_OUTPUT the camera writes the image into that file, so onActivityResult reads
        // mTempPhotoPath and imageUri rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, MODE_TAKE);
    }

    /**
     * 裁剪图片
     */
    private void uCrop(Uri uri) {

        // Crop output goes to crop_ plus a 24-hour timestamp in the same Temp directory, whose
        // parent is created if needed.
        mCropPath = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory"
                + File.separator + "Temp" + File.separator + "crop_"
                + DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File cropDir = new File(mCropPath).getParentFile();
        if (cropDir != null && !cropDir.exists()) {
            cropDir.mkdirs();
        }

        // The source is either the picked content URI or the camera's FileProvider URI. The
        // destination is a plain file URI, so its path equals mCropPath.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(mCropPath)));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);
        // For example, CROP_TYPE_PLAN locks the frame to 4:3 and limits the result to at most 400
        // by 300. Avatar and logo share a fixed 1:1 frame capped at 300 by 300. A type with no
        // case here keeps UCrop's own defaults.
        switch (mCropType) {
            case CROP_TYPE_DEFAULT:
                options.withMaxResultSize(1080, 1920);
                break;
            case CROP_TYPE_NONE://不裁剪
                break;
            case CROP_TYPE_COVER://无限制
                options.setFreeStyleCropEnabled(true);
                // Free-style cropping is enabled alongside preset ratios, and index 0, the first
                // ratio in the list, is selected at start.
                options.setAspectRatioOptions(0,
                        new AspectRatio("超长", 1, 1.4f),
                        new AspectRatio("长", 1, 1.3f),
                        new AspectRatio("常规", 1, 1.2f),
                        new AspectRatio("短", 1, 1),
                        new AspectRatio("最短", 1, 0.9f),
                        new AspectRatio("原始比例", 0, 0));
                options.withMaxResultSize(1080, 1920);
                break;
            case CROP_TYPE_AVATAR://正方形
            case CROP_TYPE_LOGO://正方形
                options.withAspectRatio(1, 1);
                options.withMaxResultSize(300, 300);
                break;
            case CROP_TYPE_PLAN://长方形
                options.withAspectRatio(4, 3);
                options.withMaxResultSize(400, 300);
                break;
        }
        // Launches UCropActivity. Its answer arrives in onActivityResult under UCrop.REQUEST_CROP,
        // or with UCrop.RESULT_ERROR on failure.
        uCrop.withOptions(options).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues the flow. A UCrop error shows its message, and any other code,
        // such as a user cancel, finishes without setting a result, so the caller sees
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MODE_CHOOSE:

                    // If data or its URI is null, this finishes without setting a result.
                    if (data == null) {
                        this.finish();
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri == null) {
                        this.finish();
                        return;
                    }

                    // When no crop is wanted, the picked URI is resolved to a file path and
                    // returned directly; every other crop type goes through UCrop.
                    if (mCropType == CROP_TYPE_NONE) {
                        String file = FileUtil.getFilePathByUri(this, uri);
                        // If the URI does not resolve to a file path, no result is set and the
                        // activity finishes.
                        if (!TextUtils.isEmpty(file)) {
                            Intent intent = new Intent();
                            intent.putExtra("cropPath", file);
                            setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                            this.finish();
                        } else {
                            this.finish();
                        }
                    } else {
                        uCrop(uri);
                    }
                    break;
                case MODE_CHOOSE_WITH_VIDEO:
                    if (data == null) {
                        this.finish();
                        return;
                    }
                        // uri is the variable declared in the MODE_CHOOSE case, since all cases of
                        // a switch share one scope.
                        uri = data.getData();
                        if (uri == null) {
                            this.finish();
                            return;
                        }

                        // The path is returned even for non-image files. An empty path still
                        // finishes the activity, but without a result.
                        String file = FileUtil.getFilePathByUri(this, uri);
                        if (!TextUtils.isEmpty(file)) {
                            Intent intent = new Intent();
                            intent.putExtra("cropPath", file);
                            setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                        }
                        this.finish();
                    break;
                case MODE_TAKE:
                    // The returned Intent is not read here; the file written at imageUri is used
                    // instead, and imageUri is set only by takePhoto.
                    if (imageUri == null) return;
                    if (mCropType == CROP_TYPE_NONE) {
                        if (!TextUtils.isEmpty(mTempPhotoPath)) {
                            Intent intent = new Intent();
                            intent.putExtra("cropPath", mTempPhotoPath);
                            setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                            this.finish();
                        }

                    } else {
                        // Crops the captured file through its FileProvider URI.
                        uCrop(imageUri);
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    if (data == null) {
                        Log.e(TAG, "data null");
                        ToastUtils.showShort("data null");
                        return;
                    }
                    // The output URI is only checked for presence. The returned path is mCropPath,
                    // the same file passed to UCrop as the destination.
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri == null) {
                        Log.e(TAG, "getOutput null");
                        ToastUtils.showShort("getOutput null");
                        return;
                    }
                    if (TextUtils.isEmpty(mCropPath)) return;

                    Intent intent = new Intent();
                    intent.putExtra("cropPath", mCropPath);
                    setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                    this.finish();
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) {
                // UCrop packs the failure into the result Intent, and its message is shown as a
                // toast before the activity finishes.
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    cropError.printStackTrace();
                    Log.e(TAG, cropError.toString());
                    ToastUtils.showShort(cropError.getMessage());
                }
            } else {
                ToastUtils.showShort("裁剪失败：未知错误");
            }
            this.finish();
        } else {
            this.finish();
        }
    }
}
