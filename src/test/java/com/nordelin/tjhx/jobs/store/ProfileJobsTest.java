/*
 * Robolectric tests that drive the profile, space-resource, certification, agreement,
 * mini-program, guide and online-shop screens against a recording fake backend. Each test opens
 * one screen from another, types into fields, taps, and then checks the requests the backend
 * recorded, the toasts, whether the screen is finishing and the text it shows. Activities built
 * one by one with Robolectric do not pass results back to their callers on their own. So wherever
 * a caller must react to a finished screen, the test hands that screen's result code and intent
 * back by hand with receiveResult. Shared state is the backend's request log and the login
 * manager's personal info.
 */
package com.nordelin.tjhx.jobs.store;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.ui.activity.CertificationApplyActivity;
import com.nordelin.tjhx.ui.activity.CertificationCommonActivity;
import com.nordelin.tjhx.ui.activity.CertificationMerchantActivity;
import com.nordelin.tjhx.ui.activity.CityExpressMgtActivity;
import com.nordelin.tjhx.ui.activity.CityExpressMiniProgramActivity;
import com.nordelin.tjhx.ui.activity.CooperationActivity;
import com.nordelin.tjhx.ui.activity.InstructionDetailActivity;
import com.nordelin.tjhx.ui.activity.JoinAgreementActivity;
import com.nordelin.tjhx.ui.activity.MyAgreementsActivity;
import com.nordelin.tjhx.ui.activity.PersonalInfoInputActivity;
import com.nordelin.tjhx.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjhx.ui.activity.SignatureActivity;
import com.nordelin.tjhx.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjhx.ui.activity.SpaceInstructionsActivity;
import com.nordelin.tjhx.ui.activity.SpaceInstructionsCategoryActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.SpaceResourceActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, space and guidance. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends StoreTesting {

    @Test
    public void renameMyselfFromTheProfile() throws Exception {
        MainActivity main = openMine("[101,97,99]");
        SpaceImageMgtActivity profile = open(main, R.id.tv_profile, SpaceImageMgtActivity.class);
        assertTrue(shows(profile, "Ann") && shows(profile, "INV7"));
        PersonalInfoInputActivity input = open(profile, R.id.ll_username, PersonalInfoInputActivity.class);
        assertTrue(shows(input, "设置昵称"));
        ((EditText) input.findViewById(R.id.et_text)).setText("  Ann Hill ");
        // The typed name has leading and trailing spaces, but the PATCH below must carry "Ann
        // Hill", so the input screen trims it before sending.
        tap(input.findViewById(R.id.tv_finish));
        BackendServer.RecordedRequest r = sent("nordelin/c/my/info");
        assertEquals("PATCH", r.method);
        assertEquals("Ann Hill", r.query.get("name").get(0));
        // Both conditions must hold together within 5000 ms: the success toast is shown and the
        // input screen has finished itself.
        waitFor("the name saved", 5000, () -> toasted("修改成功") && input.isFinishing());
        // Without handing the input screen's result code and result intent to the profile, the
        // profile would never learn of the rename and would not show the new name.
        shadowOf(profile).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertTrue(shows(profile, "Ann Hill"));
        // The rename must also reach the login manager's cached personal info, not only the
        // profile screen's text.
        assertEquals("Ann Hill", NordelinLoginManager.getInstance().getPersonalInfo().getName());
    }

    @Test
    public void importAPictureIntoMySpaceResources() throws Exception {
        // The stubbed folder-list reply holds one folder ("Trips") and one file whose file_type is
        // "6".
        SpaceResourceActivity res = spaceResources("{'folderList':[{'id':3,'name':'Trips'}],'fileList':[{'id':8,'name':'plan.pdf','file_type':'6'}]}");
        waitFor("my folders and files", 5000, () -> shows(res, "Trips") && shows(res, "plan.pdf"));
        tap(res.findViewById(R.id.iv_add));
        choose("图片");
        pickPicture(res);
        String body = sent("nordelin/disk/file/save").body;
        // A picture is saved with fileType "1", unlike the "6" of the listed file, and its
        // filePath lies under the spaceResource/7 upload folder.
        assertTrue(body, body.contains("\"fileType\":\"1\"") && body.contains("\"filePath\":\"https://files.example/spaceResource/7/pic"));
        // Exactly one upload request may match the storage path pattern, so the picture is
        // uploaded once before its record is saved.
        assertEquals(1, requests("oss/files/spaceResource/7/pic.*"));
        // The folder list is requested twice: once when the screen opens and once more after the
        // upload, so the new file appears.
        waitFor("the upload done and the list reloaded", 5000, () -> toasted("上传完成") && requests("nordelin/disk/folder/list") == 2);
    }

    @Test
    public void aFileThatCannotBeFetchedLeavesTheScreenUsable() throws Exception {
        // The file's path points to port 1 on the loopback address, where nothing answers, so
        // fetching it fails.
        SpaceResourceActivity res = spaceResources("{'folderList':[],'fileList':[{'id':8,'name':'plan.pdf','file_type':'6','file_path':'http://127.0.0.1:1/plan.pdf'}]}");
        waitFor("my file", 5000, () -> shows(res, "plan.pdf"));
        tapItem(res, R.id.rv_content, 1);
        // The dialog is captured while it is showing, so the wait below can tell that the failure
        // closed it rather than leaving the screen blocked.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the progress closed when the download fails", 5000, () -> !progress.isShowing());
    }

    /** Mine, the workspace cover, then my space resources listing FOLDERS (the folder list's data). */
    private SpaceResourceActivity spaceResources(String folders) throws Exception {
        // The folder-list stub is passed to openMine, so it answers the request the resource
        // screen makes when it opens.
        MainActivity main = openMine("[]", get("nordelin/disk/folder/list", folders));
        tap(main.findViewById(R.id.iv_workspace_cover));
        choose("管理我的空间资源");
        // The intent that Mine started within 3000 ms is built and set up here, because
        // Robolectric records started activities but does not launch them.
        return Robolectric.buildActivity(SpaceResourceActivity.class, nextStarted(main, 3000)).setup().get();
    }

    @Test
    public void applyForMerchantCertification() throws Exception {
        // The profile's name and phone are not typed on the form. They must reappear as the
        // legal-person fields of the application.
        SpaceImageMgtActivity profile = profile("{'uid':7,'name':'Ann','phone':'13800000000','menus':[87,91]}",
                post("nordelin/c/uploadBusinessLicense", "{'url':'https://img.example/licence.jpg'}"));
        CertificationApplyActivity apply = open(profile, R.id.ll_vocational_certification, CertificationApplyActivity.class);
        // For this profile's menus the merchant entry must be visible on the apply screen.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_merchant).getVisibility());
        CertificationMerchantActivity form = open(apply, R.id.ll_merchant, CertificationMerchantActivity.class);
        tap(form.findViewById(R.id.rl_image));
        choose("从相册选择");
        takePhoto(form);
        ((EditText) form.findViewById(R.id.et_cooperation)).setText("Lake Tea Co");
        tap(form.findViewById(R.id.tv_commit));
        assertTrue(sent("nordelin/c/uploadBusinessLicense").form.get("file").get(0).startsWith("<file "));
        // The merchant application goes to applyIdentity/2, and its form field jsonExtras is
        // itself a JSON object with Chinese keys.
        JSONObject extras = new JSONObject(sent("nordelin/c/applyIdentity/2").form.get("jsonExtras").get(0));
        assertEquals("https://img.example/licence.jpg", extras.getString("营业执照"));
        assertEquals("Lake Tea Co", extras.getString("公司名称"));
        assertEquals("Ann", extras.getString("法人姓名"));
        assertEquals("13800000000", extras.getString("法人手机号"));
        waitFor("the application sent", 5000, () -> toasted("提交成功") && form.isFinishing());
        // The form's result is handed back to the apply screen, which must then finish as well.
        shadowOf(apply).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        assertTrue(apply.isFinishing());
    }

    @Test
    public void joinAsACityPartner() throws Exception {
        MainActivity main = openMine("[]");
        CooperationActivity tiles = open(main, R.id.tv_join_in, CooperationActivity.class);
        CertificationCommonActivity form = open(tiles, R.id.ll_agent_joining, CertificationCommonActivity.class);
        assertTrue(shows(form, "城市合伙人招募"));
        ((EditText) form.findViewById(R.id.et_address)).setText("1 Lake Rd, Hangzhou");
        tap(form.findViewById(R.id.tv_commit));
        // The city-partner application goes to applyIdentity/4. Only the address is typed, and the
        // name and phone come from the signed-in profile.
        JSONObject extras = new JSONObject(sent("nordelin/c/applyIdentity/4").form.get("jsonExtras").get(0));
        assertEquals("1 Lake Rd, Hangzhou", extras.getString("地址"));
        assertEquals("Ann", extras.getString("姓名"));
        assertEquals("13800000000", extras.getString("手机号"));
        waitFor("the application sent", 5000, () -> toasted("提交成功") && form.isFinishing());
    }

    @Test
    public void signTheSettlementAgreement() throws Exception {
        SpaceImageMgtActivity profile = profile("{'uid':7,'menus':[]}",
                get("nordelin/c/retainedParamList", "[{'summary':'Share rate','value':'0.3'},{'summary':'Unused','value':'0'}]"));
        MyAgreementsActivity agreements = open(profile, R.id.ll_my_agreements, MyAgreementsActivity.class);
        JoinAgreementActivity join = open(agreements, R.id.ll_income1, JoinAgreementActivity.class);
        waitFor("the terms to sign", 5000, () -> shows(join, "Share rate"));
        assertTrue(!shows(join, "Unused"));
        // Opening the agreement already queries checkInProtocol with bizType "common", which is
        // the first of the two calls awaited below.
        assertEquals("common", sent("nordelin/c/checkInProtocol").query.get("bizType").get(0));
        SignatureActivity sign = open(join, R.id.tv_signature, SignatureActivity.class);
        View pad = sign.findViewById(R.id.signature_pad);
        long t = android.os.SystemClock.uptimeMillis();
        // A down, move and up stroke 20 ms apart draws a line on the pad, so confirming has a
        // signature to hand back.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 60, 0));
        tap(sign.findViewById(R.id.tv_confirm));
        assertTrue(sign.isFinishing());
        // The signature screen's result is handed back to the agreement screen before committing;
        // otherwise the commit would have no signature to use.
        shadowOf(join).receiveResult(sign.getIntent(), shadowOf(sign).getResultCode(), null);
        tap(join.findViewById(R.id.tv_commit));
        // The second checkInProtocol call is the signed upload, and it gets a longer 8000 ms wait.
        waitFor("the signed agreement uploaded", 8000, () -> requests("nordelin/c/checkInProtocol") == 2);
        // reduce((a, b) -> b) keeps the last recorded POST, which must be the agreement upload.
        BackendServer.RecordedRequest r = backend.getRequests().stream().filter(x -> x.method.equals("POST")).reduce((a, b) -> b).get();
        assertEquals("nordelin/c/checkInProtocol", r.path);
        assertEquals("common", r.form.get("bizType").get(0));
        // The uploaded file is named with the join_agreement_ prefix.
        assertTrue(r.form.get("file").get(0).startsWith("<file join_agreement_"));
        waitFor("the agreement submitted", 5000, () -> toasted("提交成功") && join.isFinishing());
    }

    @Test
    public void setMyCityStoreMiniProgram() throws Exception {
        SpaceImageMgtActivity profile = profile("{'uid':7,'menus':[93]}",
                get("nordelin/c/wxStoreEdit", "{'appId':'wx01','originId':'gh_01','path':'pages/index'}"));
        CityExpressMgtActivity city = open(profile, R.id.ll_my_city, CityExpressMgtActivity.class);
        CityExpressMiniProgramActivity mini = open(city, R.id.ll_mini_program, CityExpressMiniProgramActivity.class);
        // The wait lasts until the stored origin id fills its field, so the GET reply is applied
        // before the path is edited, and editing does not race the load.
        waitFor("the stored link", 5000, () -> ((EditText) mini.findViewById(R.id.et_origin_id)).getText().toString().equals("gh_01"));
        ((EditText) mini.findViewById(R.id.et_path)).setText(" pages/shop ");
        tap(mini.findViewById(R.id.tv_finish));
        waitFor("the link saved", 5000, () -> toasted("保存成功") && mini.isFinishing());
        // The first POST to wxStoreEdit keeps the loaded appId "wx01" and carries the trimmed
        // path.
        BackendServer.RecordedRequest r = backend.getRequests().stream().filter(x -> x.method.equals("POST") && x.path.equals("nordelin/c/wxStoreEdit")).findFirst().get();
        assertEquals("wx01", r.form.get("appId").get(0));
        assertEquals("pages/shop", r.form.get("path").get(0));
    }

    @Test
    public void readASpaceGuide() throws Exception {
        // The three stubs answer, in turn, the category list, the guide list of that category and
        // the detail of guide 11.
        SpaceManagementActivity space = space("{'uid':7,'menus':[44]}",
                get("nordelin/c/articleCategories", "[{'id':3,'name':'Getting started'}]"),
                get("nordelin/open/spaceExplain/explains", "{'isLastPage':true,'list':[{'id':11,'title':'How to shoot'}]}"),
                get("nordelin/open/spaceExplain/explain/11/view", "{'title':'How to shoot','releaseTime':'2024-05-01','content':'<p>Hold the camera level.</p>'}"));
        SpaceInstructionsActivity guides = open(space, R.id.ll_instructions, SpaceInstructionsActivity.class);
        waitFor("the categories", 5000, () -> shows(guides, "Getting started"));
        tapItem(guides, R.id.recyclerview, 0);
        // The tap starts the category screen, which is built here from the started intent, just as
        // in the resource test.
        SpaceInstructionsCategoryActivity category = Robolectric.buildActivity(SpaceInstructionsCategoryActivity.class, nextStarted(guides, 3000)).setup().get();
        assertTrue(shows(category, "Getting started"));
        waitFor("the guides", 5000, () -> shows(category, "How to shoot"));
        // The guide list is fetched with subCategoryId "3", the id of the tapped category.
        assertEquals("3", sent("nordelin/open/spaceExplain/explains").query.get("subCategoryId").get(0));
        tapItem(category, R.id.recyclerview, 0);
        InstructionDetailActivity detail = Robolectric.buildActivity(InstructionDetailActivity.class, nextStarted(category, 3000)).setup().get();
        // The detail must show the text inside the HTML content and the releaseTime from the view
        // reply.
        waitFor("the guide", 5000, () -> shows(detail, "Hold the camera level.") && shows(detail, "2024-05-01"));
    }

    @Test
    public void openMyPinduoduoShopInTheApp() throws Exception {
        String link = "https://mobile.pdd.example/duo_coupon_landing.html?goods_id=5";
        // jsonExtras is a JSON string nested inside the channel JSON, hence the escaped quotes
        // around its type and link.
        MainActivity main = openMine("[]", get("nordelin/c/promotion/channels",
                "[{'channel':'online_shop','jsonExtras':'{\\'type\\':\\'pdd\\',\\'link\\':\\'" + link + "\\'}'}]"));
        // The online-store entry stays hidden until the promotion channels have loaded.
        waitFor("my online shop", 5000, () -> main.findViewById(R.id.ll_online_store).getVisibility() == View.VISIBLE);
        // the PDD app is not there: the shop opens in the app's own page
        PingduoduoH5Activity shop = open(main, R.id.ll_online_store, PingduoduoH5Activity.class);
        // The shop page receives the channel's link unchanged as its "url" extra.
        assertEquals(link, shop.getIntent().getStringExtra("url"));
        com.tencent.smtt.sdk.WebView web = shop.findViewById(R.id.wv_pingduoduo);
        // The page's web view has loaded exactly that link.
        assertEquals(link, web.getUrl());
    }
}
