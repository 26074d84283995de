package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static com.calbenix.interview.StartDriver.assertShown;
import static com.calbenix.interview.StartDriver.settle;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.waitMs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.baseweb.BaseWebActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity;
import com.calbenix.store.SpUtils;
import com.calbenix.utils.ViewJump;
import com.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.view.CropImageView;
import stub.server.StubServer;

/** Account and "Me" jobs: J03 login/register/password, J04 interest, J21 profile, J26 messages, J27 feedback, J29 settings, J30 service. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    private StubServer server;

    @Before
    public void start() {
        server = AppTestSupport.agreed();
    }

    static void logIn() {
        SpUtils.putUserId(1001);
        SpUtils.putCxUserId(5001);
        SpUtils.putUserPhone("13800000001");
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Id", "1001");
        OkGo.getInstance().addCommonHeaders(headers);
    }

    static String userIdHeader() {
        return OkGo.getInstance().getCommonHeaders().getHeaders().get("User-Id");
    }

    /** J03: logged out, the Me header opens login; password login stores the user and its id goes into the requests'
     *  header, so without a restart the room created from the 疯狂训练 tab's button is answered for this user. */
    @Test
    public void loginFromMeTabThenCreateRoom() {
        HomeActivity home = meTab();
        Activity login = openLogin(home);
        List<String> heard = listen("login");
        type(login.findViewById(R.id.et_username), "13800000001");
        type(login.findViewById(R.id.et_password), "123456");
        tap(login.findViewById(R.id.tv_login));
        assertEquals("请先阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        tap(login.findViewById(R.id.check_xy));
        tap(login.findViewById(R.id.tv_login));
        idleUntil(login::isFinishing, 5000);
        assertEquals(1001, SpUtils.getUserId());
        assertEquals("1001", userIdHeader());
        assertFalse(SpUtils.getUserSign().isEmpty());
        idleUntil(() -> !"未登录".equals(text(home, R.id.tv_me_name)) && SpUtils.getCxUserId() == 5001, 5000);
        assertEquals(SpUtils.getNickName(), text(home, R.id.tv_me_name));
        assertEquals(1, heard.size());

        // the 疯狂训练 tab's create button: the first time a notice, then the room dialog (no password)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA); // allowed before
        tap(home.findViewById(R.id.frame_2));
        tap(QuestionBankJobTest.shown(home.getWindow().getDecorView(), R.id.create_room_img_btn));
        tap(QuestionBankJobTest.dialogView(R.id.tv_confirm));
        tap(QuestionBankJobTest.dialogView(R.id.tv_btn_go));
        // the server answered a new room of this user (a refusal shows its message and opens nothing)
        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainingRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(SpUtils.getNickName() + "的练习室",
                ((com.calbenix.model.CrazyPracticeCxRoomListModel) room.getSerializableExtra("roomModel")).title);
    }

    /** J03 branches: wrong password is refused with the server's word; code login; logout resets the header and
     *  ViewJump sends a logged-out user to login. */
    @Test
    public void loginBranches() {
        HomeActivity home = meTab();
        Activity login = logIn(home, "13800000001", "654321");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SpUtils.getUserId());
        assertFalse(login.isFinishing());

        tap(login.findViewById(R.id.view3)); // SMS login tab
        tap(login.findViewById(R.id.tv_send_code));
        String code = server.lastCode("13800000001");
        assertNotNull(code);
        type(login.findViewById(R.id.et_code), "000000".equals(code) ? "111111" : "000000");
        tap(login.findViewById(R.id.tv_login_code));
        assertEquals(0, SpUtils.getUserId());
        type(login.findViewById(R.id.et_code), code);
        tap(login.findViewById(R.id.tv_login_code));
        assertEquals(1001, SpUtils.getUserId());
        assertEquals("1001", userIdHeader());

        com.calbenix.utils.CommonUtils.INSTANCE.logout(login);
        assertEquals("0", userIdHeader());
        assertFalse(ViewJump.INSTANCE.checkAndLogin(login));
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** J03: register a new phone (code screen), then forget its password and reset it, then log in with the new one. */
    @Test
    public void registerAndResetPassword() {
        String phone = "13900000002";
        HomeActivity home = meTab();
        Activity login = openLogin(home);
        // the agreement ticked on the register form shows ticked on the login form it returns to
        tap(login.findViewById(R.id.view4));
        tap(login.findViewById(R.id.check_xy));
        tap(login.findViewById(R.id.iv_back));
        assertEquals("login_checked", drawn(login.findViewById(R.id.check_xy)));
        tap(login.findViewById(R.id.check_xy)); // untick it again
        tap(login.findViewById(R.id.view4)); // register tab
        type(login.findViewById(R.id.et_username), phone);
        type(login.findViewById(R.id.et_password), "abc123");
        tap(login.findViewById(R.id.check_xy));
        tap(login.findViewById(R.id.tv_next_step));
        Activity code = next(login, GetCodeActivity.class);
        type(code.findViewById(R.id.et_input), server.lastCode(phone));
        tap(code.findViewById(R.id.tv_regist));
        assertTrue(SpUtils.getUserId() != 0 && SpUtils.getUserId() != 1001);
        assertEquals(String.valueOf(SpUtils.getUserId()), userIdHeader());

        com.calbenix.utils.CommonUtils.INSTANCE.logout(login);
        settle();
        Activity login2 = openLogin(home);
        tap(login2.findViewById(R.id.tv_forget_password));
        Activity retrieve = next(login2, PassWordRetrieveActivity.class);
        type(retrieve.findViewById(R.id.et_username), phone);
        type(retrieve.findViewById(R.id.et_password), "12");
        tap(retrieve.findViewById(R.id.tv_next_step));
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        type(retrieve.findViewById(R.id.et_password), "xyz789");
        tap(retrieve.findViewById(R.id.tv_next_step));
        Activity reset = next(retrieve, GetCodeActivity.class);
        type(reset.findViewById(R.id.et_input), server.lastCode(phone));
        tap(reset.findViewById(R.id.tv_regist));
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());

        tap(login2.findViewById(R.id.check_xy));
        type(login2.findViewById(R.id.et_username), phone);
        type(login2.findViewById(R.id.et_password), "xyz789");
        tap(login2.findViewById(R.id.tv_login));
        idleUntil(login2::isFinishing, 5000);
    }

    /** J03: the password changed in the profile; on the next start the home screen says so, and the dialog's button
     *  logs out and opens the login screen. */
    @Test
    public void restartAfterPasswordChange() {
        logIn();
        HomeActivity home = meTab(); // this start keeps the password's token
        idleUntil(() -> !"未登录".equals(text(home, R.id.tv_me_name)), 5000);
        tap(home.findViewById(R.id.lin_me_head));
        Activity info = next(home, UserInfoActivity.class);
        tap(info.findViewById(R.id.ll_change_password_container));
        Activity change = next(info, ChangePasswordActivity.class);
        type(change.findViewById(R.id.et_username), "123456");
        type(change.findViewById(R.id.et_password), "abc123");
        tap(change.findViewById(R.id.tv_next_step));
        assertTrue(change.isFinishing());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals("系统检测到您刚修改过密码，请重新登录！",
                ((TextView) QuestionBankJobTest.dialogView(R.id.tv_content)).getText().toString());
        tap(QuestionBankJobTest.dialogView(R.id.tv_btn_go));
        assertEquals(0, SpUtils.getUserId());
        assertEquals("0", userIdHeader());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // the demo account keeps its password for the other tests
        logIn();
        Activity back = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(back.findViewById(R.id.et_username), "abc123");
        type(back.findViewById(R.id.et_password), "123456");
        tap(back.findViewById(R.id.tv_next_step));
        assertTrue(back.isFinishing());
    }

    /** J03 third party: WeChat sign-in of an account the server does not know opens BindPhoneActivity with its
     *  info; a registered phone is bound through CheckCodeActivity's code; the next WeChat sign-in logs in at once. */
    @Test
    public void weChatSignInBindsPhone() {
        HomeActivity home = meTab();
        Activity login = openLogin(home);
        tap(login.findViewById(R.id.ll_bottom_content));
        Activity bind = next(login, BindPhoneActivity.class);
        Bundle info = bind.getIntent().getBundleExtra("thirdInfo");
        assertEquals("WEIXIN", info.getString("mediaName"));
        assertFalse(info.getString("sign").isEmpty());
        assertEquals(0, SpUtils.getUserId());

        type(bind.findViewById(R.id.et_username), "13800000002");
        type(bind.findViewById(R.id.et_password), "123");
        tap(bind.findViewById(R.id.tv_next_step));
        assertEquals("密码长度过短", ShadowToast.getTextOfLatestToast());
        type(bind.findViewById(R.id.et_password), "123456");
        tap(bind.findViewById(R.id.tv_next_step));
        Activity check = next(bind, CheckCodeActivity.class);
        type(check.findViewById(R.id.et_input), server.lastCode("13800000002"));
        tap(check.findViewById(R.id.tv_regist));
        assertEquals(1002, SpUtils.getUserId());
        assertEquals("1002", userIdHeader());

        com.calbenix.utils.CommonUtils.INSTANCE.logout(home);
        settle();
        Activity again = openLogin(home);
        tap(again.findViewById(R.id.ll_bottom_content));
        assertTrue(again.isFinishing());
        assertEquals(1002, SpUtils.getUserId());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** J04: after a login through the login screen the 享学 labels show the interest loaded from the server; the
     *  address chip opens the interest screen, and the subject and region saved reach the server and the labels. */
    @Test
    public void chooseInterest() {
        HomeActivity home = meTab();
        Activity login = logIn(home, "13800000001", "123456");
        tap(home.findViewById(R.id.frame_1));
        idleUntil(() -> SpUtils.getUserCxInterest()[0] != 0, 5000);
        settle();
        assertEquals("国考面试", text(home, R.id.tv_current_subject));
        assertEquals("北京", text(home, R.id.tv_current_addr));

        tap(home.findViewById(R.id.addr_select_view));
        Activity flavour = next(home, FlavourActivity.class);
        RecyclerView subjects = flavour.findViewById(R.id.rv_flavour_subject);
        RecyclerView areas = flavour.findViewById(R.id.rv_flavour_area);
        assertEquals(3, areas.getAdapter().getItemCount());
        tap(row(subjects, 1)); // 省考面试
        tap(row(areas, 2)); // 山东
        List<String> heard = listen("userInfo", "interest");
        tap(flavour.findViewById(R.id.tv_addition_button));
        assertTrue(flavour.isFinishing());
        assertEquals(2, heard.size());
        idleUntil(() -> SpUtils.getUserCxInterest()[0] == 2 && SpUtils.getUserCxInterest()[1] == 37, 5000);
        settle();
        assertEquals("山东", text(home, R.id.tv_current_addr));
        assertEquals("省考面试", text(home, R.id.tv_current_subject));
    }

    /** J04: opened with no interest known (as the interest callback's error path does), nothing is chosen: the save still goes through, with no names (the code sends 0). */
    @Test
    public void saveInterestWithoutChoice() {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FlavourActivity.Companion.startAction(host, true);
        Activity flavour = next(host, FlavourActivity.class);
        RecyclerView areas = flavour.findViewById(R.id.rv_flavour_area);
        assertEquals(3, areas.getAdapter().getItemCount());
        tap(flavour.findViewById(R.id.tv_addition_button));
        assertTrue(flavour.isFinishing());
        assertEquals("", SpUtils.getUserInterestStr()[0] + SpUtils.getUserInterestStr()[1]);
    }

    /** J21: Me header -> profile; nickname (numbers-only refused), gender, avatar picked in the app's picker, cropped and
     *  uploaded; password/phone screens and the scan screen open. */
    @Test
    public void profileFromMeTab() throws Exception {
        logIn();
        HomeActivity home = meTab();
        idleUntil(() -> !"未登录".equals(text(home, R.id.tv_me_name)), 5000);
        tap(home.findViewById(R.id.lin_me_head));
        org.robolectric.android.controller.ActivityController<UserInfoActivity> infoC = Robolectric.buildActivity(
                UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        UserInfoActivity info = infoC.get();
        idleUntil(() -> !text(info, R.id.tv_nick_name).isEmpty(), 5000);
        String oldName = text(info, R.id.tv_nick_name);

        tap(info.findViewById(R.id.ll_nick_name_container));
        Activity amend = next(info, AmendUserInfoActivity.class);
        type(amend.findViewById(R.id.et_message), "12345");
        tap(amend.findViewById(R.id.tv_addition_button));
        assertEquals("昵称不能为纯数字", ShadowToast.getTextOfLatestToast());
        type(amend.findViewById(R.id.et_message), "新昵称");
        tap(amend.findViewById(R.id.tv_addition_button));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast()); // the save is confirmed with a success toast
        assertTrue(amend.isFinishing());
        tap(info.findViewById(R.id.ll_sex_container));
        Activity sex = next(info, AmendUserInfoActivity.class);
        tap(sex.findViewById(R.id.ll_sex_woman));
        tap(sex.findViewById(R.id.tv_addition_button));
        assertTrue(sex.isFinishing());
        infoC.pause().resume();
        idleUntil(() -> "新昵称".equals(text(info, R.id.tv_nick_name)) && "女".equals(text(info, R.id.tv_sex)), 5000);

        // avatar: the app's picker (its camera cell), then the crop screen, then the upload
        String oldHead = SpUtils.getUserHead();
        tap(info.findViewById(R.id.ll_user_head_container));
        tap(R.id.btn_file_select);
        ImageGridActivity grid = next(info, ImageGridActivity.class);
        tap(row(grid.findViewById(R.id.recycler), 0));
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        java.io.File dir = grid.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES); // the camera writes there
        try (OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, photo.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(grid.isFinishing());
        shadowOf(info).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        CropDelegate crop = next(info, CropDelegate.class);
        CropImageView cropView = crop.findViewById(R.id.iv_crop);
        idleUntil(cropView::canRightCrop, 5000);
        tap(crop.findViewById(R.id.tv_confirm));
        for (int i = 0; i < 50 && !crop.isFinishing(); i++) waitMs(100);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(info).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idleUntil(() -> !SpUtils.getUserHead().equals(oldHead), 5000);
        assertTrue(SpUtils.getUserHead().contains("/appavatar/"));

        tap(info.findViewById(R.id.ll_change_password_container));
        next(info, ChangePasswordActivity.class);
        tap(info.findViewById(R.id.ll_phone_container));
        assertFalse(next(info, BindingPhoneActivity.class).getIntent().getBooleanExtra("isFirst", true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tap(home.findViewById(R.id.iv_scan));
        next(home, com.zxing.camera.activity.MipcaActivityCapture.class);

        // the demo account keeps its name for the other tests
        Activity back = Robolectric.buildActivity(AmendUserInfoActivity.class, amend.getIntent()).setup().get();
        type(back.findViewById(R.id.et_message), oldName);
        tap(back.findViewById(R.id.tv_addition_button));
        assertTrue(back.isFinishing());
    }

    /** J29 + J30: settings (switches, about, privacy page), the service page on the code's URL, then logout: the Me tab shows the logged-out state. */
    @Test
    public void settingsAndLogout() {
        logIn();
        HomeActivity home = meTab();
        tap(row(home.findViewById(R.id.rv_mine_items), 4)); // 在线咨询
        Intent kf = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), kf.getComponent().getClassName());
        assertTrue(String.valueOf(kf.getExtras()).contains("live.easyliao.com"));

        tap(home.findViewById(R.id.iv_setting));
        Activity set = next(home, SystemSettingActivity.class);
        boolean was = SpUtils.getIsWifiDownloadOnly();
        tap(set.findViewById(R.id.sb_is_wifi_only));
        assertEquals(!was, SpUtils.getIsWifiDownloadOnly());
        tap(set.findViewById(R.id.item_about_us));
        Activity about = next(set, AboutActivity.class);
        assertEquals(View.GONE, about.findViewById(R.id.ll_user_id_input_container).getVisibility());
        tap(set.findViewById(R.id.item_privacy));
        assertEquals(BaseWebActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        List<String> heard = listen("logout");
        tap(set.findViewById(R.id.tv_exit));
        tap(R.id.dialog_linear_sure);
        assertTrue(set.isFinishing());
        assertEquals(0, SpUtils.getUserId());
        assertEquals(1, heard.size());
        idleUntil(() -> "未登录".equals(text(home, R.id.tv_me_name)), 5000);
    }

    /** J29: 注销账号, confirmed in the tip dialog, removes the account on the server and logs out; its phone and
     *  password are then refused at the login screen. */
    @Test
    public void cancelAccountThenLoginIsRefused() throws Exception {
        try (StartDriver app = new StartDriver()) { // a server of its own: the other tests keep the demo user
            HomeActivity home = meTab();
            idleUntil(logIn(home, "13800000001", "123456")::isFinishing, 5000);
            tap(home.findViewById(R.id.iv_setting));
            Activity set = next(home, SystemSettingActivity.class);
            tap(set.findViewById(R.id.item_cancel_login));
            tap(R.id.dialog_linear_sure);
            assertTrue(set.isFinishing());
            assertEquals(0, SpUtils.getUserId());
            assertTrue(CourseJobTest.post("/app/user/info", "userId=1001").contains("用户不存在"));
            Activity login = logIn(home, "13800000001", "123456");
            assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void messagesAndFeedback() throws Exception {
        logIn();
        com.imagepicker.ImagePicker.getInstance().setImageLoader(new com.calbenix.view.PickerImageLoader()); // as InterviewApplication.initSdk
        HomeActivity home = meTab();
        tap(home.findViewById(R.id.frame_me_msg));
        Activity msgs = next(home, MyMessageActivity.class);
        RecyclerView rows = ((com.pulltorefreshview.PullToRefreshRecyclerView) msgs.findViewById(R.id.rv_message)).getRecyclerView();
        assertTrue(rows.getAdapter().getItemCount() >= 2);
        tap(row(rows, 0));
        assertTrue("消息中心 sits above the list", msgs.findViewById(R.id.tv_title).getTop() < msgs.findViewById(R.id.rv_message).getTop());
        assertEquals(DaiLiTwoActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());

        tap(row(home.findViewById(R.id.rv_mine_items), 3));
        Activity fb = next(home, OpinionFeedbackActivity.class);
        tap(fb.findViewById(R.id.tv_feed_back_confirm));
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        java.io.File img = new java.io.File(fb.getCacheDir(), "fb.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.imagepicker.bean.ImageItem item = new com.imagepicker.bean.ImageItem();
        item.path = img.getAbsolutePath();
        item.name = "fb.png";
        ArrayList<com.imagepicker.bean.ImageItem> picked = new ArrayList<>();
        picked.add(item);
        tap(fb.findViewById(R.id.rb_type_2));
        tap(row(fb.findViewById(R.id.rv_images), 0));
        android.widget.ListView choices = findList(StartDriver.dialog().getWindow().getDecorView());
        assertShown(choices.getChildAt(1));
        choices.performItemClick(choices.getChildAt(1), 1, 1); // 相册
        Intent grid = shadowOf(fb).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        shadowOf(fb).receiveResult(grid, 1004, new Intent().putExtra("extra_result_items", picked));
        type(fb.findViewById(R.id.tv_feed_back_content), "视频卡顿");
        type(fb.findViewById(R.id.tv_feed_back_phone_content), "13800000001");
        tap(fb.findViewById(R.id.tv_feed_back_confirm));
        idleUntil(fb::isFinishing, 8000);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        com.calbenix.utils.CommonUtils.INSTANCE.logout(fb);
        settle();
        tap(row(home.findViewById(R.id.rv_mine_items), 3));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    /** The entry name of the image resource v shows (its drawable's cached state is the resource's). */
    static String drawn(android.widget.ImageView v) {
        for (int id : new int[] {R.mipmap.login_checked, R.mipmap.sl_un_checked}) {
            if (v.getDrawable().getConstantState() == v.getContext().getDrawable(id).getConstantState()) return v.getResources().getResourceEntryName(id);
        }
        return String.valueOf(v.getDrawable());
    }

    static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The row of the list at position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        assertShown(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** HomeActivity as the app opens it, on its "Me" tab. */
    static HomeActivity meTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        tap(home.findViewById(R.id.frame_5));
        return home;
    }

    /** The login screen, opened by the Me tab's header of a logged-out user. */
    static Activity openLogin(HomeActivity home) {
        tap(home.findViewById(R.id.lin_me_head));
        return next(home, LoginActivity.class);
    }

    /** The screen from started, built as the system would (StartDriver.next). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return StartDriver.next(from, cls);
    }

    /** Typing as a person does (StartDriver.type). */
    static void type(TextView v, CharSequence text) {
        StartDriver.type(v, text);
    }

    // Kept for OrderJobTest, which imports them.
    static <T extends Activity> T nextAfter(Activity from, Class<T> type) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return next(from, type);
    }

    static void type(Activity a, int id, String s) {
        ((android.widget.EditText) a.findViewById(id)).setText(s);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 3000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> listen(String... actions) {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) filter.addAction(a);
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                heard.add(i.getAction());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        return heard;
    }

    /** Opens the login screen from home, accepts the agreement and logs in with the phone and password. */
    private static Activity logIn(HomeActivity home, String phone, String password) {
        Activity login = openLogin(home);
        tap(login.findViewById(R.id.check_xy));
        type(login.findViewById(R.id.et_username), phone);
        type(login.findViewById(R.id.et_password), password);
        tap(login.findViewById(R.id.tv_login));
        return login;
    }
}
