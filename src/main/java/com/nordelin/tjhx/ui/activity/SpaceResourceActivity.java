/*
 * Shows a user's cloud space as a three-column grid of folders and files. The owner can import
 * pictures, videos and documents, delete checked items and set a file's location, and office and
 * PDF files open after they are downloaded. Listing, saving, deleting and location requests go
 * through the presenter, whose callbacks (getDiskFolderFilesRet, saveDiskFileRet,
 * deleteFoldersAndFilesRet, diskFileLngLatRet) update the adapter or reload the current folder.
 * Navigation state is shared by root, curFolder and folderContentMap, and uploads run strictly one
 * path at a time: each OSS upload is followed by a save request whose callback starts the next
 * path.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.BaseFileBean;
import com.nordelin.tjhx.bean.callback.FileBean;
import com.nordelin.tjhx.bean.callback.FolderBean;
import com.nordelin.tjhx.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.greendao.bean.LocalFile;
import com.nordelin.tjhx.mvp.contract.SpaceResourceContract;
import com.nordelin.tjhx.mvp.presenter.SpaceResourcePresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.ui.adapter.SpaceResourceAdapter;
import com.nordelin.tjhx.utils.FileDownloader;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.amap.api.services.core.PoiItem;
import com.tencent.smtt.sdk.QbSdk;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @desc     : 空间资料
 */

