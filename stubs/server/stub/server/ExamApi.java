// Stand-in for the app's exam server (HOST_EXAM) and the CX answer history: the question bank (J17: test points,
// interview question lists, real papers by area/year, random papers, answers and history) and search (J07).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class ExamApi {
    private ExamApi() {
    }

    private static final Random RANDOM = new Random();

    static void register(Router s, Store st) {
        s.on("EXAM", "app/v2/exam/common/getArea", r -> {
            int parent = r.i("parentId", 0);
            return J.filter(st.list("paperAreas"), a -> J.num(a, "parentId") == parent);
        });
        s.on("EXAM", "app/v2/papermain/getRecord", r -> {
            int cat = r.i("fkExamV2PaperCategroy", 0);
            int area = r.i("paperMainUserArea", 0);
            String year = r.s("paperMainYear", "");
            String open = r.s("paperMainIsOpen", "");
            JsonArray found = J.filter(st.list("papers"), p -> (cat == 0 || J.num(p, "category") == cat)
                    && (area == 0 || J.num(p, "areaId") == area) && (year.isEmpty() || year.equals(J.str(p, "year")))
                    && (open.isEmpty() || open.equals(String.valueOf(J.num(p, "isOpen")))));
            return J.ok(J.o("pageInfo", J.o("list", paperItems(st, J.page(found, r.i("page", 1), r.i("limit", 10)), uid(st, r)),
                    "total", found.size())));
        });
        s.on("EXAM", "app/v2/papermain/getPaperMainAndAllQuestion", r -> {
            JsonObject p = paper(st, r.i("id", 0));
            if (p == null) return J.fail("试卷不存在");
            return J.ok(J.o("examV2PaperMain", paperBean(st, p, uid(st, r))));
        });
        // GET_TEST_CATEGORY: test points with the user's counts.
        s.on("EXAM", "app/v2/examinationpoint/getExaminationPointMenu", r -> {
            int uid = uid(st, r);
            JsonArray points = new JsonArray();
            int all = 0;
            for (JsonObject q : smallQuestions(st)) all++;
            int doneAll = 0;
            int rightAll = 0;
            int judgedAll = 0;
            for (JsonElement e : st.list("examPoints")) {
                JsonObject pt = e.getAsJsonObject();
                int pid = J.num(pt, "id");
                int total = 0;
                int done = 0;
                int right = 0;
                int wrong = 0;
                for (JsonObject q : smallQuestions(st)) {
                    if (!inPoint(q, pid)) continue;
                    total++;
                    JsonObject a = lastAnswer(st, uid, J.num(q, "id"));
                    if (a == null) continue;
                    done++;
                    if (a.has("correct") && !a.get("correct").isJsonNull()) {
                        if (a.get("correct").getAsBoolean()) right++;
                        else wrong++;
                    }
                }
                JsonObject b = pt.deepCopy();
                b.addProperty("pathName", pathName(st, J.str(pt, "path", "")));
                b.addProperty("totalQstNum", total);
                b.addProperty("doneQstNum", done);
                b.addProperty("totalDoneQstNum", done);
                b.addProperty("correctQstNum", right);
                b.addProperty("totalCorrectQstNum", right);
                b.addProperty("wrongQstNum", wrong);
                b.addProperty("collectionQstNum", 0);
                b.addProperty("accuracy", right + wrong == 0 ? 0f : (float) right / (right + wrong));
                b.addProperty("userId", uid);
                b.addProperty("examinationPointFrequency", String.valueOf(total));
                points.add(b);
            }
            int today = 0;
            Set<String> days = new HashSet<>();
            for (JsonElement e : st.list("answers")) {
                JsonObject a = e.getAsJsonObject();
                if (J.num(a, "userId") != uid) continue;
                doneAll++;
                days.add(J.str(a, "time", "").substring(0, Math.min(10, J.str(a, "time", "").length())));
                if (J.str(a, "time", "").startsWith(Store.today())) today++;
                if (a.has("correct") && !a.get("correct").isJsonNull()) {
                    judgedAll++;
                    if (a.get("correct").getAsBoolean()) rightAll++;
                }
            }
            float acc = judgedAll == 0 ? 0f : (float) rightAll / judgedAll;
            return J.ok(J.o("allQuestionSum", all, "questionsDays", String.valueOf(days.size()), "todayDoneQstNum", today,
                    "userAnswerRecorSum", doneAll, "accuracy", acc, "pjdtzql", acc, "weakPointName", "",
                    "weakPointAccuracy", "", "examV2ExaminationPointList", points,
                    "examV2ExaminationPointsByInterviewQuestionList", points));
        });
        // GET_INTERVIEW_TEST_LIST: interview questions of a test point.
        s.on("EXAM", "app/v2/correctionPapermain/getExaminationPointsSubjects", r -> {
            int uid = uid(st, r);
            int point = r.i("smallMainExampointPath", 0);
            int cat = r.i("fkExamV2PaperCategroy", 0);
            JsonArray list = new JsonArray();
            for (JsonObject q : smallQuestions(st)) {
                JsonObject p = paper(st, J.num(q, "paperId"));
                if (point != 0 && !inPoint(q, point)) continue;
                if (cat != 0 && p != null && J.num(p, "category") != cat) continue;
                list.add(J.o("id", J.num(q, "id"), "paperId", J.num(q, "paperId"), "paperName", p == null ? "" : J.str(p, "paperMainName"),
                        "doneQst", lastAnswer(st, uid, J.num(q, "id")) == null ? 0 : 1, "questionView", J.str(q, "smallMainQuestionContent"),
                        "smallMainType", String.valueOf(J.num(q, "smallMainType")),
                        "smallMainQuestionContent", J.str(q, "smallMainQuestionContent"),
                        "smallMainNumberOfExercises", String.valueOf(answerCount(st, J.num(q, "id")))));
            }
            return J.ok(J.o("list", J.o("list", J.page(list, r.i("page", 1), r.i("limit", 20)), "total", list.size())));
        });
        // CREATE_INTERVIEW_TEST_PAPER: a one-question paper from an interview question (or the paper itself).
        s.on("EXAM", "app/v2/correctionPapermain/interviewQuestionCreatePapers", r -> {
            int id = r.i("id", 0);
            JsonObject q = J.find(J.arr(smallQuestions(st)), x -> J.num(x, "id") == id);
            if (q == null) {
                JsonObject p = paper(st, id);
                return p == null ? J.fail("题目不存在") : J.ok(J.o("examV2PaperMain", paperBean(st, p, uid(st, r))));
            }
            JsonObject src = paper(st, J.num(q, "paperId"));
            JsonObject made = makePaper(st, J.str(src, "paperMainName") , J.num(src, "category"), List.of(q));
            return J.ok(J.o("examV2PaperMain", paperBean(st, made, uid(st, r))));
        });
        // GET_CATEGORY_PAPER_DETAIL / DUILIAN_SET_QUESTION: a random paper of randomNum questions of a test point.
        s.on("EXAM", "app/v2/examinationpoint/getTopicSubject", r -> {
            int point = r.i("pointId", 0);
            int cat = r.i("paperCategroy", 0);
            int n = Math.max(1, r.i("randomNum", 1));
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject q : smallQuestions(st)) {
                JsonObject p = paper(st, J.num(q, "paperId"));
                if (point != 0 && !inPoint(q, point)) continue;
                if (cat != 0 && p != null && J.num(p, "category") != cat) continue;
                pool.add(q);
            }
            if (pool.isEmpty()) return J.fail("暂无题目");
            Collections.shuffle(pool, RANDOM);
            pool.sort(Comparator.comparing(q -> materials(st, q).size() > 0)); // questions without material first
            JsonObject made = makePaper(st, r.s("paperName", "随机组卷"), cat, pool.subList(0, Math.min(n, pool.size())));
            return J.ok(J.o("examV2PaperMain", paperBean(st, made, uid(st, r))));
        });
        // URL_SINGLE_TEST: one answer.
        s.on("EXAM", "app/v2/useranswer/addOrUpdateUserAnswer", r -> {
            int uid = uid(st, r);
            int qid = r.i("fkExamV2SmallQuestionMain", 0);
            JsonObject q = J.find(J.arr(smallQuestions(st)), x -> J.num(x, "id") == qid);
            if (uid == 0) return J.fail("请先登录");
            if (q == null) return J.fail("题目不存在");
            String content = r.s("userAnswerContent", "");
            JsonObject a = J.o("id", st.newId(), "userId", uid, "questionId", qid, "paperId", r.i("fkExamV2PaperMain", 0),
                    "content", content, "answerTime", r.s("userAnswerAnswerTime", "0"), "time", Store.now(),
                    "recordId", r.s("fkExamV2UserAnswerRecord", ""), "correct", judge(q, content));
            st.list("answers").add(a);
            return J.ok("提交成功", J.o("id", J.num(a, "id"), "correct", a.get("correct")));
        });
        // J07 search
        s.on("EXAM", "app/v2/headSearch/searchAllPaperMainList", r -> {
            String word = r.s("headSearchByPaperMain", "");
            int cat = r.i("fkExamV2PaperCategroy", 0);
            JsonArray found = J.filter(st.list("papers"), p -> J.str(p, "paperMainName", "").contains(word)
                    && (cat == 0 || J.num(p, "category") == cat));
            return J.ok(J.o("pageInfo", J.o("list", paperItems(st, J.page(found, r.i("page", 1), r.i("limit", 10)), uid(st, r)),
                    "total", found.size())));
        });
        s.on("EXAM", "app/v2/headSearch/searchAllSmallQuestionMainList", r -> {
            String word = r.s("headSearchByQuestionContent", "");
            int cat = r.i("fkExamV2PaperCategroy", 0);
            JsonArray list = new JsonArray();
            for (JsonObject q : smallQuestions(st)) {
                JsonObject p = paper(st, J.num(q, "paperId"));
                if (!J.str(q, "smallMainQuestionContent", "").contains(word)) continue;
                if (cat != 0 && p != null && J.num(p, "category") != cat) continue;
                JsonArray from = new JsonArray();
                from.add(J.o("paperMainName", p == null ? "" : J.str(p, "paperMainName")));
                list.add(J.o("id", J.num(q, "id"), "smallMainType", J.num(q, "smallMainType"),
                        "smallMainQuestionContent", J.str(q, "smallMainQuestionContent"), "examV2SmallQuestionFromList", from));
            }
            return J.ok(J.o("pageInfo", J.o("list", J.page(list, r.i("page", 1), r.i("limit", 10)), "total", list.size())));
        });
        s.on("PLAN", "app/course-plan-service/getMyCourseBy", r -> J.ok(new JsonObject()));

        // ---- CX answer history (CRAZY_SUBMIT_PAPER, CRAZY_DATI_HISTORY, CRAZY_DATI_HISTORY_INFO)
        s.on("CX", "app/intelligent/addUserSubjectRecord", r -> {
            JsonObject rec;
            try {
                rec = JsonParser.parseString(r.s("subjectRecord", "")).getAsJsonObject();
            } catch (RuntimeException e) {
                return J.fail("提交内容有误");
            }
            JsonObject u = st.userByCx(J.num(rec, "fkIntelligentUser"));
            if (u == null) return J.fail("用户不存在");
            JsonArray records = J.list(rec, "records");
            if (records.size() == 0) return J.fail("请完成所有的题目");
            int id = st.newId();
            int seconds = 0;
            JsonArray details = new JsonArray();
            String firstContent = "";
            for (JsonElement e : records) {
                if (!e.isJsonObject()) return J.fail("请完成所有的题目");
                JsonObject d = e.getAsJsonObject();
                seconds += J.num(d, "lengthOfTime");
                if (firstContent.isEmpty()) firstContent = J.str(d, "subjectDetailsContent", "");
                // Show: the playable address of the stored file, the upload as this server serves it
                String voice = J.str(d, "subjectDetailsVoiceUrl", "");
                details.add(J.o("id", st.newId(), "subjectRecordId", id, "fkExamV2SmallQuestionMain", J.num(d, "fkExamV2SmallQuestionMain"),
                        "subjectDetailsContent", J.str(d, "subjectDetailsContent", ""),
                        "subjectDetailsVoiceUrl", J.str(d, "subjectDetailsVoiceUrl", ""),
                        "subjectDetailsVoiceUrlShow", voice.startsWith("/") ? "http://" + r.header("Host") + voice : voice,
                        "exerciseMode", J.num(d, "exerciseMode"), "subjectDetailsAiAnswer", J.str(d, "subjectDetailsAiAnswer", ""),
                        "lengthOfTime", J.str(d, "lengthOfTime", "0"), "createTime", Store.now()));
            }
            JsonObject first = records.get(0).getAsJsonObject();
            String name = J.str(rec, "paperName", "");
            st.list("subjectRecords").add(J.o("id", id, "fkIntelligentUser", J.num(u, "cxId"), "subjectType", J.num(rec, "subjectType"),
                    "subjectContent", name.isEmpty() ? firstContent : name, "subjectVoiceUrl", J.str(first, "subjectDetailsVoiceUrl", ""),
                    "subjectAiAnswer", J.str(first, "subjectDetailsAiAnswer", ""), "lengthOfTime", seconds,
                    "exerciseMode", J.num(first, "exerciseMode"), "exerciseForm", J.num(first, "exerciseForm"),
                    "questionsAmount", J.num(rec, "questionsAmount") == 0 ? records.size() : J.num(rec, "questionsAmount"),
                    "fkExamV2PaperMain", J.num(rec, "fkExamV2PaperMain"), "fkExamV2SmallQuestionMain", J.num(first, "fkExamV2SmallQuestionMain"),
                    "recordType", J.num(first, "recordType"), "createTime", Store.now(), "updateTime", Store.now(),
                    "createBy", String.valueOf(J.num(u, "id")), "updateBy", "", "deleteFlag", "0", "details", details));
            return J.ok("提交成功", id);
        });
        s.on("CX", "app/intelligent/getUserSubjectRecordList", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int cx = J.num(u, "cxId");
            JsonArray mine = new JsonArray();
            JsonArray all = st.list("subjectRecords");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject rec = all.get(i).getAsJsonObject();
                if (J.num(rec, "fkIntelligentUser") != cx) continue;
                JsonObject b = rec.deepCopy();
                b.remove("details");
                mine.add(b);
            }
            return J.ok(J.o("records", J.page(mine, r.i("page", 1), r.i("limit", 10)), "total", mine.size()));
        });
        s.on("CX", "app/intelligent/getUserSubjectRecord", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int cx = J.num(u, "cxId");
            int type = r.i("subjectType", 0);
            int question = r.i("fkExamV2SmallQuestionMain", 0);
            int record = r.i("subjectRecordId", 0); // one record (CrazyTestInfoActivityTwo, CrazyTestInfoItemFragment)
            int id = r.i("id", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("subjectRecords")) {
                JsonObject rec = e.getAsJsonObject();
                if (J.num(rec, "fkIntelligentUser") != cx) continue;
                if (record != 0) {
                    if (J.num(rec, "id") == record) out.addAll(J.list(rec, "details"));
                    continue;
                }
                boolean whole = question == 0 && (type == 0 || J.num(rec, "subjectType") == type)
                        && (id == 0 || J.num(rec, "id") == id || J.num(rec, "fkExamV2PaperMain") == id);
                for (JsonElement d : J.list(rec, "details")) {
                    JsonObject dd = d.getAsJsonObject();
                    // a question's answers; a whole record (by record or paper id); one answer by its own id
                    if (question != 0 ? J.num(dd, "fkExamV2SmallQuestionMain") == question
                            : whole || (id != 0 && J.num(dd, "id") == id)) out.add(d);
                }
            }
            return J.ok(out);
        });
    }

    // ---- helpers

    static int uid(Store st, Req r) {
        JsonObject u = st.user(r);
        return u == null ? 0 : J.num(u, "id");
    }

    static JsonObject paper(Store st, int id) {
        JsonObject p = J.byId(st.list("papers"), "id", id);
        return p != null ? p : J.byId(st.list("madePapers"), "id", id);
    }

    /** Every small question of the bank's papers, with its paper, big question and question ids added. */
    static List<JsonObject> smallQuestions(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement pe : st.list("papers")) {
            JsonObject p = pe.getAsJsonObject();
            for (JsonElement be : J.list(p, "bigQuestions")) {
                for (JsonElement qe : J.list(be.getAsJsonObject(), "questions")) {
                    for (JsonElement se : J.list(qe.getAsJsonObject(), "small")) {
                        JsonObject sq = se.getAsJsonObject();
                        sq.addProperty("paperId", J.num(p, "id"));
                        sq.addProperty("bigId", J.num(be.getAsJsonObject(), "id"));
                        sq.addProperty("questionId", J.num(qe.getAsJsonObject(), "id"));
                        out.add(sq);
                    }
                }
            }
        }
        return out;
    }

    private static boolean inPoint(JsonObject q, int point) {
        for (String x : J.str(q, "pointPath", "").split(",")) if (x.trim().equals(String.valueOf(point))) return true;
        return false;
    }

    private static String pathName(Store st, String path) {
        StringBuilder sb = new StringBuilder();
        for (String x : path.split(",")) {
            try {
                JsonObject pt = J.byId(st.list("examPoints"), "id", Integer.parseInt(x.trim()));
                if (pt != null) sb.append(sb.length() == 0 ? "" : ">").append(J.str(pt, "examinationPointContent"));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return sb.toString();
    }

    private static JsonObject lastAnswer(Store st, int uid, int qid) {
        JsonObject last = null;
        for (JsonElement e : st.list("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (J.num(a, "userId") == uid && J.num(a, "questionId") == qid) last = a;
        }
        return last;
    }

    private static int answerCount(Store st, int qid) {
        return J.filter(st.list("answers"), a -> J.num(a, "questionId") == qid).size();
    }

    /** True/false for a question with a right option; null (not judged) for an open question. */
    private static Boolean judge(JsonObject q, String content) {
        String right = J.str(q, "smallMainRightOption", "");
        if (right.isEmpty()) return null;
        return norm(right).equals(norm(content));
    }

    private static String norm(String s) {
        List<String> parts = new ArrayList<>();
        for (String x : s.toUpperCase().split("[,，\\s]+")) if (!x.isEmpty()) parts.add(x);
        Collections.sort(parts);
        return String.join(",", parts);
    }

    private static JsonArray paperItems(Store st, JsonArray papers, int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : papers) {
            JsonObject p = e.getAsJsonObject();
            int pid = J.num(p, "id");
            Set<Integer> people = new HashSet<>();
            boolean mine = false;
            for (JsonElement ae : st.list("answers")) {
                JsonObject a = ae.getAsJsonObject();
                if (J.num(a, "paperId") != pid) continue;
                people.add(J.num(a, "userId"));
                if (J.num(a, "userId") == uid) mine = true;
            }
            out.add(J.o("id", pid, "paperMainName", J.str(p, "paperMainName"), "howManyPersonDone", String.valueOf(people.size()),
                    "userIsDone", mine ? "1" : "0"));
        }
        return out;
    }

    /** A paper made of the given questions (kept, so the paper detail endpoint finds it again): those without material
     *  in the first question group, as a made paper has them; a question with material in a group of its own. */
    private static JsonObject makePaper(Store st, String name, int category, List<JsonObject> questions) {
        JsonArray small = new JsonArray();
        JsonObject shared = J.o("questionMainName", "", "materials", new JsonArray(), "small", small);
        JsonArray qs = new JsonArray();
        qs.add(shared);
        for (JsonObject q : questions) {
            JsonArray mats = materials(st, q);
            if (mats.size() > 0) {
                JsonArray own = new JsonArray();
                own.add(q.deepCopy());
                qs.add(J.o("id", J.num(q, "questionId"), "questionMainName", "", "materials", mats, "small", own));
                continue;
            }
            if (small.size() == 0) shared.addProperty("id", J.num(q, "questionId"));
            small.add(q.deepCopy());
        }
        if (small.size() == 0) qs.remove(0);
        JsonArray big = new JsonArray();
        big.add(J.o("id", st.newId(), "bigQuestionName", name, "questions", qs));
        JsonObject p = J.o("id", st.newId(), "paperMainName", name, "category", category, "bigQuestions", big, "made", true);
        st.list("madePapers").add(p);
        return p;
    }

    private static JsonArray materials(Store st, JsonObject q) {
        JsonObject p = J.byId(st.list("papers"), "id", J.num(q, "paperId"));
        if (p == null) return new JsonArray();
        for (JsonElement be : J.list(p, "bigQuestions")) {
            for (JsonElement qe : J.list(be.getAsJsonObject(), "questions")) {
                if (J.num(qe.getAsJsonObject(), "id") == J.num(q, "questionId")) return J.list(qe.getAsJsonObject(), "materials");
            }
        }
        return new JsonArray();
    }

    /** PaperMainBean with the user's last answers. */
    static JsonObject paperBean(Store st, JsonObject p, int uid) {
        JsonArray bigs = new JsonArray();
        for (JsonElement be : J.list(p, "bigQuestions")) {
            JsonObject b = be.getAsJsonObject();
            JsonArray qs = new JsonArray();
            for (JsonElement qe : J.list(b, "questions")) {
                JsonObject q = qe.getAsJsonObject();
                JsonArray mats = new JsonArray();
                for (JsonElement m : J.list(q, "materials")) mats.add(J.o("questionMateriaContent", m.getAsString()));
                JsonArray smalls = new JsonArray();
                for (JsonElement se : J.list(q, "small")) smalls.add(smallBean(st, se.getAsJsonObject(), uid));
                qs.add(J.o("id", J.num(q, "id"), "questionMainName", J.str(q, "questionMainName", ""),
                        "examV2QuestionMaterialList", mats, "examV2SmallQuestionMainList", smalls));
            }
            bigs.add(J.o("id", J.num(b, "id"), "bigQuestionName", J.str(b, "bigQuestionName"), "examV2QuestionMainList", qs));
        }
        return J.o("id", J.num(p, "id"), "paperMainName", J.str(p, "paperMainName"),
                "fkExamV2PaperCategroy", J.num(p, "category"), "examV2BigQuestionMainList", bigs);
    }

    private static JsonObject smallBean(Store st, JsonObject q, int uid) {
        int qid = J.num(q, "id");
        JsonArray answers = J.filter(st.list("answers"), a -> J.num(a, "questionId") == qid);
        int judged = 0;
        int right = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("correct") && !a.get("correct").isJsonNull()) {
                judged++;
                if (a.get("correct").getAsBoolean()) right++;
            }
        }
        JsonObject mine = lastAnswer(st, uid, qid);
        JsonObject src = J.byId(st.list("papers"), "id", J.num(q, "paperId"));
        JsonArray from = new JsonArray();
        if (src != null) from.add(J.o("paperMainName", J.str(src, "paperMainName")));
        return J.o("id", qid, "smallMainType", J.num(q, "smallMainType"), "smallMainDifficult", J.num(q, "smallMainDifficult"),
                "smallMainQuestionContent", J.str(q, "smallMainQuestionContent"),
                "smallMainRightOption", J.str(q, "smallMainRightOption", ""), "smallMainAnalysis", J.str(q, "smallMainAnalysis", ""),
                "smallMainCorrectRate", judged == 0 ? "0" : String.valueOf(Math.round(right * 100.0 / judged)),
                "smallMainDisputeStatement", "", "smallMainEasyWrongItem", "", "smallMainExampointPath", J.str(q, "pointPath", ""),
                "smallMainExampointPathName", pathName(st, J.str(q, "pointPath", "")), "smallMainExtendedContent", "",
                "smallMainSpikeIdea", "", "smallMainNewSpikeIdea", "", "smallMainNumberOfExercises", String.valueOf(answers.size()),
                "smallMainVideoAnalysisAddress", J.str(q, "videoAnalysis", ""), "cusRelateMaterial", "", "examV2SmallQuestionFromList", from,
                "examV2SmallQuestionOptionList", J.list(q, "options"),
                "examV2UserAnswer", mine == null ? null : J.o("userAnswerContent", J.str(mine, "content"),
                        "userAnswerAnswerTime", J.str(mine, "answerTime")),
                "studentSubmitRecord", null, "subjectiveQuestionCorrection", null, "subjectiveQuestionCorrectionV2", null);
    }
}
