/*
 * Gets a cropped image for a caller: it opens either the gallery picker or the camera, passes the
 * chosen or captured image to the system crop action, and returns the cropped file's path.
 * onCreate reads the "mode" extra and starts the matching step, requesting permissions first if
 * needed, in which case onRequestPermissionsResult resumes it. onActivityResult chains the steps,
 * with imageUri and mCropPath carrying file locations between callbacks.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class GetCroppedPhotoActivity extends Activity {
    /**
     * Sent as the result code instead of RESULT_OK, so callers compare resultCode with this value
     * before reading the "cropPath" extra.
     */
    public static final int GET_CROPPED_PHOTO_RESULT_CODE = 999;
    /**
     * Values of the "mode" extra; anything other than MODE_TAKE_CROP, or no extra at all, takes
     * the gallery path.
     */
    public static final int MODE_CHOOSE_CROP = 0;
    public static final int MODE_TAKE_CROP = 1;
    /**
     * Each code serves both a permission request and the matching startActivityForResult call;
     * they stay apart because they arrive in different callbacks.
     */
    private static final int RC_TAKE_PHOTO = 1;
    private static final int RC_CHOOSE_PHOTO = 2;
    private static final int RC_CROP_PHOTO = 3;
    private String mTempPhotoPath;
    /**
     * Destination of the crop, assigned inside crop before the crop activity starts and read when
     * it reports back.
     */
    private String mCropPath;
    /**
     * Content URI for the camera's output file, set in takePhoto and handed to crop when the
     * camera returns.
     */
    private Uri imageUri;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra("mode", MODE_CHOOSE_CROP);
        if (mode == MODE_TAKE_CROP) {
            // Taking a photo needs both storage write and camera permission; if either is missing,
            // both are requested together.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }else {
                // onRequestPermissionsResult switches on RC_TAKE_PHOTO.
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, RC_TAKE_PHOTO);
            }
        } else {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult routes the result by RC_CHOOSE_PHOTO.
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE}, RC_CHOOSE_PHOTO);
            } else {
                choosePhoto();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RC_TAKE_PHOTO:
                // Results follow the order of the request array, write storage then camera; an
                // empty array from an interrupted request fails the length check and ends the
                // activity.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
            case RC_CHOOSE_PHOTO:
                // A denial or an interrupted request closes the screen after a short toast, so the
                // caller gets no cropped path.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    choosePhoto();
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
        }
    }

    private void choosePhoto(){
        // The picker returns the chosen image as the result intent's data URI, which
        // onActivityResult passes to crop.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, RC_CHOOSE_PHOTO);
    }

    private void takePhoto(){
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named take_ plus a timestamp in which hh is the 12-hour field, while the crop file below
        // uses 24-hour HH.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator
                + "NordelinFactory" + File.separator + "Temp" + File.separator + "take_" +
                DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // getUriForFile needs a provider with this authority whose configured paths cover the Temp
        // file; the content URI lets the camera app write into it.
        imageUri = FileProvider.getUriForFile(this,"com.nordelin.tjhx",new File(mTempPhotoPath));
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takeIntent, RC_TAKE_PHOTO);
    }

    private Intent crop(Uri uri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        // Asks for a 1:1 crop scaled to 300 by 300; with return-data false the image comes back
        // through the output file, not in the intent.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("return-data", false);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.putExtra("crop", "true");//发送裁剪信号
        mCropPath = Environment.getExternalStorageDirectory() + File.separator
                + "NordelinFactory" + File.separator + "Temp" + File.separator + "crop_" +
                DateFormat.format("yyyyMMddHHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // On the gallery path takePhoto never ran, so the Temp directory may not exist yet.
        new File(mCropPath).getParentFile().mkdirs();
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCropPath)));//设置裁剪图片保存路径
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return cropIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step, whether camera, picker or crop, lands in the else branch and
        // finishes without setResult.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_TAKE_PHOTO:
                    if (imageUri!=null) {
                        startActivityForResult(crop(imageUri), RC_CROP_PHOTO);
                    }
                    break;
                case RC_CHOOSE_PHOTO:
                    if (data !=null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startActivityForResult(crop(uri), RC_CROP_PHOTO);
                        }
                    }
                    break;
                case RC_CROP_PHOTO:
                    // mCropPath was set in crop before this request started, so a non-empty path
                    // names the file the crop app was told to write.
                    if (!TextUtils.isEmpty(mCropPath)) {
                        Intent intent = new Intent();
                        intent.putExtra("cropPath", mCropPath);
                        setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                        finish();
                    }
                    break;
            }
        } else {
            finish();
        }
    }
}
