package com.calbenix.interview;

import static com.calbenix.interview.AppTestSupport.idleUntil;
import static com.calbenix.interview.StartDriver.next;
import static com.calbenix.interview.StartDriver.settle;
import static com.calbenix.interview.StartDriver.tap;
import static com.calbenix.interview.StartDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.course.CoursePackageDetailsActivity;
import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity;
import com.calbenix.store.CacheUtils;
import com.calbenix.store.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Buying and orders: J11 confirm order and pay, J12 vouchers, J22 my orders and agreements, J24 addresses, J19 diamond
 *  recharge; every tap and typing through StartDriver, the screens reached from HomeActivity where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    private StubServer server;

    @Before
    public void start() {
        server = AppTestSupport.agreed();
    }

    /** The app's user id and the User-Id header, as a login leaves them. */
    private static void signedIn(int id, String phone) {
        SpUtils.putUserId(id);
        SpUtils.putUserPhone(phone);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Id", String.valueOf(id));
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** A fresh account (code login of an unknown phone makes one), so purchases start from nothing. */
    private void newUser(String phone) throws Exception {
        post("newAppSSendMobileCode", "mobile=" + phone);
        String reply = post("bypassPasswordLogin", "mobile=" + phone + "&code=" + server.lastCode(phone));
        signedIn(JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("entity").get("id").getAsInt(), phone);
    }

    private static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("stub.server") + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The home screen on one of its tabs. */
    private static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        tap(home.findViewById(tab));
        return home;
    }

    /** The screen `from` starts once the network answer that opens it arrived. */
    private static <T extends Activity> T nextAfter(Activity from, Class<T> cls) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return next(from, cls);
    }

    /** Row pos of a list, once the list holds more than pos rows, laid out on the screen. */
    private static View row(RecyclerView list, int pos) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos, 5000);
        View root = list.getRootView();
        int w = list.getResources().getDisplayMetrics().widthPixels;
        int h = list.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(pos);
        assertTrue("the list shows no row " + pos + " (it is " + list.getWidth() + "x" + list.getHeight() + " px)", shown != null);
        return shown.itemView;
    }

    private static RecyclerView orderList(Activity orders) {
        return ((com.pulltorefreshview.PullToRefreshRecyclerView) orders.findViewById(R.id.rv_my_order)).getRecyclerView();
    }

    /** The row of my orders showing this order number (other tests may have added newer orders). */
    private static View order(Activity orders, String orderNo) {
        RecyclerView list = orderList(orders);
        row(list, 0);
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            View r = row(list, pos);
            if (orderNo.equals(((TextView) r.findViewById(R.id.tv_order_no)).getText().toString())) return r;
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** 我的 -> 我的订单. */
    private static Activity ordersFromMe() {
        HomeActivity home = home(R.id.frame_5);
        tap(home.findViewById(R.id.img_me_lm1));
        return next(home, MyOrderActivity.class);
    }

    /** 精准 -> the course catalogue -> the package 104 -> 立即购买: its order screen. */
    private static Activity packageOrder() {
        HomeActivity home = home(R.id.frame_4);
        RecyclerView rows = ((com.pulltorefreshview.PullToRefreshRecyclerView) home.findViewById(R.id.other_online_rv)).getRecyclerView();
        tap(row(rows, 1)); // the header, then the package 104, the newest
        Activity pkg = next(home, CoursePackageDetailsActivity.class);
        tap(pkg.findViewById(R.id.tv_join_study));
        return next(pkg, ConfirmOrderActivity.class);
    }

    /** The screen `from` opened for a result, shown, then its result handed back to `from`. */
    private static Activity forResult(Activity from, Class<? extends Activity> cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, started.intent).setup().get();
        REQUESTS.put(a, started.intent);
        settle();
        return a;
    }

    private static final java.util.Map<Activity, Intent> REQUESTS = new java.util.HashMap<>();

    /** done has finished: its result reaches from, the screen that asked for it. */
    private static void giveBack(Activity from, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(REQUESTS.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** Taps a row of the agreement form, fills its ChangeAgreementActivity and confirms; the form shows the value. */
    private static void fill(Activity form, int rowId, java.util.function.Consumer<Activity> input) {
        tap(form.findViewById(rowId));
        Activity change = forResult(form, ChangeAgreementActivity.class);
        input.accept(change);
        tap(change.findViewById(R.id.tv_addition_button));
        giveBack(form, change);
    }

    /** J11: the package's price with the best voucher, Alipay (not installed / installed: SDK reports unpaid), "did you pay?" closes the pay screen. */
    @Test
    public void buyPackageWithVoucherAndAlipay() {
        AppTestSupport.demoUser(); // the demo account holds the vouchers
        Activity order = packageOrder();
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("479"), 5000);
        assertEquals("MS20", SpUtils.getCurrentVoucherCode()); // the best usable voucher (满100减20) is chosen

        tap(order.findViewById(R.id.ll_ali_pay));
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue("提交订单 takes a tap again after the failed payment", order.findViewById(R.id.tv_submit_order).isClickable());

        ComponentName app = new ComponentName("com.eg.android.AlipayGphone", "AlipayApp");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("alipays");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, f);
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null, 5000);
        org.robolectric.android.controller.ActivityController<CallPayActivity> pay = Robolectric.buildActivity(
                CallPayActivity.class, shadowOf(order).getNextStartedActivity()).setup();
        pay.pause().resume(); // back from the (absent) Alipay app: "did you pay?"
        tap(R.id.tv_btn_cancel);
        assertTrue(pay.get().isFinishing());
    }

    /** J11: the package's old-student discount: a recommender who has bought shows it (not "-¥null") and the price drops by it. */
    @Test
    public void packageOrderShowsOldStudentDiscount() {
        AppTestSupport.demoUser();
        Activity order = packageOrder();
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("479"), 5000);
        type(order.findViewById(R.id.et_search_input), "13800000002"); // 老学员: has a paid order
        tap(order.findViewById(R.id.tv_recommend));
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("449"), 5000); // 499 - 20 voucher - 30 old-student
        assertEquals("-¥30.00", text(order, R.id.tv_recommend_youhui_course));
        StartDriver.assertShown(order.findViewById(R.id.tv_recommend_youhui_course));
    }

    /** J11: a returning buyer's own number takes the old-student discount: 确定 lowers the price, the next 提交订单 creates the order at it. */
    @Test
    public void returningBuyerTakesOldStudentDiscount() throws Exception {
        signedIn(1002, "13800000002"); // has a paid order, no voucher
        post("app/user/address/add", "userId=1002&receiver=Li&mobile=13800000002&address=Road%201"); // the package ships books
        Activity order = packageOrder();
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("499"), 5000);
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        tap(R.id.dialog_linear_sure);
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("469"), 5000); // 499 - 30 old-student
        StartDriver.assertShown(order.findViewById(R.id.tv_recommend_youhui_course));
        assertTrue("提交订单 takes a tap again", order.findViewById(R.id.tv_submit_order).isClickable());
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()), 5000); // created, left unpaid
        JsonObject newest = JsonParser.parseString(post("app/order/list", "userId=1002")).getAsJsonObject()
                .getAsJsonObject("entity").getAsJsonArray("orderList").get(0).getAsJsonObject();
        assertEquals("469.00", newest.get("realPrice").getAsString());
    }

    /** J22: my orders of an account with history (orders 7001 paid and shipped, 7002 unpaid): the unpaid order has no
     *  rating due; the shipped one shows its route and its class opens the rating page. */
    @Test
    public void myOrders() {
        signedIn(1002, "13800000002");
        Activity orders = ordersFromMe();
        View unpaid = order(orders, "C20240601001");
        assertEquals("the row is as wide as its list", orderList(orders).getWidth(), unpaid.getWidth());
        assertEquals("待支付", ((TextView) unpaid.findViewById(R.id.tv_order_status)).getText().toString());
        tap(unpaid.findViewById(R.id.tv_order_pinjia));
        idleUntil(() -> "该课程无需评价".equals(ShadowToast.getTextOfLatestToast()), 5000);

        View paid = order(orders, "C20240501001");
        assertEquals("查看物流", ((TextView) paid.findViewById(R.id.tv_order_pay)).getText().toString());
        tap(paid.findViewById(R.id.tv_order_pay));
        Activity route = next(orders, OrderLogisticsActivity.class);
        idleUntil(() -> !text(route, R.id.tv_logistics_status).isEmpty(), 5000);
        assertEquals("派件", text(route, R.id.tv_logistics_status)); // the latest scan
        assertEquals(2, ((RecyclerView) route.findViewById(R.id.rv_logistics)).getAdapter().getItemCount());

        tap(paid.findViewById(R.id.tv_order_pinjia)); // bought, not rated, the class (recorded lessons) is over
        Activity rate = nextAfter(orders, ClassCommentActivity.class);
        String url = shadowOf((android.webkit.WebView) rate.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("classEvaluate/1002/103/103?sign="));
    }

    /** J22: the shipped order's agreement asks for camera and photos, is previewed and must be ticked; the form is
     *  filled field by field through ChangeAgreementActivity (the refund rows follow the refund type), the ID-card row
     *  opens the camera preview, and the real-name check passes to the save, which the server keeps. */
    @Test
    public void signAgreement() throws Exception {
        signedIn(1002, "13800000002");
        Activity orders = ordersFromMe();
        View paid = order(orders, "C20240501001");
        tap(paid.findViewById(R.id.tv_order_agreement)); // no camera/photo permission yet: the system asks
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(orders).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VIDEO);
        tap(paid.findViewById(R.id.tv_order_agreement));
        Activity preview = nextAfter(orders, ClassAgreementWebActivity.class);
        assertEquals("在线协议预览", text(preview, R.id.tv_title));
        tap(preview.findViewById(R.id.web_ag_go));
        assertEquals("请先阅读并勾选同意协议", ShadowToast.getTextOfLatestToast());
        tap(preview.findViewById(R.id.web_ag_check));
        tap(preview.findViewById(R.id.web_ag_go));
        Activity form = next(preview, ClassAgreementActivity.class);

        fill(form, R.id.ll_name, c -> type(c.findViewById(R.id.et_message), "李华"));
        fill(form, R.id.ll_card_no, c -> type(c.findViewById(R.id.et_message), "110101199003070011"));
        fill(form, R.id.ll_sex, c -> tap(c.findViewById(R.id.rb_woman)));
        fill(form, R.id.ll_rank, c -> {
            type(c.findViewById(R.id.et_total), "50");
            type(c.findViewById(R.id.et_rank), "3");
        });
        assertEquals(View.GONE, form.findViewById(R.id.ll_refund_id).getVisibility()); // no refund type yet
        fill(form, R.id.ll_refund_type, c -> tap(c.findViewById(R.id.rb_alipay)));
        assertEquals("支付宝", text(form, R.id.tv_refund_type));
        assertEquals(View.GONE, form.findViewById(R.id.ll_refund_bank).getVisibility()); // Alipay: no bank
        fill(form, R.id.ll_refund_id, c -> type(c.findViewById(R.id.et_message), "lihua@example.com"));
        assertEquals("李华", text(form, R.id.tv_name));
        assertEquals("50-3", text(form, R.id.tv_rank));

        tap(form.findViewById(R.id.ll_id_card));
        Activity card = forResult(form, ChangeAgreementActivity.class);
        tap(card.findViewById(R.id.iv_id_font_side));
        tap(R.id.btn_take_photo);
        Activity camera = forResult(card, IdCardPreviewActivity.class);
        assertEquals("身份证 头像面 置于框内，方向朝上，横屏拍照", text(camera, R.id.tv_tip));
        StartDriver.assertShown(camera.findViewById(R.id.fl_take_photo));
        camera.finish();
        card.finish();

        tap(form.findViewById(R.id.tv_submit));
        idleUntil(form::isFinishing, 5000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject agr = JsonParser.parseString(post("app/course/myAgreement", "orderId=7001")).getAsJsonObject()
                .getAsJsonObject("entity").getAsJsonObject("agr");
        assertEquals("李华/110101199003070011/女/50/3/1/lihua@example.com/1", agr.get("names").getAsString() + "/"
                + agr.get("cardNo").getAsString() + "/" + agr.get("sex").getAsString() + "/" + agr.get("recruit").getAsString()
                + "/" + agr.get("ranking").getAsString() + "/" + agr.get("payType").getAsInt() + "/"
                + agr.get("accountNo").getAsString() + "/" + agr.get("status").getAsInt());
        tap(paid.findViewById(R.id.tv_order_agreement)); // signed: straight to the form, which shows what was saved
        Activity again = nextAfter(orders, ClassAgreementActivity.class);
        idleUntil(() -> "李华".equals(text(again, R.id.tv_name)), 5000);
    }

    /** J11 + J24: the package comes with books, so its order asks for an address: the default is shown, another is
     *  chosen through LocationChooseActivity, and the server's order carries the chosen one; paying that order later
     *  from my orders asks for the address again. */
    @Test
    public void bookCourseAsksForAddress() throws Exception {
        AppTestSupport.demoUser();
        Activity order = packageOrder();
        idleUntil(() -> text(order, R.id.tv_location_detail_address).contains("长安街1号"), 5000); // the default
        tap(order.findViewById(R.id.ll_location_container));
        Activity choose = forResult(order, LocationChooseActivity.class);
        tap(row(choose.findViewById(R.id.rv_location_manager), 1));
        giveBack(order, choose);
        assertTrue(text(order, R.id.tv_location_detail_address).contains("学院路2号"));
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JsonObject newest = JsonParser.parseString(post("app/order/list", "userId=1001")).getAsJsonObject()
                .getAsJsonObject("entity").getAsJsonArray("orderList").get(0).getAsJsonObject();
        assertEquals(8002, newest.getAsJsonObject("userAddress").get("id").getAsInt());
        assertEquals("INIT", newest.get("orderState").getAsString());

        Activity orders = ordersFromMe();
        tap(order(orders, newest.get("orderNo").getAsString()).findViewById(R.id.tv_order_pay)); // 去付款
        Activity again = next(orders, ConfirmOrderActivity.class);
        idleUntil(() -> text(again, R.id.tv_location_detail_address).contains("长安街1号"), 5000);
        StartDriver.assertShown(again.findViewById(R.id.ll_location_container));
    }

    /** J12: the voucher screen from the order lists the usable voucher; tapping the chosen one drops it and the order is priced again;
     *  its code typed on the 优惠码 tab takes it off again. */
    @Test
    public void chooseVoucher() {
        AppTestSupport.demoUser();
        Activity order = packageOrder();
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("479"), 5000);
        tap(order.findViewById(R.id.ll_voucher_choose));
        Activity vouchers = next(order, VoucherBuyActivity.class);
        View voucher = row(vouchers.findViewById(R.id.rv_voucher), 0);
        assertEquals("20.00", ((TextView) voucher.findViewById(R.id.tv_price)).getText().toString());
        tap(voucher);
        assertTrue(vouchers.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("499"), 5000);
        assertEquals("暂无", text(order, R.id.tv_voucher_title));

        tap(order.findViewById(R.id.ll_voucher_choose)); // the voucher's code typed on the 优惠码 tab
        Activity codes = next(order, VoucherBuyActivity.class);
        CourseJobTest.tapText(codes, "优惠码");
        type(codes.findViewById(R.id.et_voucher_code), "MS20");
        tap(codes.findViewById(R.id.tv_confirm));
        assertTrue(codes.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("479"), 5000);
    }

    /** J11 without voucher and the paid branch: 精准 -> 国家面试 -> the free course's trial page -> 加入学习: the order
     *  screen shows the price with no voucher taken off, and the free order is paid at once; the pay tip leads to my
     *  orders (J22), which lists it as paid, answers logistics and opens the course. */
    @Test
    public void freeCourseIsPaidAtOnce() throws Exception {
        newUser("13700000012");
        HomeActivity home = home(R.id.frame_4);
        CourseJobTest.tapText(home, "国家面试");
        CourseJobTest.tapRow(CourseJobTest.shownList(home, R.id.other_online_rv), 0); // 102, the newest (no header here)
        Activity trial = next(home, com.calbenix.interview.course.CourseDetailsTrySeeActivity.class);
        tap(trial.findViewById(R.id.tv_join_study)); // no classes: straight to the order screen
        Activity order = next(trial, ConfirmOrderActivity.class);
        assertEquals("无领导小组讨论", text(order, R.id.tv_course_name));
        idleUntil(() -> !text(order, R.id.tv_pay_price).isEmpty(), 5000); // priced by the server
        assertEquals("", SpUtils.getCurrentVoucherCode()); // a new account holds no voucher
        tap(order.findViewById(R.id.tv_submit_order));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.calbenix.view.dialog.CustomPayTipDialog, 5000);
        tap(R.id.dialog_linear_sure); // 查看订单
        Activity orders = nextAfter(order, MyOrderActivity.class);
        View row = row(orderList(orders), 0);
        assertEquals("无领导小组讨论", ((TextView) row.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals("交易完成", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_order_pay).getVisibility()); // nothing to ship, no address
        tap(row);
        assertEquals(com.calbenix.interview.course.CourseDetailsActivity.class.getName(),
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    /** J24: from the app's start (region caches), 我的 -> 收货地址: empty receiver and bad phone are refused, then it is saved. */
    @Test
    public void addAddress() throws Exception {
        newUser("13700000013");
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil(() -> CacheUtils.get().getAsObject("locationCache") != null, 8000);
        HomeActivity home = home(R.id.frame_5);
        tap(row(home.findViewById(R.id.rv_mine_items), 0)); // 收货地址
        Activity manager = next(home, LocationManagerActivity.class);
        idleUntil(() -> manager.findViewById(R.id.tv_add_location).hasOnClickListeners(), 5000);
        tap(manager.findViewById(R.id.tv_add_location));
        assertTrue("收货地址 sits above the list", manager.findViewById(R.id.tv_title).getTop() < manager.findViewById(R.id.rv_location_manager).getTop());
        Activity edit = next(manager, LocationEditActivity.class);
        tap(edit.findViewById(R.id.tv_addition_button));
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.et_user_name), "王小明");
        type(edit.findViewById(R.id.et_user_phone), "123");
        tap(edit.findViewById(R.id.tv_addition_button));
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.et_user_phone), "13700000013");
        tap(edit.findViewById(R.id.tv_addition_button));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        tap(edit.findViewById(R.id.tv_location));
        tap(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // first province/city/district
        type(edit.findViewById(R.id.et_detail_location), "中山路1号");
        tap(edit.findViewById(R.id.tv_addition_button));
        idleUntil(edit::isFinishing, 5000);
        tap(row(home.findViewById(R.id.rv_mine_items), 0)); // 收货地址 again, now with the address
        Activity listed = next(home, LocationManagerActivity.class);
        idleUntil(() -> listed.findViewById(R.id.tv_add_location).hasOnClickListeners(), 5000);
        assertFalse("暂无数据 beside an address", WatchJobTest.shows(listed.getWindow().getDecorView(), "暂无数据"));
    }

    /** J19: 我的 -> recharge diamonds: the agreement must be ticked; the order is created and Alipay opens (unpaid here). */
    @Test
    public void rechargeDiamonds() {
        AppTestSupport.demoUser();
        HomeActivity home = home(R.id.frame_5);
        tap(home.findViewById(R.id.img_me_lm3));
        Activity recharge = next(home, TrainingRoomRechargeActivity.class);
        StartDriver.assertShown(recharge.findViewById(R.id.tv_title)); // 钻石充值
        tap(row(recharge.findViewById(R.id.rv_my_live), 0));
        tap(recharge.findViewById(R.id.go_recharge_btn));
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        tap(recharge.findViewById(R.id.check_xy));
        tap(recharge.findViewById(R.id.go_recharge_btn));
        nextAfter(recharge, CallPayActivity.class);
    }

    static View byText(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = byText(((android.view.ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        }
        return null;
    }
}
