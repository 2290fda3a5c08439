/*
 * Robolectric tests that drive the app's project-editing screens end to end: importing gallery
 * pictures, fetching camera shots, changing camera settings, uploading and activating projects,
 * handling local drafts, and uploading in the background. Most tests configure the backend with a
 * JSON array of method, path and body entries, log in as uid 7, and save project row UID through
 * project() before opening any activity. Shared state lives in the app database, in the static
 * Gallery.pictures array, and in the system properties tjhx.hozo.dir and tjhx.oss. Servers and
 * service controllers that a test starts are kept in fields so that stopDevices can tear them down
 * after each test.
 */
package com.nordelin.tjhx.jobs.create;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalnevo.retrofit.ThetaNet;
import com.jalnevo.service.GetThetaService;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.LabelDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.bean.Label;
import com.nordelin.tjhx.mvp.model.entity.ProjectType;
import com.nordelin.tjhx.service.AutoUploadService;
import com.nordelin.tjhx.service.ImageUploadService;
import com.nordelin.tjhx.ui.activity.PictureSelectorActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditSkyActivity;
import com.nordelin.tjhx.ui.activity.TakePhoto2Activity;
import com.nordelin.tjhx.ui.activity.TakePhotoActivity;
import com.nordelin.tjhx.ui.activity.TakeSettingActivity;
import com.nordelin.tjhx.utils.PhotographicDeviceUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.view.PictureOperationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import theta.ThetaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectPicturesTest extends CreateTesting {

    /**
     * Every test's project row uses this uid and edit() sends it as modelUid, so the expected
     * request paths contain model/500.
     */
    private static final long UID = 500;
    /**
     * Set only by the Theta tests, so teardown must check it for null.
     */
    private ThetaServer camera;
    /**
     * Each controller that run() builds is added here so that teardown destroys it.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Set only by slowStorage(), so teardown must check it for null.
     */
    private HttpServer storage;

    /**
     * JUnit runs this even when a test fails. It clears both properties so that no later test
     * inherits another test's folder or storage endpoint, and stop(0) closes the storage server
     * without any grace delay.
     */
    @After
    public void stopDevices() {
        for (ServiceController<?> s : services) s.destroy();
        if (camera != null) camera.stop();
        if (storage != null) storage.stop(0);
        System.clearProperty("tjhx.hozo.dir");
        System.clearProperty("tjhx.oss");
    }

    /** Runs a service the app has asked to start, as Android would. */
    private <S extends Service> S run(Class<S> cls, Intent started) {
        // Fails the test if the app started a different service than expected. If no service was
        // started, started is null and this line throws a NullPointerException.
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // Only create() is driven, so onCreate runs but onStartCommand is not delivered.
        ServiceController<S> s = Robolectric.buildService(cls, started).create();
        services.add(s);
        return s.get();
    }

    /** The project as creating a VR project leaves it in the app's database. */
    private static void project(ProjectType type) {
        // The owner uid 7 matches the uid used by logIn. The origin URL path p500 is the source of
        // the oss/vr-origin/p500/ paths the upload tests match.
        FactoryProject p = new FactoryProject();
        p.setUid(UID);
        p.setProjectName("RiversideVilla");
        // The type is stored as its enum ordinal, so editor and upload behaviour depend on the
        // type each test passes.
        p.setProjectType(type.ordinal());
        p.setProjectOSSSaveName("500");
        p.setOwnerUid(7L);
        p.setPanoramaOriginOssUrl("https://vr-origin.oss.test/p500/");
        p.setPanoramaOssUrl("https://vr.oss.test/p500/");
        p.setIsGnsskeyUploadedToOss(true);
        new FactoryProjectDb().saveProject(p);
    }

    /**
     * Writes an all-black JPEG, where only the size matters. 400x200 is 2:1, the shape the
     * importer keeps; 400x300 is not; 200x200 is used for the hozo frames.
     */
    private static File jpeg(File dir, String name, int width, int height) throws IOException {
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /**
     * Each call makes a fresh directory, so pictures from different calls never share a folder.
     */
    private static File folder() throws IOException {
        File dir = Files.createTempDirectory("pictures").toFile();
        dir.deleteOnExit();
        return dir;
    }

    private static ProjectEditActivity edit() {
        // setup() takes the editor through create, start and resume, so its views are populated
        // before the test reads them.
        return Robolectric.buildActivity(ProjectEditActivity.class, new Intent().putExtra("modelUid", UID)).setup().get();
    }

    private static void waitForRows(Activity a, int id, int n) {
        // Polls for up to 5000 ms until the RecyclerView has exactly n child views attached. A
        // count that overshoots never matches.
        waitFor(n + " rows", 5000, () -> ((RecyclerView) a.findViewById(id)).getChildCount() == n);
    }

    /** The phone's picture gallery (MediaStore) holding these JPEG files. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because the provider is created by Robolectric, not by the test. Each test
         * assigns it before calling setupContentProvider.
         */
        static File[] pictures;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, and each row supplies three values.
            // Any projection that is not three columns wide makes addRow throw.
            MatrixCursor c = new MatrixCursor(projection);
            // Any URI other than external images gets an empty cursor with the requested columns.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return c;
            for (int i = 0; i < pictures.length; i++) {
                // The rows are an id counting from 1, the file path, and a value that falls by one
                // per row. With two pictures this gives ("1", pano path, "1000") and then ("2",
                // photo path, "999").
                c.addRow(new Object[]{String.valueOf(i + 1), pictures[i].getPath(), String.valueOf(1000 - i)});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The gallery is read-only: the write methods below report nothing inserted, deleted
            // or updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void importedPicturesAreFilteredStoredAndLabelled() throws Exception {
        // An empty array means no request needs a canned answer.
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        File dir = folder();
        // This 400x300 picture is not 2:1, so it is the one expected to be rejected.
        File photo = jpeg(dir, "photo.jpg", 400, 300);
        Gallery.pictures = new File[]{jpeg(dir, "pano.jpg", 400, 200), photo};
        // Registering under the "media" authority routes queries on MediaStore's external images
        // URI to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");

        ProjectEditActivity edit = edit();
        assertEquals("RiversideVilla", text(edit, R.id.tv_project_name));
        tap(edit.findViewById(R.id.btn_import_pictures));
        // follow() returns the selector activity that the import button led to.
        PictureSelectorActivity selector = follow(edit, PictureSelectorActivity.class);
        selectBoth(selector);

        dialogShowing(photo.getPath()).dismiss();   // only 2:1 panoramas are taken
        waitFor("the selector to close", 3000, selector::isFinishing);
        returnTo(edit, selector);
        // The kept panorama is renamed 1.JPG and shows up in the editor's list.
        waitFor("the imported picture", 5000, () -> shows(edit, "1.JPG"));
        List<ImageRow> rows = new ImageDb().getImagesByProjectUid(UID);
        assertEquals(1, rows.size());
        assertEquals("1.JPG", rows.get(0).getFileName());
        // The stored copy carries the expected artist tag, which shows that EXIF is written on
        // import.
        assertEquals("Photoworks", new ExifInterface(rows.get(0).getFilePath()).getAttribute(ExifInterface.TAG_ARTIST));
        // One imported picture brings the project's image counter to 1.
        assertEquals(1L, (long) new FactoryProjectDb().findProjectByUid(UID).getImageCounter());

        // a hot-spot label on the picture
        tapRow(edit.getWindow().getDecorView(), "1.JPG", R.id.imageView);
        // Tapping the row's image makes it the working picture.
        assertEquals("1.JPG", text(edit, R.id.tv_working_img));
        tap(edit.findViewById(R.id.btn_label_select));
        // The label chooser is not part of the activity's view tree. It is the newest view added
        // to the window manager, so the last entry is taken.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(edit.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View popup = windows.get(windows.size() - 1);
        RecyclerView options = popup.findViewById(R.id.recyclerView);
        // The list should show five label kinds. Tapping the first one leads to label style "1",
        // which is asserted below.
        waitFor("the label kinds", 3000, () -> options.getChildCount() == 5);
        tap(options.getChildAt(0));
        PictureOperationView picture = edit.findViewById(R.id.picture_operation_view);
        waitFor("the label on the picture", 5000, () -> {
            // Tapping inside the predicate repeats the add tap on each poll until the picture view
            // enters select-point mode.
            if (!picture.getIsSelectPointMode()) tap(edit.findViewById(R.id.btn_label_add));
            return picture.getIsSelectPointMode();
        });
        tap(edit.findViewById(R.id.btn_ok));

        // Confirming with btn_ok should leave exactly one label, on 1.JPG, in the database.
        List<Label> labels = new LabelDb().findLabelsByProjectUid(UID);
        assertEquals(1, labels.size());
        assertEquals("1.JPG", labels.get(0).getImageName());
        assertEquals("1", labels.get(0).getLabelStyle());
    }

    @Test
    public void thetaShotIsFetchedIntoTheProject() throws Exception {
        File shots = folder();
        // A 2:1 shot with the file name the ThetaServer will offer.
        jpeg(shots, "R0010001.JPG", 400, 200);
        camera = new ThetaServer(shots, "YL00112233", "00112233");
        // Port 0 lets the server pick a free port, which is read back through getUrl().
        camera.start(0);
        // The equipment binding returns cameraSerialNumber YL00112233, matching the ThetaServer's
        // serial, so the rig counts as bound.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/owner/.*/photographicEquipment\",\"body\":{\"code\":0,\"data\":"
                + "{\"uid\":3,\"clientUid\":7,\"disabled\":false,\"cameraMac\":\"AA:BB:CC:00:11:22\",\"cameraSerialNumber\":\"YL00112233\"}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        ProjectEditActivity edit = edit();
        waitFor("the rig bound", 5000, () -> edit.findViewById(R.id.tv_photographic_device_setting).isSelected());

        // the camera's address in the phone's hotspot, typed in
        String address = camera.getUrl().replace("http://", "").replace("/", "");
        tap(edit.findViewById(R.id.btn_theta));
        MaterialDialog ip = (MaterialDialog) ShadowDialog.getLatestDialog();
        ip.getInputEditText().setText(address);
        tap(ip.getActionButton(DialogAction.POSITIVE));
        // The typed address must reach PhotographicDeviceUtils' Theta device before the shot.
        waitFor("the address kept", 5000, () -> address.equals(PhotographicDeviceUtils.getInstance().getThetaDevice().ip));
        ShadowDialog.getLatestDialog().cancel();   // no hotspot watcher here: stop waiting for it

        tap(edit.findViewById(R.id.btn_take_photo));
        TakePhotoActivity take = follow(edit, TakePhotoActivity.class);
        // The shooting screen asks for GetThetaService; run() checks the class and creates the
        // service as Android would.
        run(GetThetaService.class, shadowOf(take).getNextStartedService());
        // Waits for the state text the shooting screen shows once it reaches the camera.
        waitFor("the camera", 5000, () -> "已连接".equals(text(take, R.id.tv_state)));
        tap(take.findViewById(R.id.tv_take));

        // The fetched shot is stored as 1.JPG and becomes the editor's working picture.
        waitFor("the shot fetched", 10000, () -> "1.JPG".equals(text(edit, R.id.tv_working_img)));
        assertTrue(take.isFinishing());
        List<ImageRow> rows = new ImageDb().getImagesByProjectUid(UID);
        assertEquals(1, rows.size());
        assertTrue(new File(rows.get(0).getFilePath()).isFile());
        // This artist value differs from the import test's, so each path writes its own tag.
        assertEquals("Nordelin", new ExifInterface(rows.get(0).getFilePath()).getAttribute(ExifInterface.TAG_ARTIST));
        // After the fetch, the service no longer reports that it is getting a shot.
        assertFalse(GetThetaService.getIsGetting());
    }

    /** The camera's settings, as the shooting screen opens them: raw+jpeg, then back to jpeg, no longer turn filtering off. */
    @Test
    public void thetaBackToJpegNoLongerTurnsFilteringOff() throws Exception {
        camera = new ThetaServer(folder(), "YL00112233", "00112233");
        camera.start(0);
        backend("[]");
        ThetaNet.getInstance().setThetaData(camera.getUrl(), "YL00112233", "00112233");   // as the shooting screen leaves it
        // The extras give the version, model, header and IP the settings screen would receive from
        // the shooting screen.
        TakeSettingActivity setting = Robolectric.buildActivity(TakeSettingActivity.class, new Intent().putExtra("thetaVersion", "2.1")
                .putExtra("thetaModel", "RICOH THETA Z1").putExtra("thetaHeader", "").putExtra("thetaIp", camera.getUrl())).setup().get();
        // The camera reports jpeg before any change.
        waitFor("the camera's format", 5000, () -> "jpeg".equals(text(setting, R.id.media_type_text)));
        // Sets raw+jpeg first, then jpeg, so the final state equals the start but went through the
        // raw format.
        for (String type : new String[]{"raw+jpeg", "jpeg"}) {
            tap(setting.findViewById(R.id.media_type_layout));
            // In the format list, jpeg is at position 0 and raw+jpeg at position 1.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(type.equals("jpeg") ? 0 : 1);
            waitFor(type + " set", 5000, () -> type.equals(text(setting, R.id.media_type_text)));
        }
        // After the round trip, the result must carry no "filter" extra.
        assertNull(shadowOf(setting).getResultIntent().getStringExtra("filter"));
    }

    @Test
    public void hozoPanoramaIsAddedToTheProject() throws Exception {
        File cam = folder();
        // Four square frames and one 2:1 panorama.jpg. The width check below tells the panorama
        // apart from the frames.
        for (String n : new String[]{"1.jpg", "2.jpg", "3.jpg", "4.jpg"}) jpeg(cam, n, 200, 200);
        jpeg(cam, "panorama.jpg", 400, 200);
        // Names the folder holding the frames and the panorama for the hozo camera screen.
        System.setProperty("tjhx.hozo.dir", cam.getPath());
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // Android reports SSIDs wrapped in double quotes, so the quotes are part of the value.
        shadowOf(wifi).setSSID("\"HZ-CAM-01\"");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        ProjectEditActivity edit = edit();
        tap(edit.findViewById(R.id.tv_xiaohongwu));
        TakePhoto2Activity hozo = follow(edit, TakePhoto2Activity.class);

        tap(hozo.findViewById(R.id.btn_connect));
        waitFor("the camera", 5000, () -> "已连接".equals(text(hozo, R.id.btn_connect)));
        tap(hozo.findViewById(R.id.take_photo_btn));
        // Stitching gets the longest wait in this file, 15000 ms.
        waitFor("the stitched panorama", 15000, () -> "图片拼接完成".equals(text(hozo, R.id.tv_camera_state)));
        // Exactly one stitched result should be offered for selection.
        waitForRows(hozo, R.id.selectorRecyclerView, 1);
        tap(((RecyclerView) hozo.findViewById(R.id.selectorRecyclerView)).getChildAt(0).findViewById(R.id.cb_choose));
        tap(hozo.findViewById(R.id.btn_finished));

        waitFor("the camera screen to close", 5000, hozo::isFinishing);
        // The camera screen must close with its own result code for the editor to take the
        // panorama.
        assertEquals(TakePhoto2Activity.TAKE_PHOTO_2_RESULT_CODE, shadowOf(hozo).getResultCode());
        returnTo(edit, hozo);
        waitFor("the panorama in the project", 5000, () -> shows(edit, "1.JPG"));
        List<ImageRow> rows = new ImageDb().getImagesByProjectUid(UID);
        assertEquals(1, rows.size());
        // A width of 400 shows that the 400x200 panorama was stored, not one of the 200x200
        // frames.
        assertEquals(400, new ExifInterface(rows.get(0).getFilePath()).getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0));
    }

    /** A picture of the project, already uploaded, in the scene Lobby. */
    private static void uploadedShot(String projectName) throws IOException {
        ImageRow shot = new ImageRow();
        shot.setProjectUid(UID);
        shot.setProjectName(projectName);
        shot.setFileName("1.JPG");
        shot.setFilePath(jpeg(folder(), "1.JPG", 400, 200).getPath());
        shot.setSceneName("Lobby");
        shot.setIsCheckedInScene(true);
        shot.setIsOssUploaded(true);
        new ImageDb().saveImage(shot);
    }

    @Test
    public void regularProjectUploadReachesActivation() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        uploadedShot("RiversideVilla");
        ProjectEditActivity edit = edit();
        tap(edit.findViewById(R.id.btn_upload));
        // Confirms the dialog showing this text, which the upload button opens.
        tap(dialogShowing("是否上传图片关联信息表").findViewById(R.id.tv_confirm));

        // A simplified project sends regular.config with an empty body.
        assertEquals("", last("oss/vr-origin/p500/regular\\.config").body);
        // One poi.txt line per picture, built from the file name, the scene name Lobby, and a 1.
        assertEquals("1.JPG,Lobby,1\n", last("oss/vr-origin/p500/poi\\.txt").body);
        assertEquals("POST", last("nordelin/model/500/activateSolver").method);
        // The toast with this text must appear before the project counts as activated.
        waitForToast("上传激活成功");
        assertTrue(new FactoryProjectDb().findProjectByUid(UID).getIsActivatedSolver());
    }

    @Test
    public void masterProjectUploadReachesActivation() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_MASTER);
        FactoryProject p = new FactoryProjectDb().findProjectByUid(UID);
        // A master project lists its head image in marklist.txt, which is asserted below.
        p.setHeadImgName("1.JPG");
        new FactoryProjectDb().saveProject(p);
        uploadedShot("RiversideVilla");
        ProjectEditActivity edit = edit();
        tap(edit.findViewById(R.id.btn_upload));
        tap(dialogShowing("是否上传图片关联信息表").findViewById(R.id.tv_confirm));

        assertEquals("1.JPG\n", last("oss/vr-origin/p500/marklist\\.txt").body);
        assertEquals("1.JPG,Lobby,1\n", last("oss/vr-origin/p500/poi\\.txt").body);
        assertEquals("POST", last("nordelin/model/500/activateSolver").method);
        waitForToast("上传激活成功");
        assertTrue(new FactoryProjectDb().findProjectByUid(UID).getIsActivatedSolver());
    }

    @Test
    public void skyProjectIsRenamedAndReleased() throws Exception {
        // The edit-info response supplies modelName and poiName, which the sky editor shows in its
        // fields.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/model/500/edit/info\",\"body\":{\"code\":0,\"data\":"
                + "{\"uid\":500,\"modelName\":\"BayFromAbove\",\"desc\":\"\",\"poiName\":\"Harbour\",\"tags\":[]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SKY);
        // Uses the backend's model name so the saved picture matches the project as the editor
        // sees it.
        uploadedShot("BayFromAbove");

        ProjectEditSkyActivity sky = Robolectric.buildActivity(ProjectEditSkyActivity.class,
                new Intent().putExtra("modelUid", UID)).setup().get();
        // Both fields must be filled before renaming, or the new name could be overwritten by the
        // late response.
        waitFor("the work's settings", 5000, () -> "BayFromAbove".equals(text(sky, R.id.et_project_name))
                && "Harbour".equals(text(sky, R.id.tv_address)));
        type(sky, R.id.et_project_name, "BayAtDusk");
        tap(sky.findViewById(R.id.tv_release));

        // The new name travels as the name query parameter of a PATCH to model/500/attr.
        assertEquals("BayAtDusk", query(last("nordelin/model/500/attr"), "name"));
        assertEquals("PATCH", last("nordelin/model/500/attr").method);
        assertEquals("1.JPG,Lobby,1\n", last("oss/vr-origin/p500/poi\\.txt").body);
        assertEquals("POST", last("nordelin/model/500/activateSolver").method);
        // Activation of a sky project ends with this toast and with the editor finishing.
        waitForToast("项目激活成功");
        assertTrue(sky.isFinishing());
        assertTrue(new FactoryProjectDb().findProjectByUid(UID).getIsActivatedSolver());
    }

    @Test
    public void localDraftsOpenTheirEditorAndCanBeDeleted() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // Stores an empty UserLoginBean under the Login preferences, under the key and name
        // UserLoginBean.
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        waitFor("the mine tabs", 5000, () -> shows(main, "本地"));
        // Opens the local-works tab by its label.
        tap(findText(main.getWindow().getDecorView(), "本地"));

        waitFor("the draft", 5000, () -> shows(main, "RiversideVilla"));
        tapRow(main.getWindow().getDecorView(), "RiversideVilla", 0);
        // nextStarted waits up to 3000 ms for the activity that tapping the row started.
        Intent open = nextStarted(main, 3000);
        assertEquals(ProjectEditActivity.class.getName(), open.getComponent().getClassName());
        // The draft opens the editor for the same project uid.
        assertEquals(UID, open.getLongExtra("modelUid", 0));

        tapRow(main.getWindow().getDecorView(), "RiversideVilla", R.id.iv_delete);
        tap(dialogShowing("是否删除该本地作品？").findViewById(R.id.tv_confirm));
        waitFor("the draft gone", 5000, () -> !shows(main, "RiversideVilla"));
        // Confirming the delete removes the project row itself from the database.
        assertNull(new FactoryProjectDb().findProjectByUid(UID));
    }

    @Test
    public void newPicturesUploadInTheBackgroundWhenTheNetworkComes() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        project(ProjectType.PROJECT_TYPE_SIMPLIFIED);
        ImageRow shot = new ImageRow();
        shot.setProjectUid(UID);
        shot.setProjectName("RiversideVilla");
        shot.setFileName("1.JPG");
        shot.setFilePath(jpeg(folder(), "1.JPG", 400, 200).getPath());
        // The row is saved without the uploaded flag, so it is pending for the background upload.
        shot.setHeight("1500");
        new ImageDb().saveImage(shot);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen starts AutoUploadService and then ImageUploadService. run() asserts the
        // classes in that order.
        run(AutoUploadService.class, shadowOf(main).getNextStartedService());
        run(ImageUploadService.class, shadowOf(main).getNextStartedService());
        // The connectivity broadcast starts the pending upload.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The picture goes to storage by PUT under its file name.
        assertEquals("PUT", last("oss/vr-origin/p500/1\\.JPG").method);
        String profile = last("oss/vr-origin/p500/profile\\.txt").body;
        // The profile must list the picture by name. The body is the failure message so a mismatch
        // shows it.
        assertTrue(profile, profile.contains("\"name\":\"1.JPG\""));
        waitFor("the picture marked uploaded", 5000, () -> new ImageDb().getImagesByProjectUid(UID).get(0).getIsOssUploaded());
        // Once sent, the project no longer needs a profile update.
        waitFor("the profile marked sent", 5000, () -> !new FactoryProjectDb().findProjectByUid(UID).getIsProfileNeedUpdate());
    }

    /** Selects the gallery's two pictures and confirms. */
    private static void selectBoth(PictureSelectorActivity selector) {
        // Waits for both gallery rows before tapping, because getChildAt returns null for a row
        // not yet laid out.
        waitForRows(selector, R.id.recyclerView, 2);
        RecyclerView grid = selector.findViewById(R.id.recyclerView);
        tap(grid.getChildAt(0));
        tap(grid.getChildAt(1));
        tap(selector.findViewById(R.id.btn_ok));
    }

    /**
     * Object storage on loopback keeping the profiles sent to it. A profile listing 1.JPG without 2.JPG is
     * answered late, once 2.JPG is stored, as a slow network would.
     */
    private List<String> slowStorage() throws IOException {
        // Synchronized because server threads append while the test thread reads.
        List<String> profiles = Collections.synchronizedList(new ArrayList<>());
        // Opened once the 2.JPG upload has been answered.
        CountDownLatch second = new CountDownLatch(1);
        storage = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A thread pool, so a held profile request does not stop the 2.JPG upload from being
        // handled. With one thread, the hold would always run out its 5 seconds.
        storage.setExecutor(Executors.newCachedThreadPool());
        storage.createContext("/", x -> {
            String path = x.getRequestURI().getPath(), body = new String(x.getRequestBody().readAllBytes());
            // Bodies are recorded on arrival, before any delay, so list order is arrival order.
            if (path.endsWith("profile.txt")) profiles.add(body);
            // For example, a profile naming only 1.JPG waits until 2.JPG is stored, or for 5 s,
            // then 500 ms more. A profile naming both is answered at once.
            if (path.endsWith("profile.txt") && body.contains("1.JPG") && !body.contains("2.JPG")) {
                try {
                    // A timeout is not an error; the response still goes out after the sleep.
                    second.await(5, TimeUnit.SECONDS);
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            // -1 means the response has no body.
            x.sendResponseHeaders(200, -1);
            x.close();
            // Counted down only after the 2.JPG response is sent, so the held profile is released
            // after that upload has finished.
            if (path.endsWith("2.JPG")) second.countDown();
        });
        storage.start();
        // Storage requests are pointed at this server's port.
        System.setProperty("tjhx.oss", "http://127.0.0.1:" + storage.getAddress().getPort() + "/");
        return profiles;
    }

    @Test
    public void picturesImportedTogetherAllReachTheProfile() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\"}");
        // A sky project, so the pictures must carry GPS EXIF.
        project(ProjectType.PROJECT_TYPE_SKY);
        List<String> profiles = slowStorage();
        File dir = folder();
        Gallery.pictures = new File[]{jpeg(dir, "a.jpg", 400, 200), jpeg(dir, "b.jpg", 400, 200)};
        for (File f : Gallery.pictures) {   // a sky project takes only pictures with a GPS position
            ExifInterface exif = new ExifInterface(f.getPath());
            // Degrees, minutes and seconds as EXIF rationals: 22/1,18/1,0/1 is 22°18'0" N, and the
            // longitude below is 114°12'0" E.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "22/1,18/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "114/1,12/1,0/1");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            exif.saveAttributes();
        }
        // Registered only after the EXIF is saved, so the gallery paths point at the finished
        // files.
        Robolectric.setupContentProvider(Gallery.class, "media");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The upload services must be running before the import so that they handle both pictures.
        run(AutoUploadService.class, shadowOf(main).getNextStartedService());
        run(ImageUploadService.class, shadowOf(main).getNextStartedService());

        ProjectEditSkyActivity sky = Robolectric.buildActivity(ProjectEditSkyActivity.class,
                new Intent().putExtra("modelUid", UID)).setup().get();
        tap(((RecyclerView) sky.findViewById(R.id.recyclerview)).getChildAt(0));   // the add-picture cell
        PictureSelectorActivity selector = follow(sky, PictureSelectorActivity.class);
        selectBoth(selector);

        // Waits up to 8000 ms for any recorded profile that names 2.JPG.
        waitFor("a profile listing 2.JPG", 8000, () -> profiles.stream().anyMatch(p -> p.contains("\"name\":\"2.JPG\"")));
        // Because bodies are recorded on arrival, the last one is the newest profile sent. It must
        // name both pictures, not just the picture whose profile was held.
        String last = profiles.get(profiles.size() - 1);
        assertTrue(last, last.contains("\"name\":\"1.JPG\"") && last.contains("\"name\":\"2.JPG\""));
    }
}
