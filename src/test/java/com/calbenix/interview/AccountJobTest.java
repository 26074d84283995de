package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.baseweb.BaseWebActivity;
import com.calbenix.store.SpUtils;
import com.calbenix.utils.ViewJump;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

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

    /** J03: logged out, the Me header opens login; password login stores the user and the home screen hears "login". */
    @Test
    public void loginFromMeTab() {
        Activity home = meTab();
        home.findViewById(R.id.lin_me_head).performClick();
        Activity login = next(home, LoginActivity.class);
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "123456");
        List<String> heard = listen("login");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请先阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.check_xy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing, 5000);
        assertEquals(1001, SpUtils.getUserId());
        assertFalse(SpUtils.getUserSign().isEmpty());
        idleUntil(() -> !"未登录".equals(text(home, R.id.tv_me_name)) && SpUtils.getCxUserId() == 5001, 5000);
        assertEquals(SpUtils.getNickName(), text(home, R.id.tv_me_name));
        assertEquals(1, heard.size());
    }

    /** J03 branches: wrong password is refused with the server's word; code login; ViewJump sends a logged-out user to login. */
    @Test
    public void loginBranches() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.check_xy).performClick();
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals("正在登录"), 5000);
        assertEquals(0, SpUtils.getUserId());
        assertFalse(login.isFinishing());

        login.findViewById(R.id.view3).performClick(); // SMS login tab
        login.findViewById(R.id.tv_send_code).performClick();
        idleUntil(() -> server.lastCode("13800000001") != null, 5000);
        type(login, R.id.et_code, "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.tv_login_code).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > 2, 5000);
        assertEquals(0, SpUtils.getUserId());
        type(login, R.id.et_code, server.lastCode("13800000001"));
        login.findViewById(R.id.tv_login_code).performClick();
        idleUntil(() -> SpUtils.getUserId() == 1001, 5000);

        com.calbenix.utils.CommonUtils.INSTANCE.logout(login);
        assertFalse(ViewJump.INSTANCE.checkAndLogin(login));
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** J03: register a new phone (code screen), then forget its password and reset it, then log in with the new one. */
    @Test
    public void registerAndResetPassword() {
        String phone = "13900000002";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.view4).performClick(); // register tab
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "abc123");
        login.findViewById(R.id.check_xy).performClick();
        login.findViewById(R.id.tv_next_step).performClick();
        Activity code = nextAfter(login, GetCodeActivity.class);
        type(code, R.id.et_input, server.lastCode(phone));
        code.findViewById(R.id.tv_regist).performClick();
        idleUntil(() -> SpUtils.getUserId() != 0 && SpUtils.getUserId() != 1001, 5000);

        com.calbenix.utils.CommonUtils.INSTANCE.logout(login);
        Activity login2 = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login2.findViewById(R.id.tv_forget_password).performClick();
        Activity retrieve = next(login2, PassWordRetrieveActivity.class);
        type(retrieve, R.id.et_username, phone);
        type(retrieve, R.id.et_password, "12");
        retrieve.findViewById(R.id.tv_next_step).performClick();
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.et_password, "xyz789");
        retrieve.findViewById(R.id.tv_next_step).performClick();
        Activity reset = nextAfter(retrieve, GetCodeActivity.class);
        type(reset, R.id.et_input, server.lastCode(phone));
        reset.findViewById(R.id.tv_regist).performClick();
        idleUntil(() -> "密码已重置，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000);

        login2.findViewById(R.id.check_xy).performClick();
        type(login2, R.id.et_username, phone);
        type(login2, R.id.et_password, "xyz789");
        login2.findViewById(R.id.tv_login).performClick();
        idleUntil(login2::isFinishing, 5000);
    }

    /** J03 third party: WeChat is not installed here; BindPhoneActivity (as a third-party login opens it) binds a new phone, or sends a registered one to CheckCodeActivity. */
    @Test
    public void thirdPartyEntry() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_bottom_content).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        android.os.Bundle info = new android.os.Bundle();
        info.putString("mediaName", "WEIXIN");
        info.putString("sign", "wx-openid-1");
        info.putString("nickName", "微信用户");
        info.putString("avatar", "");
        Intent i = new Intent().putExtra("thirdInfo", info);
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        type(bind, R.id.et_username, "13800000001");
        type(bind, R.id.et_password, "123");
        bind.findViewById(R.id.tv_next_step).performClick();
        assertEquals("密码长度过短", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_password, "123456");
        bind.findViewById(R.id.tv_next_step).performClick();
        Activity check = nextAfter(bind, CheckCodeActivity.class);
        assertEquals("13800000001", check.getIntent().getBundleExtra("thirdInfo") != null
                ? check.getIntent().getBundleExtra("thirdInfo").getString("phone") : check.getIntent().getExtras().getString("phone"));

        Activity bind2 = Robolectric.buildActivity(BindPhoneActivity.class, i).setup().get();
        type(bind2, R.id.et_username, "13900000003");
        type(bind2, R.id.et_password, "123456");
        bind2.findViewById(R.id.tv_next_step).performClick();
        idleUntil(() -> SpUtils.getUserId() != 0, 5000);
    }


    /** J04: the enjoy-study address chip opens the interest screen; the subject and region saved reach the server, and on "interest" the home reads them back. */
    @Test
    public void chooseInterest() {
        logIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.frame_1).performClick();
        idleUntil(() -> SpUtils.getUserCxInterest()[0] != 0, 5000);
        home.findViewById(R.id.addr_select_view).performClick();
        Activity flavour = next(home, FlavourActivity.class);
        RecyclerView subjects = flavour.findViewById(R.id.rv_flavour_subject);
        RecyclerView areas = flavour.findViewById(R.id.rv_flavour_area);
        idleUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 3, 5000);
        layout(subjects);
        layout(areas);
        subjects.findViewHolderForAdapterPosition(1).itemView.performClick(); // 省考面试
        areas.findViewHolderForAdapterPosition(2).itemView.performClick(); // 山东
        List<String> heard = listen("userInfo", "interest");
        flavour.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(() -> flavour.isFinishing() && heard.size() == 2, 5000);
        idleUntil(() -> SpUtils.getUserCxInterest()[0] == 2 && SpUtils.getUserCxInterest()[1] == 37, 5000);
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
        idleUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 3, 5000);
        flavour.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(flavour::isFinishing, 5000);
        assertEquals("", SpUtils.getUserInterestStr()[0] + SpUtils.getUserInterestStr()[1]);
    }

    /** J21: Me header -> profile; nickname (numbers-only refused), gender, avatar picked and uploaded; password/phone screens and the scan screen open. */
    @Test
    public void profileFromMeTab() throws Exception {
        logIn();
        Activity home = meTab();
        idleUntil(() -> !"未登录".equals(text(home, R.id.tv_me_name)), 5000);
        home.findViewById(R.id.lin_me_head).performClick();
        org.robolectric.android.controller.ActivityController<UserInfoActivity> infoC = Robolectric.buildActivity(
                UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        UserInfoActivity info = infoC.get();
        idleUntil(() -> !text(info, R.id.tv_nick_name).isEmpty(), 5000);
        String oldName = text(info, R.id.tv_nick_name);

        info.findViewById(R.id.ll_nick_name_container).performClick();
        Activity amend = next(info, AmendUserInfoActivity.class);
        type(amend, R.id.et_message, "12345");
        amend.findViewById(R.id.tv_addition_button).performClick();
        assertEquals("昵称不能为纯数字", ShadowToast.getTextOfLatestToast());
        type(amend, R.id.et_message, "新昵称");
        amend.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(amend::isFinishing, 5000);
        info.findViewById(R.id.ll_sex_container).performClick();
        Activity sex = next(info, AmendUserInfoActivity.class);
        sex.findViewById(R.id.ll_sex_woman).performClick();
        sex.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(sex::isFinishing, 5000);
        infoC.pause().resume();
        idleUntil(() -> "新昵称".equals(text(info, R.id.tv_nick_name)) && "女".equals(text(info, R.id.tv_sex)), 5000);

        String oldHead = SpUtils.getUserHead();
        info.findViewById(R.id.ll_user_head_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_file_select).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        java.io.File img = new java.io.File(info.getCacheDir(), "me.jpg");
        java.nio.file.Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(img)));
        idleUntil(() -> !SpUtils.getUserHead().equals(oldHead), 5000);
        assertTrue(SpUtils.getUserHead().contains("/appavatar/"));

        info.findViewById(R.id.ll_change_password_container).performClick();
        next(info, ChangePasswordActivity.class);
        info.findViewById(R.id.ll_phone_container).performClick();
        assertFalse(next(info, BindingPhoneActivity.class).getIntent().getBooleanExtra("isFirst", true));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        home.findViewById(R.id.iv_scan).performClick();
        next(home, com.zxing.camera.activity.MipcaActivityCapture.class);

        // the demo account keeps its name for the other tests
        Activity back = Robolectric.buildActivity(AmendUserInfoActivity.class, amend.getIntent()).setup().get();
        type(back, R.id.et_message, oldName);
        back.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(back::isFinishing, 5000);
    }

    /** J29 + J30: settings (switches, about, privacy page), the service page on the code's URL, then logout: the Me tab shows the logged-out state. */
    @Test
    public void settingsAndLogout() {
        logIn();
        Activity home = meTab();
        RecyclerView menu = home.findViewById(R.id.rv_mine_items);
        layout(menu);
        menu.scrollToPosition(4);
        layout(menu);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick(); // 在线咨询
        Intent kf = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), kf.getComponent().getClassName());
        assertTrue(String.valueOf(kf.getExtras()).contains("live.easyliao.com"));

        home.findViewById(R.id.iv_setting).performClick();
        Activity set = next(home, SystemSettingActivity.class);
        boolean was = SpUtils.getIsWifiDownloadOnly();
        set.findViewById(R.id.sb_is_wifi_only).performClick();
        assertEquals(!was, SpUtils.getIsWifiDownloadOnly());
        set.findViewById(R.id.item_about_us).performClick();
        next(set, AboutActivity.class);
        set.findViewById(R.id.item_privacy).performClick();
        assertEquals(BaseWebActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        List<String> heard = listen("logout");
        set.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(set.isFinishing());
        assertEquals(0, SpUtils.getUserId());
        assertEquals(1, heard.size());
        idleUntil(() -> "未登录".equals(text(home, R.id.tv_me_name)), 5000);
    }

    @Test
    public void messagesAndFeedback() throws Exception {
        logIn();
        com.imagepicker.ImagePicker.getInstance().setImageLoader(new com.calbenix.view.PickerImageLoader()); // as InterviewApplication.initSdk
        Activity home = meTab();
        home.findViewById(R.id.frame_me_msg).performClick();
        Activity msgs = next(home, MyMessageActivity.class);
        RecyclerView rows = ((com.pulltorefreshview.PullToRefreshRecyclerView) msgs.findViewById(R.id.rv_message)).getRecyclerView();
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2, 5000);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DaiLiTwoActivity.class.getName(), shadowOf(msgs).getNextStartedActivity().getComponent().getClassName());

        RecyclerView menu = home.findViewById(R.id.rv_mine_items);
        layout(menu);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity fb = next(home, OpinionFeedbackActivity.class);
        fb.findViewById(R.id.tv_feed_back_confirm).performClick();
        assertEquals("反馈内容为空", ShadowToast.getTextOfLatestToast());
        java.io.File img = new java.io.File(fb.getCacheDir(), "fb.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(img)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.imagepicker.bean.ImageItem item = new com.imagepicker.bean.ImageItem();
        item.path = img.getAbsolutePath();
        item.name = "fb.png";
        ArrayList<com.imagepicker.bean.ImageItem> picked = new ArrayList<>();
        picked.add(item);
        fb.findViewById(R.id.rb_type_2).performClick();
        RecyclerView pics = fb.findViewById(R.id.rv_images);
        layout(pics);
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.widget.ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        choices.performItemClick(null, 1, 1); // 相册
        Intent grid = shadowOf(fb).getNextStartedActivityForResult().intent;
        assertEquals(com.imagepicker.ui.ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        shadowOf(fb).receiveResult(grid, 1004, new Intent().putExtra("extra_result_items", picked));
        type(fb, R.id.tv_feed_back_content, "视频卡顿");
        type(fb, R.id.tv_feed_back_phone_content, "13800000001");
        fb.findViewById(R.id.tv_feed_back_confirm).performClick();
        idleUntil(fb::isFinishing, 8000);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        com.calbenix.utils.CommonUtils.INSTANCE.logout(fb);
        Activity fb2 = Robolectric.buildActivity(OpinionFeedbackActivity.class).setup().get();
        fb2.findViewById(R.id.tv_feed_back_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(fb2).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers

    static android.widget.ListView findList(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static void layout(android.view.View v) {
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(3000, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 3000);
    }

    /** HomeActivity as the app opens it, on its "Me" tab. */
    static Activity meTab() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        home.findViewById(R.id.frame_5).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** The activity from opened itself started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** As next, once the network answer that starts it arrived. */
    static <T extends Activity> T nextAfter(Activity from, Class<T> type) {
        Intent[] got = new Intent[1];
        idleUntil(() -> (got[0] = shadowOf(from).peekNextStartedActivity()) != null, 5000);
        return next(from, type);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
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
}