public class SpaceResourceActivity extends BaseActivity<SpaceResourceContract.Presenter> implements SpaceResourceContract.View, SpaceResourceAdapter.OnItemClickListener {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.fl_delete)
    FrameLayout rlDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Set once in initFragment; it decides whether the add button is shown, which presenter
     * listing overload is called and how the adapter is built.
     */
    private boolean isMine; // 我的空间资料 or 别人的空间资料
    //***********传递过来的参数
    private static final String ARG_IS_MINE = "mine";
    private static final String ARG_USER_NAME = "name";
    private static final String ARG_USER_UID = "uid";

    private String userName;
    /**
     * For another user's space this falls back to -1 when the launching intent carries no uid
     * extra.
     */
    private long userUid;

    private SpaceResourceAdapter mAdapter;
    private OSSAsyncTask mOSSAsyncTask;

    private FileDownloader mFileDownloader;

    /**
     * Keyed by folder id and overwritten with fresh contents every time a folder is fetched;
     * onItemClick reads it to skip a request, and onBackPressed reads it to restore a parent
     * folder.
     */
    private final LongSparseArray<List<BaseFileBean>> folderContentMap = new LongSparseArray<>(); // 缓存
    /**
     * onBackPressed compares the adapter's list to this field by reference, so the adapter must be
     * given this exact list object whenever the root is shown.
     */
    private List<BaseFileBean> root; // 空间资源根目录
    private FolderBean curFolder; // 当前目录，null代表根目录
    /**
     * Remembered between onEditLocation and the place picker's result, because the result only
     * carries the chosen place and not the file.
     */
    private FileBean editingFile; // 当前编辑地理位置的文件

    public static void gotoMine(Context context) {
        Intent intent = new Intent(context, SpaceResourceActivity.class);
        intent.putExtra(ARG_IS_MINE, true);
        context.startActivity(intent);
    }

    public static void gotoOthers(Context context, final String name, final long uid) {
        Intent intent = new Intent(context, SpaceResourceActivity.class);
        intent.putExtra(ARG_IS_MINE, false);
        intent.putExtra(ARG_USER_NAME, name);
        intent.putExtra(ARG_USER_UID, uid);
        context.startActivity(intent);
    }


    @Override
    public void initFragment() {
        // A missing extra counts as the current user's own space, and name and uid then come from
        // the logged-in profile instead of the intent.
        isMine = getIntent().getBooleanExtra(ARG_IS_MINE, true);
        if (isMine) {
            userName = NordelinLoginManager.getInstance().getPersonalInfo().getName();
            userUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
        } else {
            userName = getIntent().getStringExtra(ARG_USER_NAME);
            userUid = getIntent().getLongExtra(ARG_USER_UID, -1L);
        }

        ivAdd.setVisibility(isMine ? View.VISIBLE : View.GONE);
        tvTitle.setText(userName);

        initRecyclerView();

        // 展示根目录
        getDiskFolderFiles(null);
    }

    @Override
    public SpaceResourceContract.Presenter setPresenter() {
        return new SpaceResourcePresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_spaceresource;
    }

    private void initRecyclerView() {
        mAdapter = new SpaceResourceAdapter(isMine, this);
        // Items are laid out in three columns, and the item decoration below spaces them by their
        // column index, position % 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {

            private final int dp_1 = getResources().getDimensionPixelOffset(R.dimen.dp_1);
            private final int dp_2 = getResources().getDimensionPixelOffset(R.dimen.dp_2);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // A view that is being removed has no layout position and gets no offsets.
                final int position = parent.getChildLayoutPosition(view); // 获取itemview的位置，第一行的position为0，第二行为为3
                if (position < 0) {
                    return;
                }

                final int left, top, right, bottom;

                final int mod3 = position % 3;
                // Outer columns get no gap on the screen edge; for example, position 4 is column 1
                // and gets dp_1 on both sides, while position 5 gets dp_1 on the left only. The
                // default branch never runs for a non-negative position and only gives both
                // variables a value.
                switch (mod3) {
                    case 0:
                        left = 0; right = dp_1; break;
                    case 1:
                        left = dp_1; right = dp_1; break;
                    case 2:
                        left = dp_1; right = 0; break;
                    default:
                        left = 0; right = 0;
                }
                // rowCompare is 1 unless both the child count / 3 and the column are 0, so the
                // bottom gap only goes to first-row items. For example, position 1 with 2 children
                // gives 0 + 1 > 0, rowCompare 1, row 0 + 1 == 1, so bottom is dp_2; position 0
                // with 1 child gives rowCompare 0, so bottom is 0.
                final int rowCompare = (parent.getChildCount() / 3 + mod3) > 0 ? 1 : 0;
                bottom = (((position / 3) + 1) == rowCompare) ? dp_2 : 0;
                top = dp_2;
                outRect.set(left, top, right, bottom);
            }
        });

        SimpleItemAnimator animator = ((SimpleItemAnimator) rvContent.getItemAnimator());
        if (animator != null) {
            // Turning off change animations stops checked items from flashing when the adapter
            // redraws them in multiple-choice mode.
            animator.setSupportsChangeAnimations(false);
        }
        rvContent.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once, because getDiskFolderFiles shows its own
                // loading dialog while the current folder is reloaded.
                refreshLayout.setRefreshing(false);
                getDiskFolderFiles(curFolder);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_add, R.id.tv_cancel, R.id.tv_delete})
    public void onClick(View view) {
        // Every button returns early when ToolUtils reports the click as invalid.
        if (ToolUtils.isInvalidClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_add: // 导入资源
                NordelinDialogs.showItemBottomSheet(this, "选择需要导入的类型", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int which) {
                        // The index matches the order of the three labels passed below: pictures
                        // (at most 9, with a camera option), videos, or any document chosen
                        // through the system picker. The results arrive in onActivityResult under
                        // the matching request code.
                        switch (which) {
                            case 0:
                                ImageSelector.builder()
                                        .useCamera(true) // 设置是否使用拍照
                                        .setSingle(false)  //设置是否单选
                                        .canPreview(true) //是否可以预览图片
                                        .setMaxSelectCount(9)
                                        .start(SpaceResourceActivity.this, REQUEST_CODE_GET_PIC); // 打开相册
                                break;
                            case 1:
                                ImageSelector.videoBuilder()
                                        .setSingle(false)  //设置是否单选
                                        .canPreview(true) //是否可以预览视频
                                        .start(SpaceResourceActivity.this, REQUEST_CODE_GET_VIDEO); // 打开相册
                                break;
                            case 2:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Any MIME type is accepted here; the real type is decided later
                                // from the file's suffix in parseFileTypeBySuffix, which rejects
                                // anything that is not an office or PDF file.
                                intent.setType("*/*"); // 设置类型
                                startActivityForResult(intent, REQUEST_CODE_GET_DOC); // 打开系统文件管理器
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "图片", "视频", "Excel/Word/PPT/PDF文档");
                break;
            case R.id.tv_cancel:
                mAdapter.cancelMultipleChoice();
                rlDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                // 删除
                if (mAdapter.getCheckedPositions().size() == 0) {
                    showMsg("请选中待删除文件或文件夹");
                    return;
                }
                NordelinDialogs.showConfirmDialog5(SpaceResourceActivity.this,
                        "是否确认删除?",
                        null, null,
                        () -> {
                            if (ToolUtils.checkNetwork(SpaceResourceActivity.this)) {
                                ToolUtils.showLoadingCanCancel(SpaceResourceActivity.this);
                                // The checked positions index into the adapter's current list, so
                                // this must run before any reload replaces that list.
                                final List<BaseFileBean> data = mAdapter.getData();
                                List<Long> folderIds = new ArrayList<>();
                                List<Long> fileIds = new ArrayList<>();
                                for (Integer pos : mAdapter.getCheckedPositions()) {
                                    if (data.get(pos) instanceof FolderBean) {
                                        folderIds.add(data.get(pos).getId());
                                    } else if (data.get(pos) instanceof FileBean) {
                                        fileIds.add(data.get(pos).getId());
                                    }
                                }
                                // An empty id list is sent as null instead of an empty array; for
                                // example, checking two folders and no files sends a two-element
                                // folder array and a null file array.
                                presenter.deleteFoldersAndFiles(folderIds.size() > 0 ? folderIds.toArray(new Long[0]) : null,
                                        fileIds.size() > 0 ? fileIds.toArray(new Long[0]) : null);
                            }
                        });
                break;
        }
    }

    /**
     * folder作为父目录，获取其下的所有文件
     */
    private void getDiskFolderFiles(FolderBean folder) {
        // Without a network nothing is requested and the grid keeps showing what it had.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            if (isMine) {
                presenter.getDiskFolderFiles(folder);
            } else {
                presenter.getDiskFolderFiles(userUid, folder);
            }
        }
    }

    @Override
    public void onNewFolderClick() {
        startActivityForResult(new Intent(this, SpaceResourceNewFolderActivity.class), REQUEST_CODE_NEW_FOLDER);
    }

    @Override
    public void onItemClick(BaseFileBean item) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        if (item instanceof FolderBean) {
            final FolderBean folderBean = (FolderBean) item;
            // A cached folder is shown at once and becomes curFolder here. On a cache miss,
            // curFolder changes only when getDiskFolderFilesRet arrives, and the notify below
            // redraws the old list until then.
            final List<BaseFileBean> cacheData = folderContentMap.get(folderBean.getId());
            if (cacheData != null) {
                curFolder = folderBean;
                mAdapter.setData(cacheData, false);
            } else {
                getDiskFolderFiles(folderBean);
            }
            mAdapter.notifyDataSetChanged();
        } else if (item instanceof FileBean) {
            final FileBean fileBean = (FileBean) item;
            openFile(fileBean);
        }
    }

    private void openFile(@NonNull FileBean fileBean) {
        int type = -1;
        // Only the four document codes map to a viewer type; any other file type, such as pictures
        // ("1") or videos ("4"), falls to the default branch and nothing happens on click.
        switch (fileBean.getFile_type()) {
            case "3": // excel
                type = 0;
                break;
            case "2": // word
                type = 1;
                break;
            case "5": // ppt
                type = 2;
                break;
            case "6": // PDF
                type = 3;
                break;
        }
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
                // The downloader is created on first use, reused for later files and released in
                // onDestroy.
                if (mFileDownloader == null) {
                    mFileDownloader = new FileDownloader(this);
                }
                mFileDownloader.download(fileBean.getFile_path(), true, "文件下载中，请稍后", new FileDownloader.DownloadListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onSuccess(LocalFile localFile) {
                        // 使用三方SDK打开文件
                        QbSdk.openFileReader(SpaceResourceActivity.this, localFile.getPath(), null, message -> Log.i(TAG, "[TBS]:" + message));
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.e(TAG, msg);
                        showMsg(msg);
                    }

                    @Override
                    public void onStart() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onEnterMultipleChoiceMode() {
        rlDelete.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEditLocation(FileBean fileBean) {
        this.editingFile = fileBean;
        // The result comes back with PlaceChooseActivity's own result code instead of RESULT_OK,
        // which is why onActivityResult handles it outside its RESULT_OK branch.
        startActivityForResult(new Intent(SpaceResourceActivity.this, PlaceChooseActivity.class)
                        .putExtra("title", "选择位置").putExtra("mode", 0),
                REQUEST_CODE_EDIT_LOCATION);
    }

    @Override
    public void getDiskFolderFilesRet(FolderBean folder, List<BaseFileBean> data) {
        // The presenter echoes back the folder it was asked for, so curFolder follows the folder
        // whose contents are now shown, and null again means the root.
        curFolder = folder;
        if (folder == null) {
            root = data;
            mAdapter.setData(data, true);
        } else {
            folderContentMap.put(folder.getId(), data);
            mAdapter.setData(data, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveDiskFileRet() {
        // Each successful save of one uploaded file pulls the next path off the queue, and once
        // the queue is empty the loading dialog is closed and the folder reloaded.
        checkAndUpload();
    }

    @Override
    public void deleteFoldersAndFilesRet() {
        showMsg("删除成功");
        mAdapter.cancelMultipleChoice();
        rlDelete.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        // The current folder is reloaded after deleting, which also refreshes its cache entry.
        getDiskFolderFiles(curFolder);
    }

    @Override
    public void diskFileLngLatRet() {
        showMsg("修改成功");
        getDiskFolderFiles(curFolder);
    }

    @Override
    public void onBackPressed() {
        // At the root, back leaves the activity; otherwise it moves up one level using the cached
        // list for the parent, or root when there is no parentFolder.
        if (mAdapter.getData() == root) {
            super.onBackPressed();
        } else {
            if (curFolder.parentFolder == null) { // 返回根目录
                curFolder = null;
                mAdapter.setData(root, true);
            } else {
                curFolder = curFolder.parentFolder;
                mAdapter.setData(folderContentMap.get(curFolder.getId()), false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    // 获取图片请求码
    private static final int REQUEST_CODE_GET_PIC = 2;

    // 获取视频请求码
    private static final int REQUEST_CODE_GET_VIDEO = 3;

    // 获取文档（doc、ppt、excel、pdf）请求码
    private static final int REQUEST_CODE_GET_DOC = 4;

    // 编辑文件位置
    private static final int REQUEST_CODE_EDIT_LOCATION = 5;

    // 新建文件夹
    private static final int REQUEST_CODE_NEW_FOLDER = 1;

    /**
     * Null means the type is decided per file from its suffix; "1" marks picture imports and "4"
     * marks video imports.
     */
    private String waitForUploadType; // 待上传文件类型
    /**
     * Filled by onActivityResult and consumed from the front by checkAndUpload. If an upload
     * fails, the remaining paths stay here until the next import clears the list.
     */
    private List<String> waitForUploadPaths = new ArrayList<>(); // 待上传的资源文件

    private void checkAndUpload() {
        if (waitForUploadPaths.size() > 0) {
            // Removing the head before uploading keeps each path from being uploaded twice. For
            // example, three pictures give three upload-and-save rounds in order, and then the
            // "上传完成" message.
            final String path = waitForUploadPaths.remove(0);
            Log.i(TAG, "upload path:" + path);
            uploadFile(path);
        } else {
            ToolUtils.cancelDialog2();
            showMsg("上传完成");
            getDiskFolderFiles(curFolder);
        }
    }

    private void uploadFile(@NonNull final String path) {
        final File file = new File(path);
        // A missing file stops the whole queue; the dialog is closed and the remaining paths are
        // not tried.
        if (!file.exists()) {
            ToolUtils.cancelDialog2();
            showMsg("文件不存在:" + path);
            return;
        }
        String fileType = waitForUploadType;
        if (fileType == null) {
            fileType = parseFileTypeBySuffix(file.getName()); // 根据文件后缀名确定fileType
        }
        if (fileType == null) {
            ToolUtils.cancelDialog2();
            showMsg("不支持的文件类型:" + path);
            return;
        }
        // The remote path is built from a fixed prefix, the logged-in user's uid (not userUid) and
        // a time-stamped file name, so repeated imports of the same name do not collide.
        final String ossPath = String.format(Locale.CHINA,
                "https://files.example/spaceResource/%d/%s",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                getUniqueFilename(file.getName()));
        final String fileTypeFinal = fileType;
        mOSSAsyncTask = OssService.getInstance().asyncPutImageByFile(ossPath, path, new OSSUploadCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                UploadSpaceFileReqData reqData = new UploadSpaceFileReqData();
                // At the root, folderId stays null so the saved file has no parent folder.
                reqData.folderId = curFolder == null ? null : curFolder.getId();
                reqData.name = file.getName();
                reqData.filePath = ossPath;
                reqData.size = file.length();
                reqData.fileType = fileTypeFinal;
                // Coordinates are only read from the EXIF data of pictures whose name ends in .jpg
                // in any case. Any read error is printed and the file is saved without a location.
                if ("1".equals(reqData.fileType) && file.getName().toLowerCase().endsWith(".jpg")) {
                    // 针对jpg图片解析经纬度
                    try {
                        ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
                        double[] latLong = exifInterface.getLatLong();
                        if (latLong != null) {
                            reqData.latitude = latLong[0];
                            reqData.longitude = latLong[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The presenter's success callback, saveDiskFileRet, continues the queue; the
                // dialog stays open across files.
                presenter.saveDiskFile(reqData);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed upload closes the dialog and stops the queue without saving that file.
                ToolUtils.cancelDialog2();
                showMsg(errorMsg);
            }

            @Override
            public void onProgress(long current, long max, int percent) {

            }
        });
    }

    private String getUniqueFilename(@NonNull final String origin) {
        // The time stamp goes before the last dot, so "report.v2.pdf" becomes
        // "report.v2_<millis>.pdf", and "README" becomes "README_<millis>".
        if (origin.contains(".")) {
            int index = origin.lastIndexOf(".");
            return String.format(Locale.CHINA, "%s" + "_%d" + "%s", origin.substring(0, index), System.currentTimeMillis(), origin.substring(index));
        } else {
            return String.format(Locale.CHINA, "%s" + "_%d", origin, System.currentTimeMillis());
        }
    }

    /**
     * 通过文件后缀确定fileType
     */
    private String parseFileTypeBySuffix(@NonNull final String path) {
        // Matching is case-insensitive, so "Plan.DOCX" gives "2". An unknown suffix returns null,
        // which uploadFile reports as an unsupported type.
        final String lower = path.toLowerCase();
        String fileType = null;
        if (lower.endsWith(".doc") || lower.endsWith(".docx")) {
            fileType = "2";
        } else if (lower.endsWith(".xls") || lower.endsWith(".xlsx")) {
            fileType = "3";
        } else if (lower.endsWith(".ppt") || lower.endsWith(".pptx")) {
            fileType = "5";
        } else if (lower.endsWith(".pdf")) {
            fileType = "6";
        }
        return fileType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GET_PIC && data != null) { // 返回图片
                final ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    // A new selection replaces whatever was left in the queue from an earlier,
                    // interrupted import.
                    waitForUploadPaths.clear();
                    waitForUploadPaths.addAll(paths);
                    waitForUploadType = "1";
                    ToolUtils.showLoadingCanCancel(SpaceResourceActivity.this);
                    for (String path : waitForUploadPaths) {
                        Log.d(TAG, "import path:" + path);
                    }
                    Log.i(TAG, "start upload, size:" + waitForUploadPaths.size());
                    checkAndUpload();
                } else {
                    showMsg("获取图片路径失败");
                }
            } else if (requestCode == REQUEST_CODE_GET_VIDEO && data != null) { // 返回视频
                final ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() > 0) {
                    waitForUploadPaths.clear();
                    waitForUploadPaths.addAll(paths);
                    waitForUploadType = "4";
                    ToolUtils.showLoadingCanCancel(SpaceResourceActivity.this);
                    Log.i(TAG, "start upload, size:" + waitForUploadPaths.size());
                    checkAndUpload();
                } else {
                    showMsg("获取视频路径失败");
                }
            } else if (requestCode == REQUEST_CODE_GET_DOC && data != null) { // 返回doc、ppt、excel、pdf
                if (data.getData() != null) {
                    // Only a single document is imported per pick, and a null path from the URI
                    // conversion falls through to the failure message below.
                    String path = FileUtil.getFilePathByUri(this, data.getData()); // 转换uri
                    if (path != null) {
                        waitForUploadPaths.clear();
                        waitForUploadPaths.add(path);
                        waitForUploadType = null; // 根据文件后缀名确定waitForUploadType
                        ToolUtils.showLoadingCanCancel(SpaceResourceActivity.this);
                        checkAndUpload();
                        return;
                    }
                }
                showMsg("获取文件路径失败");
            } else if (requestCode == REQUEST_CODE_NEW_FOLDER) {
                // Returning from the new-folder screen reloads the current folder so that the new
                // folder appears.
                getDiskFolderFiles(curFolder);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_LOCATION && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE && data != null) {
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (editingFile != null && poiItem != null && poiItem.getLatLonPoint() != null
            && ToolUtils.checkNetwork(SpaceResourceActivity.this)) {
                ToolUtils.showLodaing(SpaceResourceActivity.this);
                // The presenter receives longitude first and then latitude, both as strings;
                // nothing is sent when the place has no coordinates or there is no network.
                presenter.diskFileLngLat(editingFile.getId(),
                        String.valueOf(poiItem.getLatLonPoint().getLongitude()),
                        String.valueOf(poiItem.getLatLonPoint().getLatitude()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A pending upload is cancelled only if it has neither finished nor already been
        // cancelled.
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted() && !mOSSAsyncTask.isCanceled()) {
            mOSSAsyncTask.cancel();
            mOSSAsyncTask = null;
        }
        if (mFileDownloader != null) {
            mFileDownloader.onDestroy();
            mFileDownloader = null;
        }
        super.onDestroy();
    }
}
