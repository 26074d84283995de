package com.calbenix.interview;

import static com.calbenix.interview.QuestionBankJobTest.dialogView;
import static com.calbenix.interview.QuestionBankJobTest.home;
import static com.calbenix.interview.QuestionBankJobTest.list;
import static com.calbenix.interview.QuestionBankJobTest.row;
import static com.calbenix.interview.QuestionBankJobTest.shown;
import static com.calbenix.interview.QuestionBankJobTest.waitFor;
import static com.calbenix.interview.StartDriver.next;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.type;
import static com.calbenix.interview.StartDriver.waitMs;
import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPMediaModel;
import com.calbenix.delegate.StartTestDuiLianDelegate;
import com.calbenix.delegate.TextRecognitionCheckDelegate;
import com.calbenix.fragment.TestQuestionDuilianFragment;
import com.calbenix.interview.crazypractice.room.TrainingRoomActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity;
import com.calbenix.model.CrazyPracticeCxRoomListModel;
import com.calbenix.store.SpUtils;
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

    /** The 疯狂训练 tab's room list with its banner; create a room with a password (the creator enters it as teacher);
     *  auto-match enters a free room as a student. */
    @Test
    public void a_listCreateAndEnter() throws Exception {
        HomeActivity home = home();
        RecyclerView rooms = list(shown(home.getWindow().getDecorView(), R.id.rv_my_live));
        waitFor(() -> rooms.getAdapter().getItemCount() >= 2);
        assertEquals("国考结构化对练", ((TextView) row(rooms, 0).findViewById(R.id.tv_course_name)).getText().toString());
        View banner = shown(home.getWindow().getDecorView(), R.id.sl_banner_p);
        StartDriver.assertShown(banner);
        assertTrue(((android.view.ViewGroup) banner).getChildCount() > 0);

        tap(shown(home.getWindow().getDecorView(), R.id.create_room_img_btn));
        tap(dialogView(R.id.sb_is_password));
        type((TextView) dialogView(R.id.et_password), "4321");
        tap(dialogView(R.id.tv_btn_go));
        Intent room = nextStarted(home);
        assertEquals(TrainingRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("isTeacher", false));
        CrazyPracticeCxRoomListModel created = (CrazyPracticeCxRoomListModel) room.getSerializableExtra("roomModel");
        assertEquals(1, serverRoom(created.roomId).get("encrypt").getAsInt());

        tap(shown(home.getWindow().getDecorView(), R.id.auto_match_view));
        assertFalse(nextStarted(home).getBooleanExtra("isTeacher", true));
    }

    /** Search by title (kept in the history), then enter a password room: a wrong password is refused. */
    @Test
    public void b_searchAndPasswordRoom() throws Exception {
        HomeActivity home = home();
        tap(shown(home.getWindow().getDecorView(), R.id.search_view));
        DuilianRoomSearchActivity search = next(home, DuilianRoomSearchActivity.class);
        EditText input = search.findViewById(R.id.et_search_input);
        type(input, "江苏");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        RecyclerView results = list(search.findViewById(R.id.rv_search_result_1));
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        tap(row(results, 0));
        type((TextView) dialogView(R.id.et_password), "0000");
        tap(dialogView(R.id.tv_btn_go));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());

        tap(row(results, 0));
        type((TextView) dialogView(R.id.et_password), "1234");
        tap(dialogView(R.id.tv_btn_go));
        Intent room = nextStarted(search);
        assertEquals("900002", ((CrazyPracticeCxRoomListModel) room.getSerializableExtra("roomModel")).roomId);

        // restoring from the floating icon (TrainingRoomFloatingIconManager posts MinimizeWindowEvent) reopens the room
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new com.calbenix.eventbus.MinimizeWindowEvent());
        idle();
        assertEquals(TrainingRoomActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        tap(search.findViewById(R.id.iv_back));
        tap(shown(home.getWindow().getDecorView(), R.id.search_view));
        DuilianRoomSearchActivity again = next(home, DuilianRoomSearchActivity.class);
        StartDriver.assertShown(again.findViewById(R.id.ll_search_history_container));
    }

    /** Teacher: a student comes on stage, chat, set a paper of three questions and send it, the student agrees, the paper
     *  shows its first question, one minute is charged, quit and settle. */
    @Test
    public void c_teacherPaperFlowAndBilling() throws Exception {
        int diamonds = diamonds();
        TrainingRoomActivity room = createRoom();
        LiveRoom live = room.getMLiveRoom();
        live.getOnlineUserVM().requestAddActiveUser(user("s1", "学生甲", LPConstants.LPUserType.Student));
        idle();
        assertEquals("学生甲", ((TextView) room.findViewById(R.id.student_head_name)).getText().toString());
        StartDriver.assertShown(room.findViewById(R.id.action_kick_out));

        tap(room.findViewById(R.id.user_info_name_view));
        assertEquals("房间id已复制到剪切板中！", ShadowToast.getTextOfLatestToast());
        tap(room.findViewById(R.id.img_room_share));
        tap(dialogView(R.id.ll_wechat_share));
        idle(); // WeChat counts as installed: the share goes to Umeng, whose stand-in reports an error
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the room shows only messages stamped after the second it was entered
        RecyclerView chat = room.findViewById(R.id.rv_chat_history);
        type((EditText) room.findViewById(R.id.et_chat_input_chat), "大家好");
        tap(room.findViewById(R.id.tv_send_msg_chat));
        waitFor(() -> chat.getAdapter().getItemCount() >= 1);
        StartDriver.assertShown(row(chat, 0));

        tap(room.findViewById(R.id.set_paper_item_view));
        tap(room.findViewById(R.id.count_3)); // the test point's three questions, one of them with material
        setQuestion(room);
        int paperId = room.getDuilianPaper().id;
        live.requestBroadcast("intelligent_exam_agreement", "{\"paperId\":" + paperId + "}");
        idle();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("test_paper") instanceof StartTestDuiLianDelegate);
        StartDriver.assertShown(room.findViewById(R.id.dati_frame));
        TextView index = room.findViewById(R.id.tv_question_index); // the paper opens on a question, not on the material
        StartDriver.assertShown(index);
        assertEquals("第1 / 3题", index.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> room.getConsumedCoins() == 1);
        assertEquals(diamonds - 1, diamonds());
        tap(room.findViewById(R.id.next_paper_btn));
        waitFor(() -> room.getDuilianPaper().id != paperId);

        tap(room.findViewById(R.id.action_quit_duilian));
        tap(dialogView(R.id.tv_btn_go));
        live.requestBroadcast("intelligent_exam_out", "{\"type\":\"s1\"}");
        idle();
        assertEquals("本次使用1学分", text(dialogWith(R.id.settlement_tip_text), R.id.settlement_tip_text));
    }

    /** Student: enters beside the teacher, agrees to the paper, answers by photo (crop, recognition), gets the next
     *  paper, then leaves the room. */
    @Test
    public void d_studentPaperFlowAndLeave() throws Exception {
        TrainingRoomActivity room = enterAsStudent();
        LiveRoom live = room.getMLiveRoom();

        int paperId = newPaper();
        live.requestBroadcast("intelligent_exam", "{\"paperId\":" + paperId + "}");
        idle();
        tap(dialogView(R.id.tv_btn_go));
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("test_paper") != null);
        assertEquals(paperId, room.getDuilianPaper().id);
        StartTestDuiLianDelegate paper = (StartTestDuiLianDelegate) room.getSupportFragmentManager().findFragmentByTag("test_paper");
        StartDriver.assertShown(room.findViewById(R.id.dati_frame)); // the paper area shows (and lays out its pages)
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
        waitFor(() -> ((me.pqpo.smartcropperlib.view.CropImageView) cropper.findViewById(R.id.iv_crop)).canRightCrop());
        tap(cropper.findViewById(R.id.tv_confirm));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the crop answers after 100 ms
            return shadowOf(cropper).getResultIntent() != null;
        });
        question.onActivityResult(4, android.app.Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Intent check = nextStarted(room);
        assertEquals(TextRecognitionCheckDelegate.class.getName(), check.getComponent().getClassName());
        assertNotNull(check.getStringExtra("KEY_TEXT_RESULT"));

        int next = newPaper();
        live.requestBroadcast("next_intelligent_exam", "{\"paperId\":" + next + "}");
        waitFor(() -> room.getDuilianPaper().id == next);

        // leaving with the teacher's camera on: the room quits and the screen closes; the stage list that this
        // device's stopped publishing sends, and the teacher's camera going on after that, no longer reach it
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add); // what would end the app on a device
        live.getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, true), true);
        idle();
        tap(room.findViewById(R.id.img_room_exit));
        tap(dialogView(R.id.tv_btn_go));
        assertTrue(room.isFinishing());
        assertTrue(live.isQuit());
        live.getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, true), true);
        waitMs(1000);
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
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
        Dialog tip = dialogWith(R.id.tv_content);
        assertEquals("您的体验时间剩余5分钟，\n是否充值继续对练？", text(tip, R.id.tv_content));
        tap(tip.findViewById(R.id.tv_btn_go));
        assertEquals(TrainingRoomRechargeActivity.class.getName(), nextStarted(room).getComponent().getClassName());

        minute(room, 2);
        StartDriver.assertShown(room.findViewById(R.id.lack_class_hour_tip));
        tap(room.findViewById(R.id.not_reminding_txt));
        minute(room, 3);
        assertEquals(View.GONE, room.findViewById(R.id.lack_class_hour_tip).getVisibility());

        drainTo(1);
        minute(room, 4);
        assertEquals(View.GONE, room.findViewById(R.id.dati_frame_parent).getVisibility());
        assertEquals(0, diamonds());
        assertTrue(text(dialogWith(R.id.settlement_tip_text), R.id.settlement_tip_text).startsWith("本次使用4"));
    }

    /** Who may speak: only the teacher kicks a student out; a student joins only beside the teacher alone; a kicked student is told. */
    @Test
    public void f_speakRules() throws Exception {
        TrainingRoomActivity teacher = createRoom();
        teacher.getMLiveRoom().getOnlineUserVM().requestAddActiveUser(user("s2", "学生乙", LPConstants.LPUserType.Student));
        idle();
        tap(teacher.findViewById(R.id.action_kick_out));
        tap(dialogView(R.id.tv_btn_go));
        assertEquals(View.GONE, teacher.findViewById(R.id.action_kick_out).getVisibility());
        assertFalse(teacher.getMLiveRoom().getOnlineUserVM().getOnlineUserList().toString().contains("s2"));

        TrainingRoomActivity student = openFromList();
        assertEquals(View.GONE, student.findViewById(R.id.action_duilian).getVisibility());
        student.getMLiveRoom().getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, false), false);
        idle();
        assertEquals("房间人数已满", ShadowToast.getTextOfLatestToast());
        assertTrue(student.isFinishing());

        TrainingRoomActivity kicked = enterAsStudent();
        LiveRoom live = kicked.getMLiveRoom();
        live.getOnlineUserVM().requestKickOutUser(live.getCurrentUser().getUserId(), false);
        idle();
        assertEquals("你被老师踢出了房间", text(dialogWith(R.id.quit_tip_view), R.id.quit_tip_view));
    }

    /** The teacher's room with a student on stage and a paper both sides agreed to. */
    private static TrainingRoomActivity teacherInPaper() {
        TrainingRoomActivity room = createRoom();
        room.getMLiveRoom().getOnlineUserVM().requestAddActiveUser(user("s1", "学生甲", LPConstants.LPUserType.Student));
        idle();
        setQuestion(room);
        room.getMLiveRoom().requestBroadcast("intelligent_exam_agreement", "{\"paperId\":" + room.getDuilianPaper().id + "}");
        idle();
        return room;
    }

    /** 出题: the teacher confirms the practice request; the room makes a paper and sends it. */
    private static void setQuestion(TrainingRoomActivity room) {
        tap(room.findViewById(R.id.action_duilian));
        waitFor(() -> dialogWith(R.id.tv_content) != null);
        tap(dialogWith(R.id.tv_content).findViewById(R.id.tv_btn_go));
        waitFor(() -> room.getDuilianPaper() != null);
    }

    /** A room created from the tab's create button, without a password: its creator is the teacher. */
    private static TrainingRoomActivity createRoom() {
        HomeActivity home = home();
        tap(shown(home.getWindow().getDecorView(), R.id.create_room_img_btn));
        tap(dialogView(R.id.tv_btn_go));
        return entered(next(home, TrainingRoomActivity.class));
    }

    /** The first room of the tab's list (国考结构化对练, no password), entered as a student. */
    private static TrainingRoomActivity openFromList() {
        HomeActivity home = home();
        RecyclerView rooms = list(shown(home.getWindow().getDecorView(), R.id.rv_my_live));
        waitFor(() -> rooms.getAdapter().getItemCount() >= 2);
        tap(row(rooms, 0));
        return entered(next(home, TrainingRoomActivity.class));
    }

    /** As openFromList, the teacher's device on stage: the student's first active-user list holds the teacher alone. */
    private static TrainingRoomActivity enterAsStudent() {
        TrainingRoomActivity room = openFromList();
        room.getMLiveRoom().getSpeakQueueVM().onLocalPublishChanged(
                new LPMediaModel("t1", user("t1", "老师", LPConstants.LPUserType.Teacher), true, false), true);
        idle();
        assertEquals("老师", ((TextView) room.findViewById(R.id.teacher_head_name)).getText().toString());
        return room;
    }

    private static TrainingRoomActivity entered(TrainingRoomActivity room) {
        waitFor(() -> room.getMLiveRoom() != null);
        return room;
    }

    /** One more minute in the room, until its charge has been answered. */
    private static void minute(TrainingRoomActivity room, int charges) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> room.getConsumedCoins() == charges);
    }

    /** Another client of the same account spends diamonds (the server's own charge endpoint). */
    private static void drainTo(int left) throws Exception {
        while (diamonds() > left) get("app/intelligent/consumeBalanceAPI?fkIntelligentUser=" + CX + "&roomId=900001");
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The latest dialog on screen that has this view (loading dialogs come and go in between). */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            Dialog d = all.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /** A paper as the teacher's 出题 makes it (the server's random paper), of one question without material. */
    private static int newPaper() throws Exception {
        return get("app/v2/examinationpoint/getTopicSubject?userId=1001&pointId=3&randomNum=1&paperCategroy=311&paperName=x")
                .getAsJsonObject().getAsJsonObject("entity").getAsJsonObject("examV2PaperMain").get("id").getAsInt();
    }

    private static LPUserModel user(String id, String name, LPConstants.LPUserType type) {
        LPUserModel u = new LPUserModel();
        u.setUserId(id);
        u.setName(name);
        u.setType(type);
        u.setAvatar("");
        return u;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(android.app.Activity a) {
        Intent[] found = new Intent[1];
        try {
            waitFor(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no screen opened; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return found[0];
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
