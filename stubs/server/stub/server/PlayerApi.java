// Stand-in for the app's backend servers: what the players call (J13 live class, J14 replay/recorded lessons with
// play records, marks and key points, J15 lesson ratings, J16 study-plan and clock-in hooks, J28 download tokens).
// Player tokens are made here from the lesson ids; the player SDK itself is a separate stand-in.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Registers the player-facing handlers on the Router; they look lessons up through
 * CourseApi.lesson and keep per-user state in Store lists such as playRecords, marks, comments,
 * bookings, drawPeople, planRecords and clockDone. Several handlers update an entry in place or
 * add one. record reuses a user's play record for a lesson, addAssess overwrites the single rating
 * per user, course and live lesson, and doCompleteTask keeps one completion per task and user per
 * day. Player tokens and the baijiayun sign are lowercase MD5 hex of strings built from request or
 * lesson fields, so the same inputs always give the same token. Lucky draws are returned as
 * copies, with a missing send time filled in from st.started.
 */
final class PlayerApi {
    private PlayerApi() {
    }

    static void register(Router s, Store st) {
        // ---- J13 live class
        s.on("32", "app/lottery/getLotteryMainRecordById", r -> {
            JsonArray list;
            if (r.i("id", 0) != 0) {
                int id = r.i("id", 0);
                list = dated(st, J.filter(st.list("luckyDraws"), d -> J.num(d, "id") == id));
            } else {
                list = draws(st, r.i("fkEduCourse", 0), r.i("fkEduCourseKpointChild", 0));
            }
            return J.ok(J.o("newDate", Store.now(), "lotteryMainRecordList", list));
        });
        s.on("32", "app/lottery/insertParticipatePeople", r -> {
            int draw = r.i("fkLotteryMainRecord", 0);
            int uid = r.i("fkUserUser", 0);
            if (J.byId(st.list("luckyDraws"), "id", draw) == null) return J.fail("抽奖不存在");
            if (st.user(uid) == null) return J.fail("请先登录");
            JsonArray people = st.list("drawPeople");
            if (J.find(people, p -> J.num(p, "drawId") == draw && J.num(p, "userId") == uid) != null) return J.fail("您已参与");
            people.add(J.o("drawId", draw, "userId", uid, "mobile", r.s("fkUserUserMobile"), "name", r.s("fkUserUserName"),
                    "time", Store.now()));
            return J.ok("参与成功", null);
        });
        s.on("32", "app/course/kpoint/queryCourseKpointRecommend", r -> {
            JsonObject[] l = CourseApi.lesson(st, r.i("id", 0));
            JsonArray list = new JsonArray();
            if (l != null) {
                int uid = CourseApi.uid(st, r);
                for (JsonElement e : st.list("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (J.num(c, "id") != J.num(l[0], "id") && J.num(c, "subjectId") == J.num(l[0], "subjectId")) {
                        list.add(CourseApi.summary(st, c, uid));
                    }
                }
            }
            return J.ok(J.o("courseList", list));
        });
        s.on("32", "app/courseLive/kpointCoursewareById", r -> {
            JsonObject[] l = CourseApi.lesson(st, r.i("kpointId", 0));
            if (l == null) return J.o("success", false, "entity", null);
            return J.o("success", true, "entity", J.o("courseware", J.str(l[2], "courseware", "")));
        });
        s.on("32", "app/baijiayun/getBaiJiaYunSign", r -> {
            JsonObject p;
            try {
                p = JsonParser.parseString(r.s("packageParams", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return J.o("success", false, "entity", "");
            }
            String room = J.str(p, "room_id", "");
            if (room.isEmpty()) return J.o("success", false, "entity", "");
            return J.o("success", true, "entity", md5("room_id=" + room + "&user_number=" + J.str(p, "user_number", "")
                    + "&user_role=" + J.str(p, "user_role", "") + "&user_name=" + J.str(p, "user_name", "")));
        });
        s.on("32", "app/course/orderedLive", r -> {
            int uid = CourseApi.uid(st, r);
            int kid = r.i("kpointId", 0);
            if (uid == 0) return J.fail("请先登录");
            if (CourseApi.lesson(st, kid) == null) return J.fail("课程不存在");
            if (J.find(st.list("bookings"), b -> J.num(b, "userId") == uid && J.num(b, "kpointId") == kid) == null) {
                st.list("bookings").add(J.o("userId", uid, "kpointId", kid, "time", Store.now()));
            }
            return J.ok("预约成功", null);
        });

        // ---- J14 play records, marks, key points, tokens
        s.on("32", "course/recordPlayTime", r -> {
            int uid = CourseApi.uid(st, r);
            int kid = r.i("liveId", 0);
            if (uid == 0) return J.fail("请先登录");
            JsonObject p = record(st, uid, r.i("courseId", 0), kid);
            p.addProperty("position", Math.max(0, r.i("time", 0)));
            p.addProperty("allTime", Math.max(0, r.i("allTime", 0)));
            p.addProperty("time", Store.now());
            return J.ok("记录成功", String.valueOf(CourseApi.percent(st, uid, kid)));
        });
        s.on("32", "app/course/updateWatchTime", r -> {
            int uid = CourseApi.uid(st, r);
            int kid = r.i("kpointId", 0);
            JsonObject[] l = CourseApi.lesson(st, kid);
            if (uid == 0 || l == null) return J.fail("课程不存在");
            JsonObject p = record(st, uid, J.num(l[0], "id"), kid);
            p.addProperty("watchTime", Math.max(0, r.i("watchTime", 0)));
            return J.ok("记录成功", null);
        });
        s.on("32", "app/course/kpoint/createMark", r -> {
            int uid = CourseApi.uid(st, r);
            if (uid == 0) return J.fail("请先登录");
            JsonObject m = J.o("id", st.newId(), "userId", uid, "courseId", r.i("courseId", 0), "kpointId", r.i("kpointId", 0),
                    "markType", r.i("markType", 0), "markScreenshot", r.s("markScreenshot", ""),
                    "markNotes", r.s("markNotes", ""), "markTime", r.s("markTime", "0"));
            st.list("marks").add(m);
            return J.ok("添加成功", null); // the players read the entity as a mark (VOD) or a string (replay)
        });
        s.on("32", "app/course/kpoint/delMarkById", r -> {
            JsonObject m = J.byId(st.list("marks"), "id", r.i("id", 0));
            if (m == null) return J.fail("标记不存在");
            st.list("marks").remove(m);
            return J.ok("删除成功", null);
        });
        s.on("32", "app/course/kpoint/queryCourseKpointMarkByUserId", r -> {
            int uid = CourseApi.uid(st, r);
            int kid = r.i("kpointId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("marks")) {
                JsonObject m = e.getAsJsonObject();
                if (J.num(m, "userId") == uid && J.num(m, "kpointId") == kid) {
                    out.add(J.o("id", J.num(m, "id"), "markType", J.num(m, "markType"), "markTime", J.str(m, "markTime"),
                            "markNotes", J.str(m, "markNotes"), "markScreenshot", J.str(m, "markScreenshot")));
                }
            }
            return J.ok(J.o("courseKpointMarkList", out));
        });
        s.on("32", "app/course/kpoint/queryCourseKpointImportantMark", r -> {
            int kid = r.i("kpointId", 0);
            return J.ok(J.o("courseKpointImportantList", J.filter(st.list("importantMarks"), m -> J.num(m, "kpointId") == kid)));
        });
        s.on("32", "app/website/get/ai-flag", r -> J.ok(J.o("aiFlag", "0")));
        s.on("PLAN", "app/aicourse/saveUserSpecializedLookTime", r -> {
            st.list("aiLookTimes").add(J.o("fkAiUserInfo", r.i("fkAiUserInfo", 0), "lookTime", r.s("lookTime", "0"),
                    "time", Store.now()));
            return J.ok(null);
        });
        s.on("32", "app/baijiayun/getPlaybackPlayerToken", r -> lessonToken(st, r.i("kpointId", 0), "playback"));
        s.on("32", "app/baijiayun/getVideoPlayerToken", r -> lessonToken(st, r.i("kpointId", 0), "video"));
        s.on("32", "app/baijiayun/getPlaybackPlayerTokenByIOS", r -> {
            String room = r.s("roomId", "");
            if (room.isEmpty()) return J.ok(J.o("code", 1, "msg", "缺少房间号", "data", null));
            return J.ok(J.o("code", 0, "msg", "", "data", J.o("token", md5("playback:" + room + ":" + r.s("sessionId", "")))));
        });
        s.on("32", "app/baijiayun/getVideoPlayerTokenByVideoIds", r -> {
            String ids = r.s("videoIds", "");
            if (ids.isEmpty()) return J.ok(J.o("code", 1, "msg", "缺少视频号", "data", null));
            return J.ok(J.o("code", 0, "msg", "", "data", J.o("token", md5("video:" + ids))));
        });

        // ---- J15 ratings
        s.on("32", "app/course/addAssess", r -> {
            int uid = CourseApi.uid(st, r);
            JsonObject u = st.user(uid);
            if (u == null) return J.fail("请先登录");
            int score = r.i("ratingScore", 0);
            String content = r.s("content", "");
            if (score < 1 || score > 10) return J.fail("请选择评分"); // two points per star
            if (content.trim().isEmpty()) return J.fail("请输入评价内容");
            int cid = r.i("courseId", 0);
            int lid = r.i("courseLiveId", 0);
            JsonObject c = J.find(st.list("comments"), x -> J.num(x, "userId") == uid && J.num(x, "courseId") == cid
                    && J.num(x, "courseLiveId") == lid);
            if (c == null) {
                c = J.o("id", st.newId(), "userId", uid, "courseId", cid, "courseLiveId", lid);
                st.list("comments").add(c);
            }
            c.addProperty("nickname", J.str(u, "nickname"));
            c.addProperty("avatar", J.str(u, "avatar"));
            c.addProperty("content", content);
            c.addProperty("ratingScore", score);
            c.addProperty("courseName", r.s("courseName", ""));
            c.addProperty("courseLiveName", r.s("courseLiveName", ""));
            c.addProperty("teacherId", r.i("teacherId", 0));
            c.addProperty("createTime", Store.now());
            return J.ok("评价成功", null);
        });
        s.on("32", "app/course/ajaxShowAssess", r -> {
            int uid = CourseApi.uid(st, r);
            int cid = r.i("courseId", 0);
            int lid = r.i("courseLiveId", 0);
            JsonObject c = J.find(st.list("comments"), x -> J.num(x, "userId") == uid && J.num(x, "courseId") == cid
                    && J.num(x, "courseLiveId") == lid);
            return J.ok(J.o("courseAssess", c == null ? null
                    : J.o("content", J.str(c, "content"), "ratingScore", String.valueOf(J.num(c, "ratingScore")))));
        });
        s.on("PLAN", "app/service/createPlanEvaluation", r -> {
            if (r.s("evalContent", "").trim().isEmpty()) return J.fail("请输入评价内容");
            st.list("planEvaluations").add(J.o("id", st.newId(), "fkUser", r.i("fkUser", 0), "fkPackage", r.s("fkPackage"),
                    "fkService", r.s("fkService"), "fkSubTask", r.s("fkSubTask"), "evalLevel", r.i("evalLevel", 0),
                    "evalContent", r.s("evalContent"), "evalTeacherId", r.s("evalTeacherId"),
                    "evalTeacherName", r.s("evalTeacherName"), "evalStatus", r.s("evalStatus"), "evalTime", Store.now()));
            return J.ok("评价成功", null);
        });

        // ---- J16 study plan and clock-in hooks
        s.on("PLAN", "app/service/doPlanStudyRecord", r -> {
            JsonArray recs = st.list("planRecords");
            String id = r.s("id", "");
            JsonObject rec = id.isEmpty() ? null : J.find(recs, x -> id.equals(J.str(x, "id")));
            if (rec == null) {
                rec = J.o("id", String.valueOf(st.newId()), "fkUser", r.any("fkUser", "userId"), "fkService", r.s("fkService"),
                        "fkSubTask", r.s("fkSubTask"), "fkPackage", r.any("fkPackage", "studyPackageId"));
                recs.add(rec);
            }
            rec.addProperty("recStatus", r.s("recStatus", "1"));
            rec.addProperty("updateTime", Store.now());
            return J.ok(J.o("planStudyRecord", J.o("id", J.str(rec, "id"))));
        });
        s.on("PLAN", "app/course-plan-service/getPlanSubTaskHomeworkById", r -> {
            String id = r.s("id", "");
            JsonObject t = J.find(st.list("planSubTasks"), x -> id.equals(J.str(x, "id")));
            return t == null ? J.fail("任务不存在") : J.ok(t);
        });
        s.on("32", "app/clock/doCompleteTask", r -> {
            String task = r.s("fkClockSubtaskListId", r.s("id", ""));
            String user = r.s("fkClockUserId", "");
            JsonArray done = st.list("clockDone");
            JsonObject d = J.find(done, x -> task.equals(J.str(x, "task")) && user.equals(J.str(x, "user"))
                    && J.str(x, "time", "").startsWith(Store.today()));
            if (d == null) {
                d = J.o("id", String.valueOf(st.newId()), "task", task, "user", user, "time", Store.now());
                done.add(d);
            }
            d.addProperty("completeStatus", r.s("completeStatus", "1"));
            d.addProperty("completeRemarks", r.s("completeRemarks", ""));
            d.addProperty("content3", r.s("content3", ""));
            return J.ok(J.o("clockTaskCompleteDetail", J.o("id", J.str(d, "id"),
                    "completeRemarks", J.str(d, "completeRemarks"), "content3", J.str(d, "content3"))));
        });
        s.on("32", "app/clock/getTaskDetails", r -> {
            String id = r.s("id", "");
            String user = r.s("fkClockUserId", "");
            JsonObject t = J.find(st.list("clockTasks"), x -> id.equals(J.str(x, "id")));
            if (t == null) return J.fail("任务不存在");
            JsonArray details = new JsonArray();
            int today = 0;
            for (JsonElement e : st.list("clockDone")) {
                JsonObject d = e.getAsJsonObject();
                if (!id.equals(J.str(d, "task")) || !user.equals(J.str(d, "user"))) continue;
                details.add(J.o("id", J.str(d, "id"), "completeRemarks", J.str(d, "completeRemarks"),
                        "content3", J.str(d, "content3")));
                if (J.str(d, "time", "").startsWith(Store.today())) today++;
            }
            JsonObject b = t.deepCopy();
            b.addProperty("completeStatus", details.size() > 0 ? "1" : "0");
            b.addProperty("completedNumToday", today);
            b.add("clockTaskCompleteDetailList", details);
            return J.ok(J.o("clockSubTaskList", b));
        });
    }

    static JsonArray draws(Store st, int courseId, int kpointId) {
        return dated(st, J.filter(st.list("luckyDraws"), d -> J.num(d, "courseId") == courseId
                && (kpointId == 0 || J.num(d, "kpointId") == kpointId)));
    }

    /** Copies of the draws; one without its own send time is sent when the server started. */
    private static JsonArray dated(Store st, JsonArray draws) {
        JsonArray out = new JsonArray();
        for (JsonElement e : draws) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            if (J.str(d, "lotteryMainRecordSendTime", "").isEmpty()) d.addProperty("lotteryMainRecordSendTime", st.started);
            out.add(d);
        }
        return out;
    }

    private static JsonObject record(Store st, int uid, int courseId, int kid) {
        JsonObject p = CourseApi.playRecord(st, uid, kid);
        if (p == null) {
            p = J.o("userId", uid, "courseId", courseId, "kpointId", kid, "position", 0, "allTime", 0, "watchTime", 0,
                    "time", Store.now());
            st.list("playRecords").add(p);
        }
        return p;
    }

    private static JsonObject lessonToken(Store st, int kpointId, String kind) {
        JsonObject[] l = CourseApi.lesson(st, kpointId);
        if (l == null) return J.ok(J.o("code", 1, "msg", "课程不存在", "data", null));
        return J.ok(J.o("code", 0, "msg", "", "data", J.o("token", md5(kind + ":" + J.str(l[2], "videourl", "") + ":" + kpointId))));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
