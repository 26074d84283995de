// Stand-in for the app's CX server: accumulation articles (J08: types, lists, search, article, favourites and reading
// history) and the material favourites list (J25).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContentApi {
    private ContentApi() {
    }

    static void register(Router s, Store st) {
        s.on("CX", "app/intelligent-accumulate/queryAccumulateTypeList", r ->
                J.code(200, J.page(st.list("accumulateTypes"), r.i("pageNum", 1), r.i("pageSize", 10))));
        s.on("CX", "app/intelligent-accumulate/queryAccumulateList", r -> {
            String name = r.s("accumulateName", "");
            int type = r.i("fkAccumulateType", 0);
            JsonObject u = st.cxUser(r);
            JsonArray found = new JsonArray();
            for (JsonElement e : st.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (type != 0 && J.num(a, "typeId") != type) continue;
                if (!name.isEmpty() && !J.str(a, "accumulateName", "").contains(name)
                        && !J.str(a, "accumulateIntroduction", "").contains(name)) continue;
                found.add(article(st, a, u));
            }
            return J.code(200, J.page(found, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.on("CX", "app/intelligent-accumulate/queryAccumulateById", r -> {
            JsonObject a = J.byId(st.list("articles"), "id", r.i("accumulateId", r.i("id", r.i("fkContentId", 0))));
            if (a == null) return J.code(404, null);
            return J.code(200, article(st, a, st.cxUser(r)));
        });
        // Add a favourite (fkContentId, fkIntelligentUser, favoritesType: 1 collected, 3 read) or remove one (id).
        s.on("CX", "app/intelligent-accumulate/favoritesAccumulateById", r -> {
            JsonArray favs = st.list("articleFavourites");
            if (r.s("id") != null && r.s("fkContentId") == null) {
                JsonObject f = J.byId(favs, "id", r.i("id", 0));
                if (f == null) return J.code(404, "收藏不存在");
                favs.remove(f);
                return J.code(200, "取消成功");
            }
            JsonObject u = st.cxUser(r);
            int aid = r.i("fkContentId", 0);
            int type = r.i("favoritesType", 1);
            if (u == null) return J.code(401, "用户不存在");
            if (J.byId(st.list("articles"), "id", aid) == null) return J.code(404, "内容不存在");
            int cx = J.num(u, "cxId");
            JsonObject f = J.find(favs, x -> J.num(x, "cxId") == cx && J.num(x, "articleId") == aid && J.num(x, "favoritesType") == type);
            if (f == null) {
                f = J.o("id", st.newId(), "cxId", cx, "articleId", aid, "favoritesType", type);
                favs.add(f);
            }
            f.addProperty("time", Store.now());
            return J.code(200, String.valueOf(J.num(f, "id")));
        });
        s.on("CX", "app/intelligent-accumulate/queryIntelligentUserFavoritesList", r -> {
            JsonObject u = st.cxUser(r);
            if (u == null) return J.fail("用户不存在");
            int cx = J.num(u, "cxId");
            int type = r.i("favoritesType", 1);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("articleFavourites")) {
                JsonObject f = e.getAsJsonObject();
                if (J.num(f, "cxId") != cx || J.num(f, "favoritesType") != type) continue;
                JsonObject a = J.byId(st.list("articles"), "id", J.num(f, "articleId"));
                if (a == null) continue;
                int cid = J.num(a, "courseId"); // the course the article belongs to; isok: whether the user owns it
                JsonObject m = J.o("id", J.num(f, "id"), "courseId", cid, "name", J.str(a, "accumulateName"),
                        "logo", J.str(a, "accumulatePic"), "currentprice", "0.00", "sellType", "ARTICLE",
                        "tagsone", J.str(a, "accumulateIntroduction"), "tagstwo", "", "tagsthree", "", "upgType", 0,
                        "buycount", 0, "pageBuycount", 0, "isok", CourseApi.boughtCourseIds(st, J.num(u, "id")).contains(cid));
                m.add("courese", m.deepCopy()); // the app reads price and tags from the nested course, as in the course list
                out.add(m);
            }
            return J.ok(J.o("favouriteCourses", J.page(out, r.i("pageNum", 1), r.i("pageSize", 10))));
        });
    }

    private static JsonObject article(Store st, JsonObject a, JsonObject u) {
        JsonObject b = J.o("id", J.num(a, "id"), "accumulateName", J.str(a, "accumulateName"),
                "accumulateIntroduction", J.str(a, "accumulateIntroduction"), "accumulateContent", J.str(a, "accumulateContent"),
                "accumulatePic", J.str(a, "accumulatePic"), "createTime", J.str(a, "createTime"));
        JsonArray favs = new JsonArray();
        if (u != null) {
            int cx = J.num(u, "cxId");
            for (JsonElement e : st.list("articleFavourites")) {
                JsonObject f = e.getAsJsonObject();
                if (J.num(f, "cxId") == cx && J.num(f, "articleId") == J.num(a, "id")) {
                    favs.add(J.o("id", J.num(f, "id"), "favoritesType", J.num(f, "favoritesType")));
                }
            }
        }
        b.add("favoritesList", favs);
        return b;
    }
}
