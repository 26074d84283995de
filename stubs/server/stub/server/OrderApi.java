// Stand-in for the app's backend servers: orders and payment (J11, J12 vouchers, J22 my orders/agreements/logistics,
// J19 diamond recharge, J05 enjoy-study payment). Prices are computed from the catalogue, vouchers and the account
// balance; payment services are not rebuilt, so an order the balance does not cover stays unpaid.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Registers order, voucher, agreement, logistics and diamond-order handlers on the Router, all
 * reading and changing shared lists in Store. price resolves either a course (plus an optional
 * class add-on) or an offline class from classPackages. It then takes off a voucher, capped at the
 * base, and, when the referring mobile belongs to a user who has bought a course, the course's
 * yhPrice; the result is rounded to cents and floored at zero. create/pay/order stores an INIT
 * order and marks it paid at once when the sum is zero. order/payment deducts realPrice from the
 * balance when the balance covers it, and paid sets SUCCESS and marks the order's voucher used
 * (status 2). The alipay, WeChat, joinPay and CX pay handlers only build request parameters for
 * INIT orders and never change the order.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(Router s, Store st) {
        s.on("32", "app/website/verify/list", r -> J.ok(st.db.get("verify")));
        s.on("32", "app/website/getWebsiteProfileByType", r -> J.ok(st.db.get("payTypes")));
        s.on("32", "app/user/getUserInformationByMobile", r -> {
            JsonObject u = st.userByMobile(r.s("mobile"));
            boolean bought = u != null && !CourseApi.boughtCourseIds(st, J.num(u, "id")).isEmpty();
            return J.o("success", true, "entity", J.o("userFlag", u != null, "buyFlag", bought,
                    "userAddressList", new JsonArray()));
        });
        s.on("32", "app/order/queryOrderPrice", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("请先登录");
            Price p = price(st, r, u);
            if (p.error != null) return J.fail(p.error);
            return J.ok(J.o("success", true, "coursePrice", J.money(p.base), "_sumPrice", J.money(p.base),
                    "sumPrice", J.money(p.sum), "payPrice", J.money(Math.max(0, p.sum - J.dbl(u, "balance"))),
                    "userAccountBalance", J.money(J.dbl(u, "balance")),
                    "couponCodeId", p.coupon == null ? 0 : J.num(p.coupon, "id"),
                    "couponCodeAmount", J.money(p.couponAmount),
                    "oldStudentPrice", p.oldStudent > 0 ? J.money(p.oldStudent) : null,
                    "memberPrice", J.money(p.sum), "isFreight", "0", "freigthPrice", "0.00", "bookPrice", "0.00",
                    "sellTypes", p.course == null ? "CLASS" : J.str(p.course, "sellType")));
        });
        s.on("32", "app/create/pay/order", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("请先登录");
            Price p = price(st, r, u);
            if (p.error != null) return J.fail(p.error);
            int uid = J.num(u, "id");
            if (p.course != null && CourseApi.boughtCourseIds(st, uid).contains(J.num(p.course, "id"))) {
                return J.fail("您已购买过该课程");
            }
            JsonObject addr = J.byId(st.list("addresses"), "id", r.i("addressId", 0));
            JsonObject o = J.o("orderId", st.newId(), "userId", uid, "orderNo", "C" + System.currentTimeMillis(),
                    "courseId", p.course != null ? J.num(p.course, "id") : p.classId, "eduCourseClassId", r.i("eduCourseClassId", 0),
                    "shopName", p.name, "shopImg", p.course == null ? "" : J.str(p.course, "logo"),
                    "sellType", p.course == null ? "CLASS" : J.str(p.course, "sellType"),
                    "sumPrice", J.money(p.base), "yhPrice", J.money(p.base - p.sum), "realPrice", J.money(p.sum),
                    "couponCode", p.coupon == null ? "" : J.str(p.coupon, "couponCode"),
                    "payType", r.s("payType", ""), "orderState", "INIT", "createTime", Store.now(), "payTime", "",
                    "recommendMobile", r.s("recommendFriendMobile", ""),
                    "address", addr == null ? null : addr.deepCopy(),
                    "needAgreement", p.course != null && J.bool(p.course, "needAgreement"));
            st.list("orders").add(o);
            if (p.sum <= 0) {
                paid(st, o, "FREE");
                return J.fail("订单支付成功！");
            }
            return J.ok("创建成功", J.o("success", true, "orderId", J.num(o, "orderId"), "orderNo", J.str(o, "orderNo"),
                    "orderStatus", "INIT", "sumPrice", J.money(p.sum), "_sumPrice", J.money(p.base),
                    "balance", J.money(J.dbl(u, "balance")), "payType", r.s("payType", ""),
                    "bankAmount", J.money(Math.max(0, p.sum - J.dbl(u, "balance"))), "priceKey", ""));
        });
        // PAYMENT_DETECTION: pays from the account balance when it covers the order.
        s.on("32", "app/order/payment", r -> {
            JsonObject u = st.user(r);
            JsonObject o = order(st, r.i("orderId", 0));
            if (u == null || o == null || J.num(o, "userId") != J.num(u, "id")) return J.fail("订单不存在");
            if ("SUCCESS".equals(J.str(o, "orderState"))) return J.ok("订单已经支付成功", null);
            double due = J.dbl(o, "realPrice");
            double balance = J.dbl(u, "balance");
            if (balance < due) return J.fail("用户账户余额不足！");
            u.addProperty("balance", Math.round((balance - due) * 100) / 100.0);
            paid(st, o, "ACCOUNT");
            return J.ok("订单支付成功！", null);
        });
        s.on("32", "app/order/alipay/getAlipayParams", r -> aliParams(st, order(st, r.i("orderId", 0))));
        s.on("32", "app/order/weixin/getWeiXinAppPackage", r -> weChatParams(st, order(st, r.i("orderId", 0))));
        s.on("32", "app/joinPay/courseALiAppPay", r -> joinPay(order(st, r.i("orderId", 0)), "alipay"));
        s.on("32", "app/joinPay/courseWeiXinAppPay", r -> joinPay(order(st, r.i("orderId", 0)), "weixin"));

        // ---- J12 vouchers
        s.on("32", "app/coupon/queryUserCoupon", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("请先登录");
            Price p = price(st, r, u, r.i("dataId", 0), null);
            JsonArray usable = new JsonArray();
            JsonArray unusable = new JsonArray();
            for (JsonElement e : st.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (J.num(c, "userId") != J.num(u, "id") || J.num(c, "status") != 1) continue;
                String why = p.error != null ? p.error : couponProblem(c, p);
                (why == null ? usable : unusable).add(voucher(st, c, why));
            }
            int page = r.i("currentPage", 1);
            int size = r.i("pageSize", 10);
            int type = r.i("type", 1);
            return J.ok(J.o("availableCouponList", type == 2 ? new JsonArray() : J.page(usable, page, Math.max(size, usable.size())),
                    "unavailableCouponList", type == 1 ? new JsonArray() : J.page(unusable, page, Math.max(size, unusable.size()))));
        });
        s.on("32", "app/coupon/queryUserCenterCoupon", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("请先登录");
            int status = r.i("status", 1);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (J.num(c, "userId") != J.num(u, "id")) continue;
                int cs = J.str(c, "endTime", "").compareTo(Store.now()) < 0 && J.num(c, "status") == 1 ? 3 : J.num(c, "status");
                if (cs == status) out.add(voucher(st, c, null));
            }
            return J.ok(J.page(out, r.i("currentPage", 1), r.i("pageSize", 10)));
        });

        // ---- J22 my orders, agreements, logistics
        s.on("32", "app/order/list", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.o("success", false, "message", "请先登录", "entity", null);
            int uid = J.num(u, "id");
            JsonArray mine = new JsonArray();
            JsonArray all = st.list("orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i).getAsJsonObject();
                if (J.num(o, "userId") == uid) mine.add(orderBean(st, o));
            }
            return J.o("success", true, "message", "", "entity",
                    J.o("orderList", J.page(mine, r.i("currentPage", 1), 10)));
        });
        s.on("32", "app/course/myAgreement", r -> {
            JsonObject o = order(st, r.i("orderId", 0));
            if (o == null) return J.fail("订单不存在");
            JsonObject agr = J.find(st.list("agreements"), a -> J.num(a, "orderId") == J.num(o, "orderId"));
            if (agr == null) {
                agr = J.o("id", st.newId(), "orderId", J.num(o, "orderId"), "courseId", J.num(o, "courseId"),
                        "studentId", J.num(o, "userId"), "status", 0, "payType", 0, "tplType", "course");
                st.list("agreements").add(agr);
            }
            boolean signed = J.num(agr, "status") == 1;
            return J.ok(J.o("agr", agr, "ispdf", signed ? 1 : 0,
                    "pdfUrl", signed ? "/agreement/" + J.num(o, "orderId") + ".pdf" : ""));
        });
        Router.Handler saveAgreement = r -> {
            JsonObject o = order(st, r.i("orderId", 0));
            JsonObject agr = J.byId(st.list("agreements"), "id", r.i("agreementId", 0));
            if (agr == null && o != null) agr = J.find(st.list("agreements"), a -> J.num(a, "orderId") == J.num(o, "orderId"));
            if (agr == null) return J.fail("协议不存在");
            String card = r.s("cardNo", "");
            if (r.s("names", "").isEmpty() || !idCardValid(card)) return J.fail("请填写正确的姓名和身份证号");
            for (String k : new String[]{"names", "sex", "ticketNo", "cardNo", "unit", "jobs", "record", "ranking",
                    "recruit", "accountName", "accountNo", "accountRemark", "signature", "phone", "examScorePoor",
                    "sfzzImg", "sfzfImg", "education", "major"}) {
                if (r.s(k) != null) agr.addProperty(k, r.s(k));
            }
            agr.addProperty("payType", r.i("payType", 0));
            agr.addProperty("status", 1);
            return J.ok("保存成功", null);
        };
        s.on("32", "app/agreement/agreementSave", saveAgreement);
        s.on("32", "app/course/agreementSave", saveAgreement);
        s.on("32", "apply/confirmCardTrue", r -> idCardValid(r.s("cardNo", "")) && !r.s("name", "").isEmpty()
                ? J.ok("校验通过", null) : J.fail("身份证信息有误"));
        s.on("32", "apply/confirmCard", r -> J.fail("证件识别服务不可用，请手动填写"));
        s.on("32", "eleOrderQueryLogistics", r -> {
            String code = r.s("billCode", "");
            JsonArray scans = J.filter(st.list("logistics"), l -> code.equals(J.str(l, "billCode")));
            JsonArray route = new JsonArray(); // newest scan first: the app shows the first as the parcel's state
            for (int i = scans.size() - 1; i >= 0; i--) route.add(scans.get(i));
            return route;
        });
        s.on("PLAN", "api/evaluate/schedule/getClassStatusAndUserTimetable", r -> {
            int uid = CourseApi.uid(st, r);
            int cid = r.i("pkScheduleCourseIds", 0);
            boolean bought = CourseApi.boughtCourseIds(st, uid).contains(cid);
            JsonObject last = null;
            for (JsonElement e : st.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (J.num(c, "userId") == uid && J.num(c, "courseId") == cid) last = c;
            }
            String end = ""; // the class ends with its last live lesson; one of recorded lessons only, at once
            if (bought && CourseApi.course(st, cid) != null) {
                for (JsonObject k : CourseApi.lessons(CourseApi.course(st, cid))) {
                    if (J.str(k, "liveEndTime", "").compareTo(end) > 0) end = J.str(k, "liveEndTime");
                }
                if (end.isEmpty()) end = Store.now();
            }
            return J.o("status", 200, "data", J.o("ifShow", bought && last == null,
                    "lastTime", end, "scheduleId", String.valueOf(cid),
                    "studentId", String.valueOf(uid)));
        });

        // ---- J19 diamonds (CX)
        s.on("CX", "app/intelligent/getIntelligentGoodsList", r -> J.ok(st.list("diamondGoods")));
        s.on("CX", "app/intelligent/createBalanceOrderAPI", r -> {
            JsonObject u = st.cxUser(r);
            JsonObject g = J.byId(st.list("diamondGoods"), "id", r.i("fkIntelligentGoods", 0));
            if (u == null) return J.fail("用户不存在");
            if (g == null) return J.fail("商品不存在");
            JsonObject o = J.o("id", st.newId(), "orderNo", "D" + System.currentTimeMillis(), "fkIntelligentUser", J.num(u, "cxId"),
                    "fkIntelligentEduFlow", 0, "fkIntelligentGoods", J.num(g, "id"), "payType", "", "orderState", "INIT",
                    "payTime", "", "sumPrice", J.str(g, "goodsPrice"), "realPrice", J.str(g, "goodsPrice"),
                    "payAmount", "0.00", "refundAmount", "0.00", "orderFrom", "Android", "kind", "diamond");
            st.list("cxOrders").add(o);
            return J.ok(o);
        });
        s.on("CX", "app/intelligent/toAliPayBalanceOrderAPI", r -> cxPay(st, r, "ALIPAY"));
    }

    // ---- helpers

    private static final class Price {
        JsonObject course;
        int classId;
        String name = "";
        double base;
        double couponAmount;
        double oldStudent;
        double sum;
        JsonObject coupon;
        String error;
    }

    private static Price price(Store st, Req r, JsonObject u) {
        return price(st, r, u, r.i("courseId", 0), r.s("couponCode"));
    }

    /** Price of a course (with its class eduCourseClassId's add-on), or of an offline class id, less voucher and referral. */
    private static Price price(Store st, Req r, JsonObject u, int courseId, String couponCode) {
        Price p = new Price();
        p.course = CourseApi.course(st, courseId);
        int classId = r.i("eduCourseClassId", 0);
        if (p.course != null) {
            p.name = J.str(p.course, "name");
            p.base = J.dbl(p.course, "currentprice");
            JsonObject cl = J.byId(J.list(p.course, "classes"), "id", classId);
            if (cl != null) {
                p.base += J.dbl(cl, "courseClassPrice"); // a class adds its price to the course's, as the app shows it
                p.name = p.name + " " + J.str(cl, "courseClassName");
            }
        } else {
            for (JsonElement e : st.list("classPackages")) {
                JsonObject cl = J.byId(J.list(e.getAsJsonObject(), "classes"), "id", courseId);
                if (cl != null) {
                    p.classId = courseId;
                    p.name = J.str(cl, "names");
                    p.base = J.dbl(cl, "price");
                }
            }
            if (p.classId == 0) {
                p.error = "课程不存在";
                return p;
            }
        }
        if (couponCode != null && !couponCode.isEmpty()) {
            JsonObject c = J.find(st.list("coupons"), x -> couponCode.equals(J.str(x, "couponCode"))
                    && J.num(x, "userId") == J.num(u, "id"));
            String why = c == null ? "优惠券不存在" : J.num(c, "status") != 1 ? "优惠券已使用" : couponProblem(c, p);
            if (why != null) {
                p.error = why;
                return p;
            }
            p.coupon = c;
            p.couponAmount = Math.min(p.base, J.dbl(c, "amount"));
        }
        String ref = r.s("recommendFriendMobile", "");
        if (!ref.isEmpty() && p.course != null) {
            JsonObject friend = st.userByMobile(ref);
            if (friend != null && !CourseApi.boughtCourseIds(st, J.num(friend, "id")).isEmpty()) {
                p.oldStudent = J.dbl(p.course, "yhPrice");
            }
        }
        p.sum = Math.max(0, Math.round((p.base - p.couponAmount - p.oldStudent) * 100) / 100.0);
        return p;
    }

    /** Null when the voucher applies to this price; else why not. */
    private static String couponProblem(JsonObject c, Price p) {
        String now = Store.now();
        if (J.str(c, "startTime", "").compareTo(now) > 0) return "优惠券未到使用时间";
        if (J.str(c, "endTime", "9").compareTo(now) < 0) return "优惠券已过期";
        if (p.base < J.dbl(c, "limitAmount")) return "未满足使用金额";
        String limit = J.str(c, "limitCourseIds", "");
        if (!limit.isEmpty() && p.course != null && !("," + limit + ",").contains("," + J.num(p.course, "id") + ",")) {
            return "该课程不可使用";
        }
        return null;
    }

    private static JsonObject voucher(Store st, JsonObject c, String why) {
        JsonObject v = c.deepCopy();
        v.addProperty("remarks", why == null ? J.str(c, "title") : why);
        v.addProperty("limitCourseName", "");
        v.addProperty("limitSubjectName", "");
        v.add("courseList", new JsonArray());
        v.add("classList", new JsonArray());
        return v;
    }

    static JsonObject order(Store st, int id) {
        return J.byId(st.list("orders"), "orderId", id);
    }

    private static void paid(Store st, JsonObject o, String how) {
        o.addProperty("orderState", "SUCCESS");
        o.addProperty("payTime", Store.now());
        o.addProperty("paidBy", how);
        String code = J.str(o, "couponCode", "");
        if (!code.isEmpty()) {
            JsonObject c = J.find(st.list("coupons"), x -> code.equals(J.str(x, "couponCode"))
                    && J.num(x, "userId") == J.num(o, "userId"));
            if (c != null) {
                c.addProperty("status", 2);
                c.addProperty("trxorderId", J.num(o, "orderId"));
            }
        }
    }

    private static JsonObject orderBean(Store st, JsonObject o) {
        JsonObject course = CourseApi.course(st, J.num(o, "courseId")); // a course with books is sent to an address
        JsonArray details = new JsonArray();
        details.add(J.o("dataId", J.num(o, "courseId"), "dataType", "COURSE", "courseType", J.str(o, "sellType"),
                "sellType", J.str(o, "sellType"), "shopName", J.str(o, "shopName"), "shopImg", J.str(o, "shopImg"),
                "price", J.str(o, "sumPrice"), "yhPrice", J.str(o, "yhPrice")));
        boolean paid = "SUCCESS".equals(J.str(o, "orderState"));
        return J.o("orderId", J.num(o, "orderId"), "orderNo", J.str(o, "orderNo"), "orderState", J.str(o, "orderState"),
                "payTime", J.str(o, "payTime"), "preOrderId", "", "sumPrice", J.str(o, "sumPrice"),
                "yhPrice", J.str(o, "yhPrice"), "realPrice", J.str(o, "realPrice"),
                "recommendMobile", J.str(o, "recommendMobile", ""), "courseBillCode", J.str(o, "billCode", "0"),
                "fkPlanService", 0, "isAgr", paid && J.bool(o, "needAgreement") ? 1 : 0, "isOrderDataPost", course == null ? 0 : J.num(course, "isDataPost"),
                "isCouponForItem", J.str(o, "couponCode", "").isEmpty() ? 0 : 1, "aiCourseOrderType", 0,
                "aiCourseBuyType", 0, "userAddress", o.get("address"), "orderDetailsList", details);
    }

    private static Object aliParams(Store st, JsonObject o) {
        if (o == null) return J.fail("订单不存在");
        if (!"INIT".equals(J.str(o, "orderState"))) return J.fail("订单已经支付成功");
        return J.ok(J.o("parameter", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + J.str(o, "orderNo")
                + "&total_amount=" + J.str(o, "realPrice") + "&subject=" + J.str(o, "shopName")));
    }

    private static Object weChatParams(Store st, JsonObject o) {
        if (o == null) return J.fail("订单不存在");
        if (!"INIT".equals(J.str(o, "orderState"))) return J.fail("订单已经支付成功");
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + J.str(o, "orderNo");
        return J.ok(J.o("appid", "stub-app", "partnerid", "stub-partner", "prepayid", prepay, "noncestr", nonce,
                "timestamp", ts, "sign", sign(prepay + nonce + ts)));
    }

    private static Object joinPay(JsonObject o, String way) {
        if (o == null) return J.fail("订单不存在");
        if (!"INIT".equals(J.str(o, "orderState"))) return J.fail("订单已经支付成功");
        return J.ok("https://pay.example/" + way + "?orderNo=" + J.str(o, "orderNo") + "&amount=" + J.str(o, "realPrice"));
    }

    /** CX orders (enjoy-study flow, diamonds): the payment request for an unpaid order. */
    static Object cxPay(Store st, Req r, String way) {
        JsonObject o = J.byId(st.list("cxOrders"), "id", r.i("orderId", 0));
        if (o == null) return J.fail("订单不存在");
        if (!"INIT".equals(J.str(o, "orderState"))) return J.fail("订单已经支付成功");
        if ("ALIPAY".equals(way)) {
            return J.ok(J.o("parameter", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + J.str(o, "orderNo")
                    + "&total_amount=" + J.str(o, "realPrice")));
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + J.str(o, "orderNo");
        return J.ok(J.o("appid", "stub-app", "partnerid", "stub-partner", "prepayid", prepay, "noncestr", nonce,
                "timestamp", ts, "sign", sign(prepay + nonce + ts)));
    }

    private static String sign(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 18-character resident ID with a valid check digit. */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }
}
