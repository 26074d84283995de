// Stand-in for the app's backend servers: start-up and home (J01, J02), login and account (J03, J04, J21, J29),
// addresses (J24), messages (J26) and feedback (J27).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

final class AccountApi {
    private AccountApi() {
    }

    private static final Random RANDOM = new Random();
    /** Signing key handed out per phone by app/getMobileKey (checked by app/sendMobileMessage). */
    private static final Map<String, String> SIGN_KEYS = new HashMap<>();

    static void register(Router s, Store st) {
        // ---- J01 start-up
        s.on("32", "app/area/ajax/all", r -> J.o("entity", st.list("locations")));
        s.on("32", "app/region/list", r -> {
            JsonObject provinces = new JsonObject();
            for (JsonElement e : st.list("regions")) {
                JsonObject region = e.getAsJsonObject();
                provinces.add(J.str(region, "fullName"), region);
            }
            // RegionLocationBean reads entity; RegionLocationListCacheBean (same endpoint) reads success/data.
            return J.o("success", true, "mMsg", "", "entity", st.list("regions"),
                    "data", J.o("mProvinces", provinces));
        });
        s.on("32", "app/index/ads", r -> J.ok(J.o("ads", st.list("ads"))));

        // ---- J02 home bootstrap
        s.on("32", "api/use/addUse", r -> {
            st.list("useRecords").add(J.o("userId", r.i("websiteUse.userId", 0), "state", r.i("websiteUse.state", 0),
                    "type", r.s("websiteUse.type"), "brand", r.s("websiteUse.brand"),
                    "modelNumber", r.s("websiteUse.modelNumber"), "time", Store.now()));
            return J.ok(null);
        });
        s.on("PLAN", "api/evaluate/schedule/getUserAuthority", r -> {
            String phone = r.s("mobilePhone", "");
            boolean teacher = !phone.isEmpty() && J.find(st.list("teachers"), t -> phone.equals(J.str(t, "tel"))) != null;
            return J.o("status", 200, "data", J.o("ifShow", teacher));
        });
        s.on("32", "app/interviewQst/ifShowCorrection", r -> {
            JsonObject u = st.user(r, "studentId");
            boolean corrector = u != null && J.bool(u, "corrector");
            return J.ok(J.o("ifShow", corrector, "ifShowBySubjectiveQstCorrect", corrector,
                    "ifShowByCompositionCorrect", corrector));
        });
        s.on("32", "app/mock/advert", r -> {
            String key = r.s("keyWord", "mockBanner");
            return J.ok(J.o("websiteImagesList", J.filter(st.list("mockTips"), t -> key.equals(J.str(t, "keyWord")))));
        });
        // CHECK_VERSION_UPDATE: the newest version of the app (appVersion: versionCode, updateStr, downloadUrl).
        s.on("32", "app/update/info", r -> J.ok(st.db.get("appVersion")));
        // GET_PASSTOKEN: the user's password token (a new one after each password change). success = the token the
        // app holds is an older one (the password was changed since); entity = the current token to keep.
        s.on("32", "app/user/compareUserPassword", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.o("success", false, "message", "用户不存在", "entity", "");
            String current = passwordToken(u);
            String held = r.s("passwordToken", "");
            boolean changed = !held.isEmpty() && !"0".equals(held) && !held.equals(current);
            return J.o("success", changed, "message", changed ? "密码已修改" : "", "entity", current);
        });
        s.on("CX", "app/intelligent/appSignUpUser", r -> {
            JsonObject u = st.user(r, "fkUserUser");
            if (u == null) u = st.userByMobile(r.s("userMobile"));
            if (u == null) return J.fail("用户不存在");
            return J.ok(interest(u));
        });
        s.on("32", "app/user/getOtherByNew", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            String phone = J.str(u, "mobile", "");
            return J.ok(J.o("otherInfo", Base64.getEncoder().encodeToString(phone.getBytes(StandardCharsets.UTF_8))));
        });
        s.on("32", "app/user/letter", r -> messages(st, r));

        // ---- J04 interest
        s.on("CX", "app/intelligent/eduFlow/getEduFlowSubjectList", r -> J.ok(st.list("cxSubjects")));
        s.on("CX", "app/intelligent/eduFlow/getSysAreaList", r -> J.ok(st.list("cxAreas")));
        s.on("CX", "app/intelligent/manageUserIntent", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int subject = r.i("eduFlowSubjectId", 0);
            int area = r.i("cityId", 0);
            if (J.byId(st.list("cxSubjects"), "id", subject) == null) return J.fail("科目不存在");
            if (area != 0 && J.byId(st.list("cxAreas"), "id", area) == null) return J.fail("地区不存在");
            u.addProperty("fkIntelligentEduFlowSubject", subject);
            u.addProperty("fkSysArea", area);
            return J.ok(interest(u));
        });

        // ---- J03 login, register, codes, password
        s.on("32", "checkRegMoblie", r -> st.userByMobile(r.s("mobile")) != null ? "true" : "false");
        Router.Handler signKey = r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) return J.fail("手机号格式不正确");
            String key = Long.toHexString(RANDOM.nextLong());
            SIGN_KEYS.put(mobile, key);
            return J.ok(key);
        };
        s.on("32", "app/getMobileKey", signKey);
        s.on("32", "mobile/getAppRegisterSSignKeys", signKey);
        s.on("32", "app/sendMobileMessage", r -> {
            String mobile = r.s("mobile", "");
            String sign = r.any("sgin", "sign");
            if (sign == null || !sign.equals(SIGN_KEYS.get(mobile))) return J.fail("签名错误");
            String type = r.s("sendType", "");
            boolean known = st.userByMobile(mobile) != null;
            // "register" codes also go to known numbers: binding a third party to a registered phone uses them.
            if ("retrieve".equals(type) && !known) return J.fail("该手机号未注册");
            sendCode(st, mobile);
            return J.ok("验证码已发送", null);
        });
        s.on("32", "newAppSSendMobileCode", r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) return J.fail("手机号格式不正确");
            String sign = r.any("sgin", "sign");
            if (sign != null && !sign.equals(SIGN_KEYS.get(mobile))) return J.fail("签名错误");
            sendCode(st, mobile);
            return J.ok("验证码已发送", null);
        });
        // GET_VERIFICATION_CODE_2 (bind phone): a code for a number not yet bound to another account.
        s.on("32", "app/mobile/sendCaptcha", r -> {
            String mobile = r.s("mobile", "");
            if (!mobile.matches("1\\d{10}")) return J.fail("手机号格式不正确");
            JsonObject other = st.userByMobile(mobile);
            JsonObject me = st.user(r);
            if (other != null && other != me) return J.fail("该手机号已绑定其他账号");
            sendCode(st, mobile);
            return J.ok("验证码已发送", null);
        });
        s.on("32", "front/ajax/cancelMobileCode", r -> {
            st.codes.remove(r.s("mobile", ""));
            return J.ok(null);
        });
        // LOGIN: account/mobile + password.
        s.on("32", "app/loginRsa", r -> {
            JsonObject u = st.userByMobile(r.any("mobile", "account", "userName", "username"));
            if (u == null) return J.fail("该手机号未注册");
            if (!J.str(u, "password", "").equals(r.any("password", "userPassword", "pwd"))) return J.fail("密码错误");
            return J.ok("登录成功", login(st, u));
        });
        // CODE_LOGIN: mobile + code; an unknown number is registered.
        s.on("32", "bypassPasswordLogin", r -> {
            String mobile = r.any("mobile", "account");
            String err = checkCode(st, mobile, r);
            if (err != null) return J.fail(err);
            JsonObject u = st.userByMobile(mobile);
            if (u == null) u = st.addUser(mobile, "");
            return J.ok("登录成功", login(st, u));
        });
        s.on("32", "app/oneLogin", r -> J.fail("一键登录服务不可用，请使用验证码登录"));
        s.on("32", "app/registerRsa", r -> {
            String mobile = r.any("mobile", "account");
            if (mobile == null) return J.fail("请输入手机号");
            if (st.userByMobile(mobile) != null) return J.fail("该手机号已注册");
            String err = checkCode(st, mobile, r);
            if (err != null) return J.fail(err);
            String password = r.any("password", "userPassword", "pwd");
            if (password == null || password.length() < 6) return J.fail("密码至少6位");
            return J.ok("注册成功", login(st, st.addUser(mobile, password)));
        });
        s.on("32", "app/retrievePwdRsa", r -> {
            String mobile = r.any("mobile", "account");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) return J.fail("该手机号未注册");
            String err = checkCode(st, mobile, r);
            if (err != null) return J.fail(err);
            String password = r.any("password", "newPassword", "userPassword", "pwd");
            if (password == null || password.length() < 6) return J.fail("密码至少6位");
            setPassword(u, password);
            return J.ok("密码已重置", null);
        });
        s.on("32", "app/user/update/pwdRsa", r -> {
            JsonObject u = st.user(r, "userId", "user.id");
            if (u == null) return J.fail("用户不存在");
            String old = r.any("oldPassword", "oldPwd", "password");
            if (!J.str(u, "password", "").equals(old)) return J.fail("原密码错误");
            String password = r.any("newPassword", "newPwd", "confirmPwd");
            if (password == null || password.length() < 6) return J.fail("密码至少6位");
            setPassword(u, password);
            return J.ok("修改成功", login(st, u));
        });
        s.on("32", "app/mobile/bind", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            String mobile = r.any("mobile", "newMobile");
            String err = checkCode(st, mobile, r);
            if (err != null) return J.fail(err);
            JsonObject other = st.userByMobile(mobile);
            if (other != null && other != u) return J.fail("该手机号已绑定其他账号");
            u.addProperty("mobile", mobile);
            return J.ok("绑定成功", null);
        });
        s.on("32", "user/cancelAccount", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            st.list("users").remove(u);
            return J.ok("注销成功", null);
        });
        // QUERY_USER_THIRD_PARTY_INFO: the account bound to the third party (appType + appId), or none yet.
        s.on("32", "app/appLoginReturn", r -> {
            String type = r.s("appType", "");
            String id = r.s("appId", "");
            JsonObject u = J.find(st.list("users"), x -> x.has("thirdParty") && J.find(J.list(x, "thirdParty"),
                    t -> type.equals(J.str(t, "appType")) && id.equals(J.str(t, "appId"))) != null);
            return u == null ? J.ok("未绑定", null) : J.ok("登录成功", login(st, u));
        });
        // LOGIN_AND_BIND_THIRD_PARTY: phone + password (registers an unknown phone), then binds the third party.
        s.on("32", "app/loginBinding", r -> {
            String mobile = r.s("account", "");
            String password = r.s("userPassword", "");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                if (!mobile.matches("1\\d{10}")) return J.fail("手机号格式不正确");
                if (password.length() < 6) return J.fail("密码至少6位");
                u = st.addUser(mobile, password);
                if (r.s("cusName") != null) u.addProperty("nickname", r.s("cusName"));
                if (r.s("photo") != null) u.addProperty("avatar", r.s("photo"));
            } else if (!J.str(u, "password", "").equals(password)) {
                return J.fail("密码错误");
            }
            J.list(u, "thirdParty").add(J.o("appType", r.s("appType"), "appId", r.s("appId")));
            return J.ok("登录成功", login(st, u));
        });
        // REGISTER_AND_BIND_THIRD_PARTY: phone + code (+ password for a new account), then binds the third party.
        s.on("32", "app/appRegisterBinding", r -> {
            String mobile = r.s("account", "");
            String err = checkCode(st, mobile, r);
            if (err != null) return J.fail(err);
            JsonObject u = st.userByMobile(mobile);
            if (u == null) {
                String password = r.s("userPassword", "");
                if (password.length() < 6) return J.fail("密码至少6位");
                u = st.addUser(mobile, password);
                if (r.s("cusName") != null) u.addProperty("nickname", r.s("cusName"));
                if (r.s("photo") != null) u.addProperty("avatar", r.s("photo"));
            }
            J.list(u, "thirdParty").add(J.o("appType", r.s("appType"), "appId", r.s("appId")));
            return J.ok("登录成功", login(st, u));
        });
        // USER_AGREEMENT / USER_YINGSIZC and the help pages (opened in a WebView).
        s.on("32", "help", r -> new Router.Reply(200, "text/html; charset=utf-8",
                ("<html><body><h3>帮助 " + r.s("id", "") + "</h3><p>本页由本地服务提供。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8)));
        s.on("32", "api/appWebsite/addlogin", r -> {
            st.list("loginRecords").add(J.o("userId", r.i("websiteLogin.userId", 0), "type", r.s("websiteLogin.type"),
                    "brand", r.s("websiteLogin.brand"), "time", Store.now()));
            return J.ok(null);
        });

        // ---- J21 profile
        s.on("32", "app/user/info", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            int uid = J.num(u, "id");
            boolean unpaid = J.find(st.list("orders"), o -> J.num(o, "userId") == uid
                    && "INIT".equals(J.str(o, "orderState"))) != null;
            int bought = CourseApi.boughtCourseIds(st, uid).size();
            JsonObject dto = J.o("id", uid, "nickname", J.str(u, "nickname"), "realname", J.str(u, "realname"),
                    "mobile", J.str(u, "mobile"), "email", J.str(u, "email"), "avatar", J.str(u, "avatar"),
                    "gender", J.num(u, "gender"), "createdate", J.str(u, "createdate"),
                    "lastLoginTime", J.str(u, "lastLoginTime"), "showname", J.str(u, "nickname"),
                    "mobileIsavalible", 1, "isavalible", 0, "userType", 0, "cusId", uid,
                    "msgNum", unread(st, uid), "studyNum", bought);
            return J.ok(J.o("userExpandDto", dto, "balance", J.dbl(u, "balance"), "notPayOrder", unpaid,
                    "courseNum", bought, "courseStudyNum", bought));
        });
        s.on("32", "app/user/avatar", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            String avatar = r.s("avatar", "");
            if (avatar.isEmpty()) return J.fail("头像地址为空");
            u.addProperty("avatar", avatar);
            return J.ok("修改成功", null);
        });
        s.on("32", "app/user/update/info", r -> {
            JsonObject u = st.user(r, "user.id", "userId");
            if (u == null) return J.fail("用户不存在");
            if (r.s("user.gender") != null) u.addProperty("gender", r.i("user.gender", -1));
            if (r.s("user.nickname") != null) u.addProperty("nickname", r.s("user.nickname"));
            if (r.s("user.realname") != null) u.addProperty("realname", r.s("user.realname"));
            return J.ok("修改成功", null);
        });

        // ---- J24 addresses
        s.on("32", "app/user/address", r -> {
            JsonObject u = st.user(r);
            int uid = u == null ? 0 : J.num(u, "id");
            return J.o("success", u != null, "entity", J.o("userAddressList", addresses(st, uid), "userFlag", u != null,
                    "buyFlag", !CourseApi.boughtCourseIds(st, uid).isEmpty(),
                    "agreement", J.o("url", "https://www.edu-portal.example/agreement.html")));
        });
        s.on("32", "app/user/address/add", r -> {
            JsonObject u = st.user(r);
            if (u == null) return J.fail("用户不存在");
            int uid = J.num(u, "id");
            String receiver = r.s("receiver", "");
            String mobile = r.s("mobile", "");
            String address = r.s("address", "");
            if (receiver.isEmpty() || address.isEmpty() || !mobile.matches("1\\d{10}")) return J.fail("请检查输入内容");
            JsonObject a = null;
            int id = r.i("id", 0);
            if (id != 0) {
                a = J.byId(st.list("addresses"), "id", id);
                if (a == null || J.num(a, "userId") != uid) return J.fail("地址不存在");
            }
            if (a == null) {
                a = J.o("id", st.newId(), "userId", uid, "createTime", Store.now(),
                        "isFirst", addresses(st, uid).size() == 0 ? 1 : 0);
                st.list("addresses").add(a);
            }
            a.addProperty("receiver", receiver);
            a.addProperty("mobile", mobile);
            a.addProperty("address", address);
            a.addProperty("postCode", r.s("postCode", ""));
            for (String k : new String[]{"provinceId", "cityId", "townId"}) {
                int place = r.i(k, 0);
                a.addProperty(k, place);
                JsonObject loc = J.byId(st.list("locations"), "id", place);
                a.addProperty(k.replace("Id", "Str"), loc == null ? "" : J.str(loc, "areaName"));
            }
            // LocationEditActivity cuts the id out of the text between "entity": and the first "}".
            return "{\"success\":true,\"message\":\"保存成功\",\"entity\":" + J.num(a, "id") + "}";
        });
        s.on("32", "app/user/address/del", r -> {
            JsonObject u = st.user(r);
            JsonObject a = J.byId(st.list("addresses"), "id", r.i("id", 0));
            if (u == null || a == null || J.num(a, "userId") != J.num(u, "id")) return J.fail("地址不存在");
            st.list("addresses").remove(a);
            if (J.num(a, "isFirst") == 1) {
                JsonArray left = addresses(st, J.num(u, "id"));
                if (left.size() > 0) left.get(0).getAsJsonObject().addProperty("isFirst", 1);
            }
            return J.ok("删除成功", null);
        });
        s.on("32", "app/user/setUserAddress", r -> {
            JsonObject u = st.user(r);
            JsonObject a = J.byId(st.list("addresses"), "id", r.i("id", 0));
            if (u == null || a == null || J.num(a, "userId") != J.num(u, "id")) return J.fail("地址不存在");
            for (JsonElement e : addresses(st, J.num(u, "id"))) e.getAsJsonObject().addProperty("isFirst", 0);
            a.addProperty("isFirst", 1);
            return J.ok("设置成功", null);
        });

        // ---- J27 feedback
        s.on("32", "app/feedback/add", r -> {
            String content = r.s("userFeedback.content", "");
            if (content.trim().isEmpty()) return J.fail("请输入反馈内容");
            st.list("feedback").add(J.o("id", st.newId(), "userId", r.i("userFeedback.userId", 0),
                    "contact", r.s("contact", ""), "content", content, "category", r.i("feedbackCategory", 0),
                    "pictures", r.s("feedbackPicture", ""), "time", Store.now()));
            return J.ok("提交成功", null);
        });
    }

    static JsonArray addresses(Store st, int uid) {
        return J.filter(st.list("addresses"), a -> J.num(a, "userId") == uid);
    }

    private static JsonObject interest(JsonObject u) {
        return J.o("id", J.num(u, "cxId"), "fkUserUser", J.num(u, "id"),
                "fkIntelligentEduFlowSubject", J.num(u, "fkIntelligentEduFlowSubject"),
                "fkSysArea", J.num(u, "fkSysArea"), "userAvatar", J.str(u, "avatar"),
                "userNickname", J.str(u, "nickname"));
    }

    private static int unread(Store st, int uid) {
        return J.filter(st.list("messages"), m -> J.num(m, "userId") == uid && J.num(m, "status") == 0).size();
    }

    private static JsonObject messages(Store st, Req r) {
        JsonObject u = st.user(r);
        if (u == null) return J.fail("请先登录");
        int uid = J.num(u, "id");
        String type = r.s("msgNoticeType");
        JsonArray mine = J.filter(st.list("messages"), m -> J.num(m, "userId") == uid
                && (type == null || type.isEmpty() || type.equals(J.str(m, "msgNoticeType"))));
        int page = r.i("page.currentPage", 1);
        JsonArray letters = new JsonArray();
        for (JsonElement e : J.page(mine, page, 10)) {
            JsonObject m = e.getAsJsonObject();
            letters.add(J.o("id", J.num(m, "id"), "msgContentId", String.valueOf(J.num(m, "id")), "type", J.num(m, "type"), "content", J.str(m, "content"),
                    "status", J.num(m, "status"), "msgNoticeType", J.str(m, "msgNoticeType"),
                    "addTime", J.str(m, "addTime"), "updateTime", J.str(m, "addTime"), "cusId", 0,
                    "receivingCusId", uid, "showname", "系统消息", "unReadNum", unread(st, uid)));
            m.addProperty("status", 1);
        }
        JsonObject pageBean = J.o("totalResultSize", mine.size(), "currentPage", page, "pageSize", 10,
                "totalPageSize", (mine.size() + 9) / 10);
        return J.ok(J.o("page", pageBean, "letterList", letters, "aiFlag", "0"));
    }

    private static void sendCode(Store st, String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.codes.put(mobile, code);
        // Unlike an SMS gateway, which texts the code to the phone, this stub only stores the code
        // in st.codes and prints it with the number to standard output, so whoever tests the login
        // reads it from the server console.
        System.out.println("[stub-server] verification code for " + mobile + ": " + code);
    }

    /** Null when the request carries the code last sent to this phone; else the error text. */
    private static String checkCode(Store st, String mobile, Req r) {
        if (mobile == null || mobile.isEmpty()) return "请输入手机号";
        String code = r.any("code", "mobileCode", "randomCode", "verifyCode", "smsCode");
        String sent = st.codes.get(mobile);
        if (sent == null) return "请先获取验证码";
        if (!sent.equals(code)) return "验证码错误";
        st.codes.remove(mobile);
        return null;
    }

    private static void setPassword(JsonObject u, String password) {
        u.addProperty("password", password);
        u.add("tokens", new JsonArray());
        u.remove("sign");
        u.addProperty("passwordToken", Long.toHexString(RANDOM.nextLong()));
    }

    private static String passwordToken(JsonObject u) {
        if (J.str(u, "passwordToken") == null) u.addProperty("passwordToken", Long.toHexString(RANDOM.nextLong()));
        return J.str(u, "passwordToken");
    }

    /** A login: new token; the reply is the app's UserBean (sign = the token). */
    static JsonObject login(Store st, JsonObject u) {
        String token = st.newToken(u);
        return J.o("id", J.num(u, "id"), "mobile", J.str(u, "mobile"), "nickname", J.str(u, "nickname"),
                "avatar", J.str(u, "avatar"), "email", J.str(u, "email"), "sign", token,
                "createdate", J.str(u, "createdate"), "mobileIsavalible", 1, "emailIsavalible", 0,
                "isavalible", 0, "userType", 0, "isCreate", 0, "customerkey", token,
                "totalExpenses", 0, "expenses", 0, "bounsPoints", 0);
    }
}
