package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaModel;
import com.calbenix.delegate.StartTestDuiLianDelegate;
import com.calbenix.delegate.TextRecognitionCheckDelegate;
import com.calbenix.fragment.TestQuestionDuilianFragment;
import com.calbenix.interview.crazypractice.CrazyPracticeCxFragment;
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity;
import com.calbenix.model.CrazyPracticeCxRoomListModel;
import com.calbenix.store.SpUtils;
import com.calbenix.view.SwitchButton;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * J18 practice rooms: the room list of the crazy-practice tab, creating and entering rooms, the paper flow in the
 * room and its per-minute diamond billing. The demo user's diamonds are spent in order (a..d), hence the fixed order.
 * The BaiJiaYun stand-in has no live server: the test plays the other device (a student joining, the room's KV
 * broadcasts that the server's send/agree/out endpoints stand for).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PracticeRoomJobTest {
    private static final int CX = 5001;

    @Before
    public void logIn() {
        AppTestSupport.demoUser();
        SpUtils.putIsFristCreateRoom(false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** List with banner and refresh, then create a room with a password: the creator enters it as teacher. */
    @Test
    public void a_listCreateAndEnter() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the rooms page of the crazy-practice tab (CrazyPracticeFragment's first page)
        CrazyPracticeCxFragment rooms = new CrazyPracticeCxFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rooms).commitNow();
        idleUntil(() -> rooms.getMUserAnswerList().size() >= 2, 5000);
        int before = rooms.getMUserAnswerList().size();
        assertTrue(rooms.getBinding().slBannerP.getChildCount() > 0);

        rooms.showCreateRoomDialog(); // what the tab's create-room button runs
        Dialog dialog = ShadowDialog.getLatestDialog();
        SwitchButton lock = dialog.findViewById(R.id.sb_is_password);
        lock.performClick();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("4321");
        dialog.findViewById(R.id.tv_btn_go).performClick();
        Intent room = nextStarted(host);
        assertEquals(TrainingRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("isTeacher", false));
        CrazyPracticeCxRoomListModel created = (CrazyPracticeCxRoomListModel) room.getSerializableExtra("roomModel");
        JsonObject listed = serverRoom(created.roomId);
        assertEquals(1, listed.get("encrypt").getAsInt());

        rooms.getBinding().swipRefresh.setRefreshing(true);
        rooms.refreshData(0);
        idleUntil(() -> rooms.getMUserAnswerList().size() == before + 1, 5000);
        assertFalse(rooms.getBinding().swipRefresh.isRefreshing());

        // auto-match enters a free room without a password as a student
        rooms.getBinding().autoMatchView.performClick();
        Intent matched = nextStarted(host);
        assertFalse(matched.getBooleanExtra("isTeacher", true));
    }

    /** Search by title (kept in the history), then enter a password room: a wrong password is refused. */
    @Test
    public void b_searchAndPasswordRoom() throws Exception {
        ActivityController<DuilianRoomSearchActivity> c = Robolectric.buildActivity(DuilianRoomSearchActivity.class).setup();
        DuilianRoomSearchActivity search = c.get();
        EditText input = search.findViewById(R.id.et_search_input);
        input.setText("江苏");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> resultCount(search) == 1, 5000);
        clickRow(search, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("0000");
        dialog.findViewById(R.id.tv_btn_go).performClick();
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(shadowOf(search).getNextStartedActivity());

        clickRow(search, 0);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("1234");
        dialog.findViewById(R.id.tv_btn_go).performClick();
        Intent room = nextStarted(search);
        assertEquals("900002", ((CrazyPracticeCxRoomListModel) room.getSerializableExtra("roomModel")).roomId);

        // restoring from the floating icon (TrainingRoomFloatingIconManager posts MinimizeWindowEvent) reopens the room
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new com.calbenix.eventbus.MinimizeWindowEvent());
        idle();
        assertEquals(TrainingRoomActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        c.pause().stop().destroy();
        DuilianRoomSearchActivity again = Robolectric.buildActivity(DuilianRoomSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_history_container).getVisibility());
    }

    /** Teacher: a student comes on stage, chat, set a question and send it, the student agrees, one minute is charged, quit and settle. */
    @Test
    public void c_teacherPaperFlowAndBilling() throws Exception {
        int diamonds = diamonds();
        TrainingRoomActivity room = enter(serverRoomModel("900001"), true);
        LiveRoom live = room.getMLiveRoom();
        live.getOnlineUserVM().requestAddActiveUser(user("s1", "学生甲", LPConstants.LPUserType.Student));
        idle();
        assertEquals("学生甲", ((TextView) room.findViewById(R.id.student_head_name)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.action_kick_out).getVisibility());

        room.findViewById(R.id.user_info_name_view).performClick();
        assertEquals("房间id已复制到剪切板中！", ShadowToast.getTextOfLatestToast());
        room.findViewById(R.id.img_room_share).performClick();
        Dialog share = shown(R.id.ll_wechat_share);
        layOut(room.getWindow().getDecorView()); // the share sheet draws the page behind it
        layOut(share.getWindow().getDecorView());
        share.findViewById(R.id.ll_wechat_share).performClick();
        assertNotEquals("请安装微信", ShadowToast.getTextOfLatestToast()); // WeChat counts as installed: the share goes to Umeng

        Thread.sleep(1100); // the room shows only messages stamped after the second it was entered
        ((EditText) room.findViewById(R.id.et_chat_input)).setText("大家好");
        room.findViewById(R.id.tv_send_msg).performClick();
        idleUntil(() -> ((RecyclerView) room.findViewById(R.id.rv_chat_history)).getAdapter().getItemCount() >= 1, 5000);

        setQuestion(room);
        int paperId = room.getDuilianPaper().id;
        live.requestBroadcast("intelligent_exam_agreement", "{\"paperId\":" + paperId + "}");
        idle();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("test_paper") instanceof StartTestDuiLianDelegate);
        assertEquals(View.VISIBLE, room.findViewById(R.id.dati_frame_parent).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        idleUntil(() -> room.getConsumedCoins() == 1, 5000);
        assertEquals(diamonds - 1, diamonds());
        room.findViewById(R.id.next_paper_btn).performClick();
        idleUntil(() -> room.getDuilianPaper().id != paperId, 5000);

        room.findViewById(R.id.action_quit_duilian).performClick();
        shown(R.id.tv_content).findViewById(R.id.tv_btn_go).performClick();
        live.requestBroadcast("intelligent_exam_out", "{\"type\":\"s1\"}");
        idle();
        TextView settled = shown(R.id.settlement_tip_text).findViewById(R.id.settlement_tip_text);
        assertEquals("本次使用1学分", settled.getText().toString());
    }

    /** Student: enters beside the teacher, agrees to the paper, answers by photo (crop, recognition), gets the next paper. */
    @Test
    public void d_studentPaperFlow() throws Exception {
        TrainingRoomActivity room = enter(serverRoomModel("900001"), false);
        LiveRoom live = room.getMLiveRoom();
        // the teacher's device publishes: the student's first active-user list holds the teacher alone
        live.getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, false), true);
        idle();
        assertEquals("老师", ((TextView) room.findViewById(R.id.teacher_head_name)).getText().toString());

        int paperId = newPaper();
        live.requestBroadcast("intelligent_exam", "{\"paperId\":" + paperId + "}");
        idle();
        shown(R.id.tv_content).findViewById(R.id.tv_btn_go).performClick();
        idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("test_paper") != null, 5000);
        assertEquals(paperId, room.getDuilianPaper().id);
        StartTestDuiLianDelegate paper = (StartTestDuiLianDelegate) room.getSupportFragmentManager().findFragmentByTag("test_paper");
        idle();
        TestQuestionDuilianFragment question = null;
        for (androidx.fragment.app.Fragment f : paper.getChildFragmentManager().getFragments())
            if (f instanceof TestQuestionDuilianFragment) question = (TestQuestionDuilianFragment) f;
        assertNotNull(question);
        assertFalse(((TextView) question.requireView().findViewById(R.id.rt_choice_question_content)).getText().toString().isEmpty());

        java.io.File photo = java.io.File.createTempFile("answer", ".png");
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(photo));
        // the extras the question page puts when it opens the cropper for a picked photo
        Intent crop = new Intent(room, CropDelegate.class).putExtra("KEY_FILE_PATH", photo.getPath())
                .putExtra("KEY_IS_WU_XIA", false).putExtra("KEY_IS_AI_CORRECT", true);
        CropDelegate cropper = Robolectric.buildActivity(CropDelegate.class, crop).setup().get();
        idleUntil(() -> ((me.pqpo.smartcropperlib.view.CropImageView) cropper.findViewById(R.id.iv_crop)).canRightCrop(), 5000);
        cropper.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the crop answers after 100 ms
            return shadowOf(cropper).getResultIntent() != null;
        }, 5000);
        question.onActivityResult(4, android.app.Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Intent check = nextStarted(room);
        assertEquals(TextRecognitionCheckDelegate.class.getName(), check.getComponent().getClassName());
        assertNotNull(check.getStringExtra("KEY_TEXT_RESULT"));

        int next = newPaper();
        live.requestBroadcast("next_intelligent_exam", "{\"paperId\":" + next + "}");
        idleUntil(() -> room.getDuilianPaper().id == next, 5000);
    }

    /** Billing: a charge only per whole minute; 5 minutes left asks to recharge; 1-4 shows the tip; 0 ends the practice. */
    @Test
    public void e_chargeRules() throws Exception {
        TrainingRoomActivity room = teacherInPaper();
        int before = diamonds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(before, diamonds());

        drainTo(6);
        minute(room, 1);
        Dialog tip = shown(R.id.tv_content);
        assertEquals("您的体验时间剩余5分钟，\n是否充值继续对练？", text(tip, R.id.tv_content));
        tip.findViewById(R.id.tv_btn_go).performClick();
        assertEquals(TrainingRoomRechargeActivity.class.getName(), nextStarted(room).getComponent().getClassName());

        minute(room, 2);
        assertEquals(View.VISIBLE, room.findViewById(R.id.lack_class_hour_tip).getVisibility());
        room.findViewById(R.id.not_reminding_txt).performClick();
        minute(room, 3);
        assertEquals(View.GONE, room.findViewById(R.id.lack_class_hour_tip).getVisibility());

        drainTo(1);
        minute(room, 4);
        assertEquals(View.GONE, room.findViewById(R.id.dati_frame_parent).getVisibility());
        assertEquals(0, diamonds());
        assertTrue(text(shown(R.id.settlement_tip_text), R.id.settlement_tip_text).startsWith("本次使用4"));
    }

    /** Who may speak: only the teacher kicks a student out; a student joins only beside the teacher alone; a kicked student is told. */
    @Test
    public void f_speakRules() throws Exception {
        TrainingRoomActivity teacher = enter(serverRoomModel("900001"), true);
        teacher.getMLiveRoom().getOnlineUserVM().requestAddActiveUser(user("s2", "学生乙", LPConstants.LPUserType.Student));
        idle();
        teacher.findViewById(R.id.action_kick_out).performClick();
        shown(R.id.tv_content).findViewById(R.id.tv_btn_go).performClick();
        idle();
        assertEquals(View.GONE, teacher.findViewById(R.id.action_kick_out).getVisibility());
        assertFalse(teacher.getMLiveRoom().getOnlineUserVM().getOnlineUserList().toString().contains("s2"));

        TrainingRoomActivity student = enter(serverRoomModel("900001"), false);
        assertEquals(View.GONE, student.findViewById(R.id.action_duilian).getVisibility());
        student.getMLiveRoom().getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, false), false);
        idle();
        assertEquals("房间人数已满", ShadowToast.getTextOfLatestToast());
        assertTrue(student.isFinishing());

        TrainingRoomActivity kicked = enter(serverRoomModel("900001"), false);
        LiveRoom live = kicked.getMLiveRoom();
        live.getOnlineUserVM().requestKickOutUser(live.getCurrentUser().getUserId(), false);
        idle();
        assertEquals("你被老师踢出了房间", text(shown(R.id.quit_tip_view), R.id.quit_tip_view));
    }

    /** The teacher's room with a student on stage and a paper both sides agreed to. */
    private static TrainingRoomActivity teacherInPaper() {
        TrainingRoomActivity room;
        try {
            room = enter(serverRoomModel("900001"), true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        room.getMLiveRoom().getOnlineUserVM().requestAddActiveUser(user("s1", "学生甲", LPConstants.LPUserType.Student));
        idle();
        setQuestion(room);
        room.getMLiveRoom().requestBroadcast("intelligent_exam_agreement", "{\"paperId\":" + room.getDuilianPaper().id + "}");
        idle();
        return room;
    }

    /** 出题: the teacher confirms the practice request; the room makes a paper and sends it. */
    private static void setQuestion(TrainingRoomActivity room) {
        room.findViewById(R.id.action_duilian).performClick();
        idleUntil(() -> shown(R.id.tv_content) != null, 5000);
        shown(R.id.tv_content).findViewById(R.id.tv_btn_go).performClick();
        idleUntil(() -> room.getDuilianPaper() != null, 5000);
    }

    /** One more minute in the room, until its charge has been answered. */
    private static void minute(TrainingRoomActivity room, int charges) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        idleUntil(() -> room.getConsumedCoins() == charges, 5000);
    }

    /** Another client of the same account spends diamonds (the server's own charge endpoint). */
    private static void drainTo(int left) throws Exception {
        while (diamonds() > left) get("app/intelligent/consumeBalanceAPI?fkIntelligentUser=" + CX + "&roomId=900001");
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The latest dialog on screen that has this view (loading dialogs come and go in between). */
    private static Dialog shown(int id) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            Dialog d = all.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** A paper as the teacher's 出题 makes it (the server's random paper). */
    private static int newPaper() throws Exception {
        return get("app/v2/examinationpoint/getTopicSubject?userId=1001&pointId=18747&randomNum=3&paperCategroy=311&paperName=x")
                .getAsJsonObject().getAsJsonObject("entity").getAsJsonObject("examV2PaperMain").get("id").getAsInt();
    }

    private static TrainingRoomActivity enter(CrazyPracticeCxRoomListModel model, boolean teacher) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingRoomActivity.class);
        intent.putExtra("isTeacher", teacher);
        intent.putExtra("roomModel", model);
        TrainingRoomActivity room = Robolectric.buildActivity(TrainingRoomActivity.class, intent).setup().get();
        idleUntil(() -> room.getMLiveRoom() != null, 5000);
        return room;
    }

    private static LPUserModel user(String id, String name, LPConstants.LPUserType type) {
        LPUserModel u = new LPUserModel();
        u.setUserId(id);
        u.setName(name);
        u.setType(type);
        u.setAvatar("");
        return u;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(android.app.Activity a) {
        Intent[] found = new Intent[1];
        try {
            idleUntil(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no screen opened; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return found[0];
    }

    private static int resultCount(DuilianRoomSearchActivity a) {
        RecyclerView.Adapter<?> ad = ((com.calbenix.view.PullToRefreshRv) a.findViewById(R.id.rv_search_result_1)).getAdapter();
        return ad == null ? -1 : ad.getItemCount();
    }

    private static void clickRow(DuilianRoomSearchActivity a, int i) {
        RecyclerView rv = ((com.calbenix.view.PullToRefreshRv) a.findViewById(R.id.rv_search_result_1)).getRecyclerView();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    // --- what the stand-in server holds, read through its own endpoints

    static JsonElement get(String path) throws Exception {
        URL url = new URL(System.getProperty("stub.server") + "/prod-api/" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static int diamonds() throws Exception {
        return get("app/intelligent/getUserDetails?fkIntelligentUser=" + CX).getAsJsonObject()
                .getAsJsonObject("entity").get("userBalance").getAsInt();
    }

    static JsonObject serverRoom(String id) throws Exception {
        JsonArray rooms = get("app/intelligent/getRoomList").getAsJsonObject().getAsJsonArray("entity");
        for (JsonElement e : rooms) if (id.equals(e.getAsJsonObject().get("roomId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    static CrazyPracticeCxRoomListModel serverRoomModel(String id) throws Exception {
        return new Gson().fromJson(serverRoom(id), CrazyPracticeCxRoomListModel.class);
    }
}
