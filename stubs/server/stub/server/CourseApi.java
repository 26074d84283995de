// Stand-in for the app's backend servers: the course catalogue (J05 enjoy-study flows, J06 lists, J07 search,
// J09 details/favourites/comments/homework, J10 teachers, J25 favourites, J31 my courses).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CourseApi {
    private CourseApi() {
    }

    static void register(Router s, Store st) {
        // ---- J06 / J07 course lists
        s.on("32", "app/course/courseListOnlyByUpgType", r -> courseList(st, r));
        s.on("32", "app/course/courseList", r -> courseList(st, r));
        s.on("32", "app/classpackage/list", r -> {
            String name = r.s("name", "");
            int type = r.i("type", 0);
            int kcType = r.i("kcType", 0);
            int province = r.i("provinceId", 0);
            JsonArray found = J.filter(st.list("classPackages"), p -> (name.isEmpty() || J.str(p, "name", "").contains(name))
                    && (type <= 0 || J.num(p, "type") == type) && (kcType <= 0 || J.num(p, "kcType") == kcType)
                    && (province <= 0 || J.num(p, "provinceId") == province));
            JsonArray out = new JsonArray();
            for (JsonElement e : J.page(found, r.i("currentPage", 1), r.i("pageSize", 10))) {
                JsonObject p = e.getAsJsonObject();
                JsonArray classes = J.list(p, "classes");
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JsonElement c : classes) {
                    double price = J.dbl(c.getAsJsonObject(), "price");
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                }
                if (classes.size() == 0) min = 0;
                out.add(J.o("id", J.num(p, "id"), "type", J.num(p, "type"), "name", J.str(p, "name"),
                        "minPrice", J.money(min), "maxPrice", J.money(max), "tagsone", J.str(p, "tagsone"),
                        "tagstwo", J.str(p, "tagstwo"), "tagsthree", J.str(p, "tagsthree"),
                        "classPackageList", classes,
                        "classPackageComboList", new JsonArray()));
            }
            return J.ok(J.o("classPackagePageList", out));
        });

        // ---- J09 details, favourites, comments, homework
        s.on("32", "app/course/courseInfo", r -> {
            JsonObject c = course(st, r.i("courseId", 0));
            if (c == null) return J.fail("课程不存在");
            return J.ok(details(st, c, uid(st, r)));
        });
        s.on("32", "app/collection/add", r -> {
            int uid = uid(st, r);
            JsonObject c = course(st, r.i("courseId", 0));
            if (uid == 0) return J.fail("请先登录");
            if (c == null) return J.fail("课程不存在");
            if (!isFav(st, uid, J.num(c, "id"))) {
                st.list("favourites").add(J.o("id", st.newId(), "userId", uid, "courseId", J.num(c, "id"),
                        "time", Store.now()));
            }
            return J.ok("收藏成功", null);
        });
        s.on("32", "app/collection/cleanFavorites", r -> {
            int uid = uid(st, r);
            if (uid == 0) return J.fail("请先登录");
            int cid = r.i("courseId", 0);
            JsonArray favs = st.list("favourites");
            JsonObject f = J.find(favs, x -> J.num(x, "userId") == uid && J.num(x, "courseId") == cid);
            if (f == null) return J.fail("未收藏该课程");
            favs.remove(f);
            return J.ok("取消收藏", null);
        });
        s.on("32", "app/collection/list", r -> {
            int uid = uid(st, r);
            if (uid == 0) return J.fail("请先登录");
            String sellType = r.s("sellType", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("favourites")) {
                JsonObject f = e.getAsJsonObject();
                if (J.num(f, "userId") != uid) continue;
                JsonObject c = course(st, J.num(f, "courseId"));
                if (c == null) continue;
                if (!sellType.isEmpty() && !"ALL".equalsIgnoreCase(sellType) && !sellType.equals(J.str(c, "sellType"))) continue;
                JsonObject sum = summary(st, c, uid);
                sum.add("courese", sum.deepCopy()); // the app reads price and tags from the nested course
                out.add(sum);
            }
            return J.ok(J.o("favouriteCourses", J.page(out, r.i("currentPage", 1), r.i("pageSize", 10))));
        });
        s.on("32", "app/course/assessList", r -> {
            int cid = r.i("courseId", 0);
            JsonArray found = J.filter(st.list("comments"), c -> J.num(c, "courseId") == cid);
            return J.ok(J.o("courseAssessList", assessBeans(J.page(newestFirst(found), r.i("currentPage", 1),
                    r.i("pageSize", 10))), "page", pageBean(found.size(), r.i("currentPage", 1), r.i("pageSize", 10))));
        });
        s.on("32", "app/collage/noticeActive", r -> J.ok(J.o("bargainList", new JsonArray(),
                "collageList", new JsonArray())));
        s.on("32", "app/course/getHomeWorkByCourseId", r -> {
            JsonObject c = course(st, r.i("courseId", 0));
            if (c == null) return J.fail("课程不存在");
            int uid = uid(st, r);
            JsonArray chapters = new JsonArray();
            // The course's homework chapters (its "homework" in data.json); a section is corrected once the user
            // has a record in the top-level "homework".
            for (JsonElement ch : J.list(c, "homework")) {
                JsonArray kids = new JsonArray();
                for (JsonElement k : J.list(ch.getAsJsonObject(), "children")) {
                    int kid = J.num(k.getAsJsonObject(), "id");
                    boolean done = J.find(st.list("homework"), h -> J.num(h, "userId") == uid && J.num(h, "kpointId") == kid) != null;
                    kids.add(J.o("id", kid, "name", J.str(k.getAsJsonObject(), "name"),
                            "appCourseHomeWorkVo", J.o("subjectCorrectionStatus", done ? 1 : 0)));
                }
                chapters.add(J.o("id", J.num(ch.getAsJsonObject(), "id"), "childKpoints", kids));
            }
            return J.ok(J.o("courseKpointList", chapters));
        });
        s.on("32", "app/getCourseLiveData", r -> {
            // The course pages send the clicked lesson's id ("id"); a course id is taken too.
            JsonObject[] l = lesson(st, r.i("id", 0));
            JsonObject c = l != null ? l[0] : course(st, r.i("id", r.i("courseId", 0)));
            if (c == null) return J.fail("课程不存在");
            int uid = uid(st, r);
            JsonObject d = details(st, c, uid);
            JsonArray fk = d.getAsJsonArray("fKpoints");
            JsonObject first = fk.size() > 0 ? fk.get(0).getAsJsonObject() : null;
            if (l != null) first = child(st, c, l[1], l[2], uid, boughtCourseIds(st, uid).contains(J.num(c, "id")));
            int cid = J.num(c, "id");
            JsonArray related = new JsonArray();
            for (JsonElement e : st.list("courses")) {
                JsonObject o = e.getAsJsonObject();
                if (J.num(o, "id") != cid && J.num(o, "subjectId") == J.num(c, "subjectId")) related.add(summary(st, o, uid));
            }
            return J.ok(J.o("courseKpoint", first, "newTeacherList", d.get("newTeacherList"),
                    "courseList", related, "classPackageList", new JsonArray(), "classInfoList", new JsonArray(),
                    "courseKpointTeacherList", new JsonArray(),
                    "lotteryMainRecordList", PlayerApi.draws(st, cid, 0),
                    "pointId", d.get("freeChapterId"), "freeMinute", freeMinute(c)));
        });

        // ---- J10 teachers
        s.on("32", "app/teacher/lecturerHomePage", r -> {
            JsonObject t = J.byId(st.list("teachers"), "id", r.i("id", 0));
            if (t == null) return J.fail("老师不存在");
            int tid = J.num(t, "id");
            JsonArray courses = new JsonArray();
            for (JsonElement e : st.list("courses")) {
                JsonObject c = e.getAsJsonObject();
                for (JsonElement x : J.list(c, "teacherIds")) {
                    if (x.getAsInt() == tid) {
                        courses.add(summary(st, c, uid(st, r)));
                        break;
                    }
                }
            }
            return J.ok(J.o("teacher", teacherBean(st, t), "CourseMergeList", courses));
        });
        s.on("32", "app/teacher/wkEvaluate", r -> {
            int tid = r.i("id", 0);
            int type = r.i("evaluateType", 0);
            JsonArray all = J.filter(st.list("comments"), c -> J.num(c, "teacherId") == tid);
            JsonArray found = J.filter(all, c -> type == 0 || level(J.num(c, "ratingScore")) == type);
            int good = J.filter(all, c -> level(J.num(c, "ratingScore")) == 1).size();
            int middle = J.filter(all, c -> level(J.num(c, "ratingScore")) == 2).size();
            int bad = J.filter(all, c -> level(J.num(c, "ratingScore")) == 3).size();
            double sum = 0;
            for (JsonElement e : all) sum += J.num(e.getAsJsonObject(), "ratingScore");
            int page = r.i("currentPage", 1);
            return J.ok(J.o("page", pageBean(found.size(), page, 10),
                    "courseAssessList", assessBeans(J.page(newestFirst(found), page, 10)),
                    "queryCourseAssess", J.o("avgScore", all.size() == 0 ? 0 : (float) (sum / all.size()),
                            "goodCount", good, "middleCount", middle, "badCount", bad)));
        });
        s.on("32", "app/teacher/classEvaluate", r -> {
            int cid = r.i("courseId", 0);
            JsonArray found = J.filter(st.list("comments"), c -> J.num(c, "courseId") == cid);
            int page = r.i("currentPage", 1);
            return J.ok(J.o("page", pageBean(found.size(), page, 10),
                    "courseAssessList", assessBeans(J.page(newestFirst(found), page, 10))));
        });
        s.on("PLAN", "api/auth/jwt/token", r -> {
            String user = r.any("username");
            String password = r.any("password");
            if (user == null || password == null) return J.o("token", null);
            String token = "jwt-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
            st.list("jwtTokens").add(token);
            return J.o("token", token);
        });
        s.on("PLAN", "api/admin/evaluate/moreclass", r -> {
            String auth = r.header("Authorization");
            boolean valid = false;
            for (JsonElement e : st.list("jwtTokens")) if (e.getAsString().equals(auth)) valid = true;
            if (!valid) return J.o("status", 401, "data", new JsonArray());
            String name = r.s("lecturerName", "");
            JsonObject t = J.find(st.list("teachers"), x -> name.equals(J.str(x, "name")));
            JsonArray out = new JsonArray();
            if (t != null) {
                int tid = J.num(t, "id");
                for (JsonElement e : st.list("classPackages")) {
                    JsonObject p = e.getAsJsonObject();
                    boolean teaches = false;
                    for (JsonElement x : J.list(p, "teacherIds")) if (x.getAsInt() == tid) teaches = true;
                    if (!teaches) continue;
                    for (JsonElement ce : J.list(p, "classes")) {
                        JsonObject cl = ce.getAsJsonObject();
                        out.add(J.o("pkScheduleClassId", J.num(cl, "id"), "pkScheduleClassName", J.str(cl, "names"),
                                "pkScheduleClassKcTypeName", J.str(p, "name"), "pkScheduleClassType", J.num(p, "type"),
                                "price", J.str(cl, "price"), "studentNum", 0, "classStatus", 1, "avgScore", 0,
                                "whens", ""));
                    }
                }
            }
            return J.o("status", 200, "data", out);
        });

        // ---- J31 my courses (also Me tab preview)
        s.on("32", "app/course/myCourseNoLimitPage", r -> {
            int uid = uid(st, r);
            if (uid == 0) return J.fail("请先登录");
            List<JsonObject> mine = new ArrayList<>();
            for (int cid : boughtCourseIds(st, uid)) {
                JsonObject c = course(st, cid);
                if (c != null && !"PACKAGE".equals(J.str(c, "sellType"))) mine.add(c);
            }
            if (r.i("sortType", 0) == 1) mine.sort(Comparator.comparing((JsonObject c) -> lastStudy(st, uid, J.num(c, "id"))).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : mine) {
                int cid = J.num(c, "id");
                int total = lessons(c).size();
                int studied = 0;
                for (JsonObject k : lessons(c)) if (percent(st, uid, J.num(k, "id")) > 0) studied++;
                list.add(J.o("id", cid, "name", J.str(c, "name"), "lessionnum", total,
                        "fkEduCourseClassId", String.valueOf(orderClassId(st, uid, cid)), "fkPlanService", "",
                        "deadlineTime", J.str(c, "deadlineTime"), "learningDeadline", J.str(c, "deadlineTime"),
                        "studyCount", String.valueOf(studied), "studyTotal", String.valueOf(total),
                        "todayStudy", "0", "todayFinishStudy", "0", "totalPlanStudy", "0",
                        "teacherList", teachers(st, c), "newTeacherList", teachers(st, c)));
            }
            return J.ok(J.o("myLiveList", J.page(list, r.i("currentPage", 1), r.i("pageSize", 10))));
        });

        // ---- J05 enjoy-study flows (CX)
        s.on("CX", "app/intelligent/eduFlow/getIntelligentEduFlowInfo", r -> {
            JsonObject u = st.cxUser(r);
            int subject = r.i("fkIntelligentEduFlowSubject", 0);
            JsonObject flow = J.find(st.list("eduFlows"), f -> J.num(f, "subjectId") == subject);
            if (flow == null) return J.fail("该科目暂无课程");
            return J.ok(flowBean(st, flow, u));
        });
        s.on("CX", "app/intelligent/eduFlow/editEduFlowStudyRecord", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int section = r.i("fkIntelligentEduFlowSection", 0);
            int cx = J.num(u, "cxId");
            JsonArray recs = st.list("flowRecords");
            JsonObject rec = J.find(recs, x -> J.num(x, "cxId") == cx && J.num(x, "sectionId") == section);
            if (rec == null) {
                rec = J.o("cxId", cx, "sectionId", section, "flowId", r.i("fkIntelligentEduFlow", 0),
                        "chapterId", r.i("fkIntelligentEduFlowChapter", 0), "studyStatus", 0, "studySchedule", "0");
                recs.add(rec);
            }
            rec.addProperty("studyStatus", Math.max(J.num(rec, "studyStatus"), r.i("studyStatus", 0)));
            rec.addProperty("studySchedule", String.valueOf(Math.max(J.num(rec, "studySchedule"), r.i("studySchedule", 0))));
            rec.addProperty("time", Store.now());
            return J.ok(null);
        });
        s.on("CX", "app/intelligent/createEduFlowOrder", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            JsonObject flow = J.byId(st.list("eduFlows"), "id", r.i("fkIntelligentEduFlow", 0));
            if (flow == null) return J.fail("课程不存在");
            int cx = J.num(u, "cxId");
            int fid = J.num(flow, "id");
            if (flowBought(st, cx, fid)) return J.fail("您已解锁该课程");
            JsonObject o = J.o("id", st.newId(), "orderNo", "CX" + System.currentTimeMillis(), "fkIntelligentUser", cx,
                    "fkIntelligentEduFlow", fid, "payType", "", "orderState", "INIT", "payTime", "",
                    "sumPrice", J.str(flow, "eduFlowPrice"), "realPrice", J.str(flow, "eduFlowPrice"),
                    "payAmount", "0.00", "refundAmount", "0.00", "orderFrom", "Android", "kind", "eduFlow");
            st.list("cxOrders").add(o);
            return J.ok(o);
        });
        s.on("CX", "app/intelligent/toAliPayEduFlow", r -> OrderApi.cxPay(st, r, "ALIPAY"));
        s.on("CX", "app/intelligent/toWeixinPayEduFlow", r -> OrderApi.cxPay(st, r, "WEIXIN"));
    }

    // ---- helpers

    static JsonObject course(Store st, int id) {
        return J.byId(st.list("courses"), "id", id);
    }

    static int uid(Store st, Req r) {
        JsonObject u = st.user(r);
        return u == null ? 0 : J.num(u, "id");
    }

    /** Courses the user owns: paid orders (a package brings its courses). */
    static Set<Integer> boughtCourseIds(Store st, int uid) {
        Set<Integer> out = new LinkedHashSet<>();
        if (uid == 0) return out;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (J.num(o, "userId") != uid || !"SUCCESS".equals(J.str(o, "orderState"))) continue;
            int cid = J.num(o, "courseId");
            out.add(cid);
            JsonObject c = course(st, cid);
            if (c != null) for (JsonElement x : J.list(c, "packageCourseIds")) out.add(x.getAsInt());
        }
        return out;
    }

    private static int orderClassId(Store st, int uid, int cid) {
        JsonObject o = J.find(st.list("orders"), x -> J.num(x, "userId") == uid && J.num(x, "courseId") == cid
                && "SUCCESS".equals(J.str(x, "orderState")));
        return o == null ? 0 : J.num(o, "eduCourseClassId");
    }

    static List<JsonObject> lessons(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : J.list(c, "chapters")) {
            for (JsonElement k : J.list(ch.getAsJsonObject(), "children")) out.add(k.getAsJsonObject());
        }
        return out;
    }

    /** The lesson with this id, with its course and chapter: {course, chapter, lesson}, or null. */
    static JsonObject[] lesson(Store st, int kpointId) {
        for (JsonElement e : st.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement ch : J.list(c, "chapters")) {
                for (JsonElement k : J.list(ch.getAsJsonObject(), "children")) {
                    if (J.num(k.getAsJsonObject(), "id") == kpointId) {
                        return new JsonObject[]{c, ch.getAsJsonObject(), k.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static String lastStudy(Store st, int uid, int cid) {
        String last = "";
        for (JsonElement e : st.list("playRecords")) {
            JsonObject p = e.getAsJsonObject();
            if (J.num(p, "userId") == uid && J.num(p, "courseId") == cid && J.str(p, "time", "").compareTo(last) > 0) {
                last = J.str(p, "time");
            }
        }
        return last;
    }

    static JsonObject playRecord(Store st, int uid, int kpointId) {
        return J.find(st.list("playRecords"), p -> J.num(p, "userId") == uid && J.num(p, "kpointId") == kpointId);
    }

    static double percent(Store st, int uid, int kpointId) {
        JsonObject p = playRecord(st, uid, kpointId);
        if (p == null || J.dbl(p, "allTime") <= 0) return 0;
        return Math.min(100, Math.round(J.dbl(p, "position") * 1000 / J.dbl(p, "allTime")) / 10.0);
    }

    private static boolean isFav(Store st, int uid, int cid) {
        return J.find(st.list("favourites"), f -> J.num(f, "userId") == uid && J.num(f, "courseId") == cid) != null;
    }

    static JsonObject teacherBean(Store st, JsonObject t) {
        JsonObject b = t.deepCopy();
        b.remove("tel");
        b.addProperty("isShow", true);
        b.addProperty("status", 0);
        return b;
    }

    static JsonArray teachers(Store st, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement x : J.list(c, "teacherIds")) {
            JsonObject t = J.byId(st.list("teachers"), "id", x.getAsInt());
            if (t != null) out.add(teacherBean(st, t));
        }
        return out;
    }

    static int freeMinute(JsonObject c) {
        for (JsonObject k : lessons(c)) if (J.num(k, "freeMinute") > 0) return J.num(k, "freeMinute");
        return 0;
    }

    /** CourseListBean.CourseMergeListBean. */
    static JsonObject summary(Store st, JsonObject c, int uid) {
        int cid = J.num(c, "id");
        return J.o("id", cid, "courseId", cid, "name", J.str(c, "name"), "logo", J.str(c, "logo"),
                "currentprice", J.str(c, "currentprice"), "sellType", J.str(c, "sellType"),
                "tagsone", J.str(c, "tagsone", ""), "tagstwo", J.str(c, "tagstwo", ""), "tagsthree", J.str(c, "tagsthree", ""),
                "courseSet", 0, "upgType", J.num(c, "upgType"), "ifPlanService", 0, "freeMinite", freeMinute(c),
                "buycount", buyCount(st, c), "pageBuycount", buyCount(st, c),
                "isok", boughtCourseIds(st, uid).contains(cid),
                "teacherList", teachers(st, c), "newTeacherList", teachers(st, c));
    }

    private static int buyCount(Store st, JsonObject c) {
        int cid = J.num(c, "id");
        return J.num(c, "buycount") + J.filter(st.list("orders"), o -> J.num(o, "courseId") == cid
                && "SUCCESS".equals(J.str(o, "orderState"))).size();
    }

    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** 1 = live now, 2 = not started, 3 = ended (from the lesson's times). */
    static int livePlayStatus(JsonObject k) {
        try {
            Date start = TIME.parse(J.str(k, "liveStartTime", ""));
            Date end = TIME.parse(J.str(k, "liveEndTime", ""));
            Date now = new Date();
            if (now.before(start)) return 2;
            if (now.after(end)) return 3;
            return 1;
        } catch (ParseException e) {
            return J.num(k, "livePlayStatu");
        }
    }

    /** CourseDetailsBean.FKpointsBean.ChildKpointsBean. */
    static JsonObject child(Store st, JsonObject c, JsonObject ch, JsonObject k, int uid, boolean bought) {
        JsonObject t = J.byId(st.list("teachers"), "id", J.num(k, "teacherId"));
        JsonObject p = playRecord(st, uid, J.num(k, "id"));
        double pct = percent(st, uid, J.num(k, "id"));
        int kid = J.num(k, "id");
        boolean booked = J.find(st.list("bookings"), b -> J.num(b, "userId") == uid && J.num(b, "kpointId") == kid) != null;
        return J.o("id", kid, "name", J.str(k, "name"), "courseId", J.num(c, "id"), "courseName", J.str(c, "name"),
                "courseLogo", J.str(c, "logo"), "parentId", J.num(ch, "id"), "parentName", J.str(ch, "name"),
                "courseVideoType", J.num(k, "courseVideoType"), "liveMode", J.num(k, "liveMode"),
                "livePlayStatu", livePlayStatus(k), "liveStartTime", J.str(k, "liveStartTime", ""),
                "liveEndTime", J.str(k, "liveEndTime", ""), "liveTime", J.str(k, "liveTime", ""),
                "ccLiveId", J.str(k, "ccLiveId", ""), "recordId", J.str(k, "recordId", ""),
                "videourl", J.str(k, "videourl", ""), "subtitle", J.str(k, "subtitle", ""),
                "courseware", J.str(k, "courseware", ""), "teacherId", J.num(k, "teacherId"),
                "teacherName", t == null ? "" : J.str(t, "name"), "teacherPicPath", t == null ? "" : J.str(t, "picPath"),
                "freeMinute", J.num(k, "freeMinute"), "touristIsFree", J.num(k, "touristIsFree"),
                "watchTime", p == null ? 0 : J.num(p, "watchTime"), "orderStatus", booked ? 1 : 0,
                "studyStatus", pct >= 100 ? 2 : pct > 0 ? 1 : 0, "paperId", J.num(k, "paperId"),
                "fkAiUserInfo", -1, "percent", pct, "isok", bought);
    }

    /** CourseDetailsBean. */
    static JsonObject details(Store st, JsonObject c, int uid) {
        int cid = J.num(c, "id");
        boolean bought = boughtCourseIds(st, uid).contains(cid);
        JsonArray fk = new JsonArray();
        int freeChapter = 0;
        JsonObject recent = null;
        String recentTime = "";
        for (JsonElement che : J.list(c, "chapters")) {
            JsonObject ch = che.getAsJsonObject();
            JsonArray kids = new JsonArray();
            for (JsonElement ke : J.list(ch, "children")) {
                JsonObject k = ke.getAsJsonObject();
                kids.add(child(st, c, ch, k, uid, bought));
                if (freeChapter == 0 && (J.num(k, "freeMinute") > 0 || J.num(k, "touristIsFree") == 1)) freeChapter = J.num(k, "id");
                JsonObject p = playRecord(st, uid, J.num(k, "id"));
                if (p != null && J.str(p, "time", "").compareTo(recentTime) > 0) {
                    recentTime = J.str(p, "time");
                    recent = J.o("id", J.num(k, "id"), "orderStatus", 0);
                }
            }
            fk.add(J.o("id", J.num(ch, "id"), "name", J.str(ch, "name"), "isOpen", false, "childKpoints", kids));
        }
        JsonArray classes = new JsonArray();
        for (JsonElement e : J.list(c, "classes")) {
            JsonObject cl = e.getAsJsonObject();
            classes.add(J.o("id", J.num(cl, "id"), "courseClassName", J.str(cl, "courseClassName"),
                    "courseClassPrice", J.dbl(cl, "courseClassPrice"),
                    "courseQuestionsCorrectionNum", J.num(cl, "courseQuestionsCorrectionNum"),
                    "courseCompositionCorrectionNum", J.num(cl, "courseCompositionCorrectionNum"),
                    "coursePaperCorrectionNum", J.num(cl, "coursePaperCorrectionNum"), "isCoupon", 1, "isCheck", false));
        }
        JsonArray members = new JsonArray();
        for (JsonElement x : J.list(c, "packageCourseIds")) {
            JsonObject m = course(st, x.getAsInt());
            if (m != null) members.add(summary(st, m, uid));
        }
        JsonObject info = J.o("id", cid, "name", J.str(c, "name"), "logo", J.str(c, "logo"),
                "mobileLogo", J.str(c, "logo"), "packageLogo", J.str(c, "logo"), "context", J.str(c, "context"),
                "coursetag", J.str(c, "coursetag", ""), "currentprice", J.str(c, "currentprice"),
                "yhPrice", J.str(c, "yhPrice", "0"), "deadlineTime", J.str(c, "deadlineTime"),
                "provinceIds", String.valueOf(J.num(c, "provinceId")), "weixin", "", "wxImg", "",
                "buycount", buyCount(st, c), "maxBuyCount", 0, "buySet", 0, "courseSet", 0, "interviewCorrectNum", 0,
                "isDataPost", J.num(c, "isDataPost"), "isok", bought, "ksTime", J.bool(c, "ksTime"), "tsTime", false, "eduCourseClass", classes);
        return J.o("courseInfo", info, "fKpoints", fk, "newTeacherList", teachers(st, c), "eduCourseClass", classes,
                "CoursePackageList", members, "freeChapterId", freeChapter, "isFav", isFav(st, uid, cid),
                "rencentLive", recent);
    }

    private static JsonObject courseList(Store st, Req r) {
        String name = r.s("name", "");
        int subject = r.i("subjectId", 0);
        int province = r.i("provinceId", 0);
        int upg = r.i("upgType", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (!name.isEmpty() && !J.str(c, "name", "").contains(name) && !J.str(c, "context", "").contains(name)) continue;
            if (subject > 0 && J.num(c, "subjectId") != subject) continue;
            if (province > 0 && J.num(c, "provinceId") != province) continue;
            if (upg > 0 && J.num(c, "upgType") != upg) continue;
            found.add(c);
        }
        int sortPrice = r.i("sortPrice", 0);
        int sort = r.i("sort", 0);
        if (sortPrice == 1) found.sort(Comparator.comparingDouble(c -> J.dbl(c, "currentprice")));
        else if (sortPrice == 2) found.sort(Comparator.comparingDouble((JsonObject c) -> J.dbl(c, "currentprice")).reversed());
        else if (sort == 2) found.sort(Comparator.comparingInt((JsonObject c) -> buyCount(st, c)).reversed());
        else found.sort(Comparator.comparing((JsonObject c) -> J.str(c, "addtime", "")).reversed());
        int uid = uid(st, r);
        JsonArray out = new JsonArray();
        for (JsonObject c : found) out.add(summary(st, c, uid));
        int page = r.i("currentPage", r.i("page", 1));
        return J.ok(J.o("CourseMergeList", J.page(out, page, r.i("pageSize", 10))));
    }

    static JsonObject pageBean(int total, int page, int size) {
        return J.o("totalResultSize", total, "currentPage", page, "pageSize", size, "totalPageSize", (total + size - 1) / size);
    }

    static JsonArray newestFirst(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject c) -> J.str(c, "createTime", "")).reversed());
        return J.arr(l);
    }

    /** 1 good (4-5), 2 middle (3), 3 bad (1-2). */
    private static int level(int score) {
        return score >= 8 ? 1 : score >= 6 ? 2 : 3; // the app rates on ten points (two per star)
    }

    static JsonArray assessBeans(JsonArray comments) {
        JsonArray out = new JsonArray();
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            out.add(J.o("id", J.num(c, "id"), "nickname", J.str(c, "nickname"), "avatar", J.str(c, "avatar"),
                    "content", J.str(c, "content"), "courseName", J.str(c, "courseName"),
                    "courseLiveName", J.str(c, "courseLiveName"), "packageName", J.str(c, "courseName"),
                    "createTime", J.str(c, "createTime"), "ratingScore", J.num(c, "ratingScore")));
        }
        return out;
    }

    static boolean flowBought(Store st, int cx, int fid) {
        return J.find(st.list("cxOrders"), o -> J.num(o, "fkIntelligentUser") == cx && J.num(o, "fkIntelligentEduFlow") == fid
                && "SUCCESS".equals(J.str(o, "orderState"))) != null;
    }

    /** EnjoyStudyCourseModel for the user. */
    private static JsonObject flowBean(Store st, JsonObject flow, JsonObject u) {
        int cx = u == null ? 0 : J.num(u, "cxId");
        int fid = J.num(flow, "id");
        boolean bought = flowBought(st, cx, fid);
        JsonArray chapters = new JsonArray();
        int total = 0;
        int done = 0;
        String lastTime = "";
        String lastSection = null;
        Set<String> days = new LinkedHashSet<>();
        for (JsonElement che : J.list(flow, "chapters")) {
            JsonObject ch = che.getAsJsonObject();
            JsonArray sections = new JsonArray();
            for (JsonElement se : J.list(ch, "sections")) {
                JsonObject sec = se.getAsJsonObject();
                int sid = J.num(sec, "id");
                JsonObject rec = J.find(st.list("flowRecords"), x -> J.num(x, "cxId") == cx && J.num(x, "sectionId") == sid);
                total++;
                if (rec != null && J.num(rec, "studyStatus") == 1) done++;
                if (rec != null) {
                    days.add(J.str(rec, "time", "").length() >= 10 ? J.str(rec, "time").substring(0, 10) : "");
                    if (J.str(rec, "time", "").compareTo(lastTime) > 0) {
                        lastTime = J.str(rec, "time");
                        lastSection = String.valueOf(sid);
                    }
                }
                sections.add(J.o("id", sid, "sectionLiveRoomId", J.str(sec, "sectionLiveRoomId"),
                        "sectionName", J.str(sec, "sectionName"), "sectionTime", J.str(sec, "sectionTime"),
                        "sectionSort", J.num(sec, "sectionSort"), "sectionImportant", J.num(sec, "sectionImportant"),
                        "fkIntelligentEduFlow", fid, "fkIntelligentEduFlowChapter", J.num(ch, "id"),
                        "studyStatus", rec == null ? 0 : J.num(rec, "studyStatus"),
                        "studySchedule", rec == null ? "0" : J.str(rec, "studySchedule"), "isClock", false));
            }
            chapters.add(J.o("id", J.num(ch, "id"), "chapterName", J.str(ch, "chapterName"),
                    "chapterSort", J.num(ch, "chapterSort"), "fkIntelligentEduFlow", String.valueOf(fid),
                    "intelligentEduFlowSectionVos", sections, "isOpen", false));
        }
        return J.o("id", fid, "eduFlowName", J.str(flow, "eduFlowName"), "eduFlowPrice", J.str(flow, "eduFlowPrice"),
                "buyState", String.valueOf(bought), "fkIntelligentEduFlowSubject", J.num(flow, "subjectId"),
                "studySchedule", done + "/" + total, "studyData", String.valueOf(days.size()),
                "recentlyLookLiveId", lastSection, "intelligentEduFlowChapterVos", chapters);
    }
}
