/*
 * Lets the user pick JPEG pictures from the device's media store and import them into one project,
 * looked up by the uid passed in the starting intent. Loading, batch auto-selection and import
 * each run on an io thread through RxJava and report back on the main thread. All of these
 * subscriptions are tracked in one CompositeSubscription that is cleared on destroy. The shared
 * list mList is filled by the load, and its entities carry a checked flag that auto-selection sets
 * and the import reads. The import copies accepted pictures into the project folder, records them
 * in the image database and posts upload events before returning PICTURE_SELECTOR_RESULT_CODE.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.AutoUploadEvent;
import com.nordelin.tjhx.event.ImageUploadEvent;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.mvp.model.entity.LocalImageEntity;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.ui.adapter.PictureSelectorAdapter;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.GetFileImg;
import com.nordelin.tjhx.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PictureSelectorActivity extends BaseActivity {

    /**
     * Result code passed to setResult on every path that ends an import; the cancel button
     * finishes without setting any result.
     */
    public static final int PICTURE_SELECTOR_RESULT_CODE = 6111;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PictureSelectorAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and is refilled in place (clear plus addAll)
     * rather than reassigned.
     */
    private List<LocalImageEntity> mList = new ArrayList<>();
    /**
     * Checked pictures rejected by the aspect-ratio or GPS checks during the last import; filled
     * on the io thread and read on the main thread to build the dialog.
     */
    private List<LocalImageEntity> mUnsupportedPictures = new ArrayList();

    /**
     * Maps a media store image id to its mini thumbnail path; images with no entry get a null
     * thumbnail path.
     */
    private Map<String, String> mThumbnailMap = new HashMap<>();
    /**
     * Holds every RxJava subscription started here so onDestroy can unsubscribe them together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private FactoryProjectDb mFactoryProjectDb;
    private FactoryProject factoryProject;
    private ImageDb mImageDb;

    @Override
    public int gerResId() {
        return R.layout.activity_picture_selector;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // A missing extra yields uid 0, which is passed to the lookup unchanged.
        long modelUid = intent.getLongExtra("modelUid", 0L);
        mFactoryProjectDb = new FactoryProjectDb();
        mImageDb = new ImageDb();
        factoryProject = mFactoryProjectDb.findProjectByUid(modelUid);
        // The adapter must exist before initPictureSelector starts, because its result callback
        // resets and notifies mAdapter.
        initRecyclerView();
        tvTitle.setText(factoryProject.getProjectName());
        initPictureSelector();
    }

    private void initRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new PictureSelectorAdapter(this, mList);
        }
        // Three pictures per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPictureSelector() {
        // The loading dialog is closed by cancelDialog2 in either onNext or onError.
        ToolUtils.showLodaing(this);
        mSubscriptions.add(Observable.create(new Observable.OnSubscribe<List<LocalImageEntity>>() {
            @Override
            public void call(Subscriber<? super List<LocalImageEntity>> subscriber) {
                // Runs on the io thread and rebuilds the map and a new list from scratch; the list
                // replaces mList on the main thread, so a reload never keeps stale rows or an old
                // selection anchor.
                List<LocalImageEntity> images = new ArrayList<>();
                mThumbnailMap.clear();
                ContentResolver mContentResolver = SealsApplication.getInstance().getContentResolver();
                String[] kindThumbProjection = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
                // Mini thumbnails are read first, so each image row below can find its thumbnail
                // by id in a single pass.
                Cursor kindCursor = MediaStore.Images.Thumbnails.queryMiniThumbnails(mContentResolver, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, MediaStore.Images.Thumbnails.MINI_KIND, kindThumbProjection);
                if (kindCursor != null) {
                    if (kindCursor.moveToFirst()) {
                        do {
                            String imageId = kindCursor.getString(kindCursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                            String path = kindCursor.getString(kindCursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                            mThumbnailMap.put(imageId, path);
                        } while (kindCursor.moveToNext());
                    }
                    kindCursor.close();
                }
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
                String[] selectionArgs = {"image/jpeg"};
                // Only JPEG images, newest first by DATE_ADDED; autoSelectByAddedTime relies on
                // this descending order when it walks forward to older pictures.
                Cursor cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Images.Media.MIME_TYPE + "=?", selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            String dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                            try {
                                File file = new File(path);
                                // Rows whose file no longer exists on disk are dropped. A null
                                // path makes new File throw, and the catch logs that row and moves
                                // on.
                                if (file.exists()) {
                                    images.add(new LocalImageEntity(imageId, path, mThumbnailMap.get(imageId), dateAdded));
                                }
                            } catch (Exception e) {
                                Log.e("test", "invalid file:" + path);
                            }
                        } while (!cursor.isLast() && cursor.moveToNext());
                    }
                    cursor.close();
                }
                subscriber.onNext(images);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LocalImageEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        e.printStackTrace();
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(List<LocalImageEntity> images) {
                        ToolUtils.cancelDialog2();
                        mList.clear();
                        mList.addAll(images);
                        // Resets the adapter's latest selected position so it does not point into
                        // the replaced list.
                        mAdapter.clearLatestSelectedPosition();
                        mAdapter.notifyDataSetChanged();
                    }
                }));

    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel, R.id.tv_auto_select})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                selectPictures();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_auto_select:
                autoSelectByAddedTime();
                break;
        }
    }

    private void selectPictures() {
        ToolUtils.showLodaing(this);
        mSubscriptions.add(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // flag becomes true as soon as any checked picture not already in the project is
                // seen, even if it is then filtered out. So result 1 also covers a batch where
                // every new picture was rejected.
                boolean flag = false;
                if (mList.size() > 0){
                    mUnsupportedPictures.clear();
                    try {
                        for (LocalImageEntity entity : mList){
                            if (entity.isChecked()){
                                ExifInterface exifInterface = null;
                                // Pictures already in this project are skipped silently and never
                                // reach the filters or the dialog.
                                if (mImageDb.isThetaExistInProject(factoryProject.getUid(),entity.getPath())){
                                    continue;
                                }
                                flag = true;
                                exifInterface = new ExifInterface(entity.getPath());
                                int width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH,0);
                                int height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH,0);
                                // Integer division: 6000x3000 and 6999x3000 both give 2 and pass,
                                // while 5999x3000 gives 1 and 6000x2000 gives 3, so both are
                                // rejected. If either EXIF size tag is missing (read as 0), the
                                // ratio check is skipped.
                                if (width != 0 && height != 0 && (width/height != 2)){
                                    mUnsupportedPictures.add(entity);
                                    continue;
                                }
                                // Sky projects also require EXIF GPS coordinates; getLatLong
                                // returns null when they are absent.
                                if ((factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_SKY.ordinal()) && (exifInterface.getLatLong() == null)){
                                    mUnsupportedPictures.add(entity);
                                    continue;
                                }
                                // The row is built from a fresh, empty Parcel that is recycled
                                // right after construction.
                                Parcel parcel = Parcel.obtain();
                                ImageRow imageRow = new ImageRow(parcel);
                                parcel.recycle();
                                imageRow.setLoading(true);
                                // Takes the next number from the project's image counter and
                                // persists it before the copy runs.
                                imageRow.setFileName(getProjectSingleName());
                                GetFileImg.creatFile(factoryProject.getUid(), "thetas");
                                String dstPath = GetFileImg.getProjectDir(factoryProject.getUid(), "thetas", true) + imageRow.getFileName() ;
                                // Only when the copy succeeds are the EXIF tags written to the
                                // file at dstPath and the row saved.
                                if (FileUtil.copyFile(entity.getPath(),dstPath)) {
                                    ExifInterface exif = new ExifInterface(dstPath);
                                    exif.setAttribute(ExifInterface.TAG_ARTIST,"Photoworks");
                                    exif.setAttribute(ExifInterface.TAG_COPYRIGHT,"PhotoworksVR");
                                    exif.saveAttributes();
                                    imageRow.setProjectName(factoryProject.getProjectName());
                                    imageRow.setProjectUid(factoryProject.getUid());
                                    imageRow.setHeight("1500");
                                    imageRow.setFilePath(dstPath);
                                    imageRow.setDngFilePath(null);
                                    // Loading is cleared just before saving, so the stored row is
                                    // marked as finished.
                                    imageRow.setLoading(false);
                                    mImageDb.saveImage(imageRow);
                                    Log.d("test","add img: " + imageRow.getFilePath());
                                }
                            }
                        }
                    }catch (Exception e){
                        // Any exception stops the whole batch and goes to onError. Rows saved
                        // before it stay in the database, and the image counter keeps its
                        // increments.
                        subscriber.onError(e);
                        return;
                    }
                }
                if (flag){
                    subscriber.onNext(1);
                }else {
                    subscriber.onNext(0);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        e.printStackTrace();
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(Integer result) {
                        ToolUtils.cancelDialog2();
                        // Result 1 flags the project for a profile update, saves it and posts both
                        // upload-start events before any rejected pictures are reported.
                        if (result == 1){
                            factoryProject.setIsProfileNeedUpdate(true);
                            new FactoryProjectDb().saveProject(factoryProject);
                            EventBus.getDefault().post(new AutoUploadEvent(AutoUploadEvent.START));
                            EventBus.getDefault().post(new ImageUploadEvent(ImageUploadEvent.START));
                            if (mUnsupportedPictures.size() > 0){
                                StringBuilder builder = new StringBuilder();
                                for (LocalImageEntity entity : mUnsupportedPictures){
                                    builder.append(entity.getPath());
                                    builder.append('\n');
                                }
                                // Rule text shown in the dialog: aspect ratio equal to 2, with a
                                // GPS clause appended for sky projects, matching the checks
                                // applied during import.
                                String conditions = "宽高比等于2";
                                if (factoryProject.getProjectType() == ProjectType.PROJECT_TYPE_SKY.ordinal()){
                                    conditions += ",含gps信息";
                                }
                                new AlertDialog.Builder(PictureSelectorActivity.this)
                                        .setTitle(String.format(Locale.CHINA,"下列图片不符合规则，已被自动过滤(规则：%s)",conditions))
                                        .setMessage(builder.toString())
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                // The result is set only once the dialog is
                                                // dismissed, so the activity stays open while the
                                                // list is shown.
                                                setResult(PICTURE_SELECTOR_RESULT_CODE);
                                                finish();
                                            }
                                        })
                                        .setCancelable(true)
                                        .show();
                                // Returning here skips the immediate finish below.
                                return;
                            }
                        }
                        // Reached when no new picture was selected (result 0) or when nothing was
                        // filtered out.
                        setResult(PICTURE_SELECTOR_RESULT_CODE);
                        finish();
                    }
                }));
    }

    public void autoSelectByAddedTime() {
        final int startPosition;
        // Starts from the adapter's latest selected position, or from 0 when that position is 0 or
        // negative.
        if (mAdapter.getLatestSelectedPosition() > 0)
            startPosition = mAdapter.getLatestSelectedPosition();
        else
            startPosition = 0;
        // At least one picture must follow the start picture; otherwise nothing runs.
        if (mList.size() > startPosition + 1) {
            mSubscriptions.add(Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    // checks the following pictures added less than 120 seconds before the start picture
                    long tmpDate = Long.valueOf(mList.get(startPosition).getDateAdded());
                    // Stays -1 if no picture qualifies, in which case the main thread refreshes
                    // nothing.
                    int tmpPosition = -1;
                    for (int position = startPosition + 1; position < mList.size(); position++) {
                        // DATE_ADDED is in seconds and the list is newest first, so this is how
                        // much older the picture is than the start picture. For example, with a
                        // start value of 1000, entries at 950 (50) and 890 (110) are checked and
                        // 870 (130) stops the loop.
                        long dateAdded = tmpDate - Long.valueOf(mList.get(position).getDateAdded());
                        if (dateAdded >= 0 && dateAdded < 120) {
                            mList.get(position).setChecked(true);
                            tmpPosition = position;
                        } else
                            break;
                    }
                    subscriber.onNext(tmpPosition);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showMsg(e.getMessage());
                        }

                        @Override
                        public void onNext(Integer tmpPosition) {

                            if (tmpPosition > 0) {
                                // Refreshes the start picture through the last checked one; a
                                // start of 4 and a last checked position of 6 give 3 items.
                                mAdapter.notifyItemRangeChanged(startPosition, tmpPosition - startPosition + 1);
                            }
                        }
                    }));
        }
    }

    private String getProjectSingleName() {
        // Each call advances the counter and saves the project at once, so every call returns a
        // new name: a counter of 7 gives "8.JPG" and stores 8.
        long number = this.factoryProject.getImageCounter();
        number++;
        String filename = Long.toString(number) + ".JPG";
        this.factoryProject.setImageCounter(number);
        new FactoryProjectDb().saveProject(this.factoryProject);
        return filename;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending work before the activity is destroyed, so no callback runs against
        // the destroyed views; the field is then nulled.
        mSubscriptions.clear();
        mSubscriptions = null;
        super.onDestroy();
    }
}
