// Stand-in for the app's CX server: practice rooms (J18: list, search, create, auto-match, passwords, status and
// paper events, diamond balance and its use, join/exit records) and their playbacks (J20). Live audio/video and the
// room's message broadcasts belong to the RTC stand-in; here the events are kept with the room.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RoomApi {
    private RoomApi() {
    }

    static void register(Router s, Store st) {
        s.on("CX", "app/intelligent/getRoomList", r -> {
            String title = r.s("title", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("rooms")) {
                JsonObject room = e.getAsJsonObject();
                if (!title.isEmpty() && !J.str(room, "title", "").contains(title) && !title.equals(J.str(room, "roomId"))) continue;
                out.add(roomBean(room));
            }
            return J.ok(out);
        });
        s.on("CX", "app/intelligent/creatRoom", r -> {
            JsonObject u = user(st, r);
            if (u == null) return J.fail("请先登录");
            String id = String.valueOf(900000 + st.newId() % 100000);
            while (room(st, id) != null) id = String.valueOf(900000 + st.newId() % 100000);
            JsonObject room = J.o("roomId", id, "title", J.str(u, "nickname") + "的练习室", "type", r.i("type", 1),
                    "teacherCode", "t" + id, "studentCode", "s" + id, "adminCode", "a" + id, "roomStatus", 0,
                    "ownerCx", J.num(u, "cxId"), "password", "", "members", new JsonArray(), "userAvatar", J.str(u, "avatar"),
                    "createTime", Store.now());
            st.list("rooms").add(room);
            return J.ok(roomBean(room));
        });
        s.on("CX", "app/intelligent/automatchRoom", r -> {
            JsonObject room = J.find(st.list("rooms"), x -> J.str(x, "password", "").isEmpty() && J.num(x, "roomStatus") == 0
                    && J.list(x, "members").size() < 2);
            return room == null ? J.fail("暂无可匹配的练习室，请稍后再试") : J.ok(roomBean(room));
        });
        s.on("CX", "app/intelligent/setContrastPassword", r -> {
            JsonObject room = room(st, r.s("roomId"));
            JsonObject u = st.cxUser(r);
            if (room == null) return J.fail("练习室不存在");
            if (u == null || J.num(room, "ownerCx") != J.num(u, "cxId")) return J.fail("只有房主可以设置密码");
            String pw = r.s("password", "");
            if (!pw.matches("\\d{4,6}")) return J.fail("密码为4到6位数字");
            room.addProperty("password", pw);
            return J.ok("设置成功", J.str(room, "roomId"));
        });
        s.on("CX", "app/intelligent/contrastPassword", r -> {
            JsonObject room = room(st, r.s("roomId"));
            if (room == null) return J.fail("练习室不存在");
            if (!J.str(room, "password", "").equals(r.s("password", ""))) return J.fail("密码错误");
            return J.ok("验证成功", J.str(room, "roomId"));
        });
        s.on("CX", "app/intelligent/changePairExcerciseStatus", r -> {
            JsonObject room = room(st, r.s("roomId"));
            if (room == null) return J.fail("练习室不存在");
            room.addProperty("roomStatus", r.i("status", 0));
            return J.ok(String.valueOf(J.num(room, "roomStatus")));
        });
        s.on("CX", "app/intelligent/sendBroadcast", r -> event(st, r, "paper"));
        s.on("CX", "app/intelligent/sendNextBroadcast", r -> event(st, r, "next"));
        s.on("CX", "app/intelligent/sendAgreementBroadcast", r -> event(st, r, "agree"));
        s.on("CX", "app/intelligent/sendOutInfo", r -> event(st, r, "out"));
        s.on("CX", "app/intelligent/getUserDetails", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            return J.ok(J.o("id", J.num(u, "cxId"), "fkUserUser", J.num(u, "id"), "fkSysArea", J.num(u, "fkSysArea"),
                    "userBalance", J.num(u, "diamonds"), "cxCrazyPracticeDiamond", J.num(u, "diamonds"),
                    "balance", String.valueOf(J.num(u, "diamonds")), "userAvailableTime", minutes(st, J.num(u, "diamonds")),
                    "userName", J.str(u, "realname"), "userNickname", J.str(u, "nickname"), "userAvatar", J.str(u, "avatar"),
                    "fkIntelligentEduFlowSubject", J.num(u, "fkIntelligentEduFlowSubject"),
                    // BaseBean<UserDuiLianInfoBean> readers of the same endpoint take t.data.balance.
                    "t", J.o("data", J.o("balance", String.valueOf(J.num(u, "diamonds"))))));
        });
        // DUILIAN_GET_SELF_INFO: the caller's own balance (BaseBean<UserDuiLianInfoBean>).
        s.on("CX", "app/intelligent/getSelfDetails", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.o("success", false, "message", "用户不存在", "t", null);
            return J.o("success", true, "message", "", "t", J.o("data", J.o("balance", String.valueOf(J.num(u, "diamonds")))));
        });
        // URL_DUILIAN_PAPER_DATA: a paper for the room (BaseBean<DollianPaperBean>).
        s.on("CX", "app/intelligent/getDoLianPaper", r -> {
            String item = r.s("itemId", "").replace("\"", "").trim();
            JsonObject p;
            try {
                p = ExamApi.paper(st, (int) Double.parseDouble(item));
            } catch (NumberFormatException e) {
                p = null;
            }
            if (p == null) return J.o("success", false, "message", "试卷不存在", "t", null);
            JsonObject t = ExamApi.paperBean(st, p, 0);
            JsonArray data = new JsonArray();
            for (JsonElement be : J.list(p, "bigQuestions")) {
                for (JsonElement qe : J.list(be.getAsJsonObject(), "questions")) {
                    for (JsonElement se : J.list(qe.getAsJsonObject(), "small")) {
                        JsonObject q = se.getAsJsonObject();
                        data.add(J.o("type", String.valueOf(J.num(q, "smallMainType")),
                                "subjectTitle", J.str(q, "smallMainQuestionContent"), "subjectTitleNew", "",
                                "subjectDetailsList", J.str(q, "smallMainQuestionContent"), "subjectDetailsVoice", "",
                                "subjectDetailsVoiceUrl", ""));
                    }
                }
            }
            t.add("data", data);
            return J.o("success", true, "message", "", "t", t);
        });
        s.on("CX", "app/intelligent/consumeBalanceAPI", r -> {
            JsonObject u = st.cxUser(r);
            JsonObject room = room(st, r.s("roomId"));
            if (u == null) return J.fail("用户不存在");
            if (room == null) return J.fail("练习室不存在");
            int price = J.num(st.db, "roomPrice");
            int have = J.num(u, "diamonds");
            if (have < price) return J.fail("钻石余额不足，请充值");
            u.addProperty("diamonds", have - price);
            return J.ok(J.o("id", J.num(u, "cxId"), "fkUserUser", J.num(u, "id"), "fkSysArea", J.num(u, "fkSysArea"),
                    "userBalance", have - price, "userMobile", J.str(u, "mobile"), "userNickname", J.str(u, "nickname"),
                    "userAvatar", J.str(u, "avatar"), "fkIntelligentEduFlowSubject", J.num(u, "fkIntelligentEduFlowSubject"),
                    "userCity", "", "userAvailableTime", minutes(st, have - price), "createTime", J.str(u, "createdate"), "deleteFlag", 0));
        });
        // DUILIAN_PLAYBACK: a join (joinRoomTime) or an exit (exitRoomTime, playLength) of the user.
        s.on("CX", "app/intelligent/toMyPairExcerciseRecord", r -> {
            JsonObject u = st.cxUser(r);
            JsonObject room = room(st, r.s("roomId"));
            if (u == null) return J.fail("用户不存在");
            if (room == null) return J.fail("练习室不存在");
            int cx = J.num(u, "cxId");
            JsonArray members = J.list(room, "members");
            JsonArray recs = st.list("roomRecords");
            if (r.s("joinRoomTime") != null) {
                boolean inside = false;
                for (JsonElement m : members) if (m.getAsInt() == cx) inside = true;
                if (!inside) {
                    if (members.size() >= 2) return J.fail("练习室人数已满");
                    members.add(cx);
                }
                JsonObject rec = J.o("id", st.newId(), "roomId", J.str(room, "roomId"), "fkIntelligentUser", cx,
                        "userType", r.i("userType", 0), "clientType", r.i("clientType", 0), "joinRoomTime", r.s("joinRoomTime"),
                        "exitRoomTime", "", "playLength", 0, "videoId", "", "lessonId", "", "createTime", Store.now(),
                        "createBy", String.valueOf(J.num(u, "id")), "updateBy", "", "updateTime", Store.now(), "deleteFlag", 0);
                recs.add(rec);
                return J.ok(String.valueOf(J.num(rec, "id")));
            }
            for (int i = members.size() - 1; i >= 0; i--) if (members.get(i).getAsInt() == cx) members.remove(i);
            JsonObject open = null;
            for (JsonElement e : recs) {
                JsonObject x = e.getAsJsonObject();
                if (J.num(x, "fkIntelligentUser") == cx && J.str(x, "roomId").equals(J.str(room, "roomId"))
                        && J.str(x, "exitRoomTime", "").isEmpty()) open = x;
            }
            if (open == null) return J.fail("未找到进入记录");
            open.addProperty("exitRoomTime", r.s("exitRoomTime", Store.now()));
            open.addProperty("playLength", r.i("playLength", 0));
            open.addProperty("videoId", J.str(room, "roomId") + "-" + J.num(open, "id"));
            open.addProperty("lessonId", J.str(room, "roomId"));
            open.addProperty("updateTime", Store.now());
            if (members.size() == 0) room.addProperty("roomStatus", 0);
            return J.ok(String.valueOf(J.num(open, "id")));
        });
        s.on("CX", "app/intelligent/getMyPairExcercise", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int cx = J.num(u, "cxId");
            return J.ok(J.filter(st.list("roomRecords"), x -> J.num(x, "fkIntelligentUser") == cx
                    && !J.str(x, "exitRoomTime", "").isEmpty()));
        });
    }

    /** Minutes of practice a balance still pays for (the room charges roomPrice a minute). */
    private static String minutes(Store st, int diamonds) {
        return String.valueOf(diamonds / Math.max(1, J.num(st.db, "roomPrice")));
    }

    private static JsonObject user(Store st, Req r) {
        JsonObject u = st.user(r);
        if (u == null) u = st.userByCx(r.i("userId", 0));
        return u;
    }

    static JsonObject room(Store st, String id) {
        return id == null ? null : J.find(st.list("rooms"), x -> id.equals(J.str(x, "roomId")));
    }

    private static JsonObject roomBean(JsonObject room) {
        return J.o("roomId", J.str(room, "roomId"), "title", J.str(room, "title"), "teacherCode", J.str(room, "teacherCode"),
                "studentCode", J.str(room, "studentCode"), "adminCode", J.str(room, "adminCode"),
                "roomStatus", J.num(room, "roomStatus"), "userAvatar", J.str(room, "userAvatar", ""),
                "roomUserCount", String.valueOf(J.list(room, "members").size()),
                "encrypt", J.str(room, "password", "").isEmpty() ? 0 : 1);
    }

    /** Keeps a room event (a paper sent, next paper, agreement, someone leaving). */
    private static Object event(Store st, Req r, String kind) {
        JsonObject room = room(st, r.s("roomId"));
        if (room == null) return J.fail("练习室不存在");
        if (!"out".equals(kind)) {
            int paper = r.i("paperId", 0);
            if (ExamApi.paper(st, paper) == null) return J.fail("试卷不存在");
            room.addProperty("paperId", paper);
        }
        J.list(room, "events").add(J.o("kind", kind, "paperId", r.i("paperId", 0), "type", r.s("type"), "time", Store.now()));
        return J.ok(kind);
    }
}
