package com.calbenix.interview;

import static com.calbenix.interview.AccountJobTest.layout;
import static com.calbenix.interview.AccountJobTest.next;
import static com.calbenix.interview.AccountJobTest.nextAfter;
import static com.calbenix.interview.AccountJobTest.text;
import static com.calbenix.interview.AccountJobTest.type;
import static com.calbenix.interview.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity;
import com.calbenix.model.MyOrderBean;
import com.calbenix.store.SpUtils;
import com.calbenix.store.CacheUtils;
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

import stub.server.StubServer;

/** Buying and orders: J11 confirm order and pay, J12 vouchers, J22 my orders, J24 addresses, J19 diamond recharge. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    private StubServer server;

    @Before
    public void start() {
        server = AppTestSupport.agreed();
    }

    /** A fresh account (code login of an unknown phone makes one), so purchases start from nothing. */
    private int newUser(String phone) throws Exception {
        post("newAppSSendMobileCode", "mobile=" + phone);
        String reply = post("bypassPasswordLogin", "mobile=" + phone + "&code=" + server.lastCode(phone));
        int id = com.google.gson.JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("entity").get("id").getAsInt();
        SpUtils.putUserId(id);
        SpUtils.putUserPhone(phone);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Id", String.valueOf(id));
        OkGo.getInstance().addCommonHeaders(headers);
        return id;
    }

    private static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("stub.server") + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The order screen for a course as the course screens open it (ConfirmOrderActivity.startAction(context, orderBean)). */
    private static Activity confirm(int courseId, String name, String price) {
        MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean d = new MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean();
        d.dataId = courseId;
        d.shopName = name;
        d.price = price;
        MyOrderBean.EntityBean.OrderListBean o = new MyOrderBean.EntityBean.OrderListBean();
        o.orderDetailsList = new ArrayList<>();
        o.orderDetailsList.add(d);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("orderBean", o).putExtra("eduCourseClassId", "0");
        return Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
    }

    /** J11: price with the best voucher, Alipay (not installed / installed: SDK reports unpaid), "did you pay?" closes the pay screen. */
    @Test
    public void buyCourseWithVoucherAndAlipay() throws Exception {
        AccountJobTest.logIn(); // the demo account holds the vouchers
        Activity order = confirm(103, "江苏省考面试冲刺", "399.00");
        idleUntil(() -> !SpUtils.getCurrentVoucherCode().isEmpty() && text(order, R.id.tv_pay_price).contains("379"), 5000);
        assertEquals("MS20", SpUtils.getCurrentVoucherCode()); // the best usable voucher (满100减20) is chosen

        order.findViewById(R.id.ll_ali_pay).performClick();
        order.findViewById(R.id.tv_submit_order).performClick();
        idleUntil(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()), 5000);

        ComponentName app = new ComponentName("com.eg.android.AlipayGphone", "AlipayApp");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("alipays");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, f);
        order.findViewById(R.id.tv_submit_order).performClick();
        org.robolectric.android.controller.ActivityController<CallPayActivity> pay = Robolectric.buildActivity(
                CallPayActivity.class, nextAfter(order, CallPayActivity.class).getIntent()).setup();
        pay.pause().resume(); // back from the (absent) Alipay app: "did you pay?"
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_cancel).performClick();
        assertTrue(pay.get().isFinishing());
    }

    /** J22: my orders of an account with history (orders 7001 paid and shipped, 7002 unpaid): the unpaid order has no
     *  rating due and goes back to the order screen; the shipped one shows its route, its agreement asks for camera and
     *  photos, is previewed and must be ticked before the form opens (at once next time), and its class opens the rating page. */
    @Test
    public void myOrders() {
        SpUtils.putUserId(1002);
        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Id", "1002");
        OkGo.getInstance().addCommonHeaders(headers);
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = ((com.pulltorefreshview.PullToRefreshRecyclerView) orders.findViewById(R.id.rv_my_order)).getRecyclerView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000);
        layout(list);
        android.view.View unpaid = list.findViewHolderForAdapterPosition(0).itemView; // newest first
        android.view.View paid = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("待支付", ((android.widget.TextView) unpaid.findViewById(R.id.tv_order_status)).getText().toString());
        unpaid.findViewById(R.id.tv_order_pinjia).performClick();
        idleUntil(() -> "该课程无需评价".equals(ShadowToast.getTextOfLatestToast()), 5000);
        unpaid.findViewById(R.id.tv_order_pay).performClick();
        assertEquals("结构化面试精讲 基础班", text(next(orders, ConfirmOrderActivity.class), R.id.tv_course_name));

        assertEquals("查看物流", ((android.widget.TextView) paid.findViewById(R.id.tv_order_pay)).getText().toString());
        paid.findViewById(R.id.tv_order_pay).performClick();
        Activity route = next(orders, OrderLogisticsActivity.class);
        idleUntil(() -> !text(route, R.id.tv_logistics_status).isEmpty(), 5000);
        assertEquals("派件", text(route, R.id.tv_logistics_status)); // the latest scan
        assertEquals(2, ((RecyclerView) route.findViewById(R.id.rv_logistics)).getAdapter().getItemCount());

        paid.findViewById(R.id.tv_order_agreement).performClick(); // no camera/photo permission yet: the system asks
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(orders).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        paid.findViewById(R.id.tv_order_agreement).performClick();
        Activity preview = nextAfter(orders, ClassAgreementWebActivity.class);
        assertEquals("在线协议预览", text(preview, R.id.tv_title));
        preview.findViewById(R.id.web_ag_go).performClick();
        assertEquals("请先阅读并勾选同意协议", ShadowToast.getTextOfLatestToast());
        preview.findViewById(R.id.web_ag_check).performClick();
        preview.findViewById(R.id.web_ag_go).performClick();
        assertEquals(7001, shadowOf(preview).getNextStartedActivity().getIntExtra(ClassAgreementActivity.KEY_STUDENT_ID, 0));
        paid.findViewById(R.id.tv_order_agreement).performClick(); // agreed before: straight to the form
        nextAfter(orders, ClassAgreementActivity.class);

        paid.findViewById(R.id.tv_order_pinjia).performClick(); // bought, not rated, the class (recorded lessons) is over
        Activity rate = nextAfter(orders, ClassCommentActivity.class);
        String url = shadowOf((android.webkit.WebView) rate.findViewById(R.id.wv_content)).getLastLoadedUrl();
        assertTrue(url, url.contains("classEvaluate/1002/103/103?sign="));
    }

    /** J12: the voucher screen from the order lists the course's usable voucher; tapping the chosen one drops it and the order is priced again. */
    @Test
    public void chooseVoucher() {
        AccountJobTest.logIn();
        Activity order = confirm(103, "江苏省考面试冲刺", "399.00");
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("379"), 5000);
        order.findViewById(R.id.ll_voucher_choose).performClick();
        Activity vouchers = next(order, VoucherBuyActivity.class);
        RecyclerView list = vouchers.findViewById(R.id.rv_voucher);
        idleUntil(() -> list.getAdapter().getItemCount() > 1, 5000); // the voucher and the "no more" footer
        layout(list);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("20.00", ((android.widget.TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();
        assertTrue(vouchers.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
        idleUntil(() -> text(order, R.id.tv_pay_price).contains("399"), 5000);
        assertEquals("暂无", text(order, R.id.tv_voucher_title));
    }

    /** J11 without voucher (full price) and the paid branch: a free course is paid at once; the pay tip leads to my orders (J22), which lists it as paid, answers logistics and opens the course. */
    @Test
    public void freeCourseIsPaidAtOnce() throws Exception {
        newUser("13700000012");
        Activity priced = confirm(103, "江苏省考面试冲刺", "399.00");
        idleUntil(() -> text(priced, R.id.tv_pay_price).contains("399"), 5000); // no voucher: full price
        assertEquals("", SpUtils.getCurrentVoucherCode());
        priced.finish();
        Activity order = confirm(102, "无领导小组讨论", "0.00");
        idleUntil(() -> !text(order, R.id.tv_pay_price).isEmpty(), 5000); // priced by the server
        order.findViewById(R.id.tv_submit_order).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof com.calbenix.view.dialog.CustomPayTipDialog, 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_linear_sure).performClick(); // 查看订单
        Activity orders = nextAfter(order, MyOrderActivity.class);
        RecyclerView list = ((com.pulltorefreshview.PullToRefreshRecyclerView) orders.findViewById(R.id.rv_my_order)).getRecyclerView();
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        layout(list);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("无领导小组讨论", ((android.widget.TextView) row.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals("交易完成", ((android.widget.TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        row.findViewById(R.id.tv_order_pay).performClick(); // logistics: nothing shipped for this course
        assertEquals("暂无物流", ShadowToast.getTextOfLatestToast());
        row.performClick();
        assertEquals(com.calbenix.interview.course.CourseDetailsActivity.class.getName(),
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    /** J24: from the app's start (region caches), add an address: empty receiver and bad phone are refused, then it is saved and listed. */
    @Test
    public void addAddress() throws Exception {
        newUser("13700000013");
        Robolectric.buildActivity(StartActivity.class).setup();
        idleUntil(() -> CacheUtils.get().getAsObject("locationCache") != null, 8000);
        Activity manager = Robolectric.buildActivity(LocationManagerActivity.class, new Intent().putExtra("isFromUserInfo", true)).setup().get();
        idleUntil(() -> manager.findViewById(R.id.tv_add_location).hasOnClickListeners(), 5000);
        manager.findViewById(R.id.tv_add_location).performClick();
        Activity edit = next(manager, LocationEditActivity.class);
        edit.findViewById(R.id.tv_addition_button).performClick();
        assertEquals("请输入收件人姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_user_name, "王小明");
        type(edit, R.id.et_user_phone, "123");
        edit.findViewById(R.id.tv_addition_button).performClick();
        assertEquals("请输入有效手机号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_user_phone, "13700000013");
        edit.findViewById(R.id.tv_addition_button).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tv_location).performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick(); // first province/city/district
        type(edit, R.id.et_detail_location, "中山路1号");
        edit.findViewById(R.id.tv_addition_button).performClick();
        idleUntil(edit::isFinishing, 5000);
    }

    /** J19: recharge diamonds: the agreement must be ticked; the order is created and Alipay opens (unpaid here). */
    @Test
    public void rechargeDiamonds() {
        SpUtils.putUserId(1001);
        SpUtils.putCxUserId(5001);
        Activity recharge = Robolectric.buildActivity(TrainingRoomRechargeActivity.class).setup().get();
        RecyclerView goods = recharge.findViewById(R.id.rv_my_live);
        idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0, 5000);
        layout(goods);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        recharge.findViewById(R.id.go_recharge_btn).performClick();
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.check_xy).performClick();
        recharge.findViewById(R.id.go_recharge_btn).performClick();
        nextAfter(recharge, CallPayActivity.class);
    }

    static android.view.View byText(android.view.View v, String t) {
        if (v instanceof android.widget.TextView && t.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = byText(((android.view.ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        }
        return null;
    }
}
