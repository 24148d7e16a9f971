package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;

/**
 * The centres' teaching resources for their staff (offCrm): this week's class music by lesson theme
 * and its teaching plans (content "crm" lessons: themeId, songs, planUrl), and the training
 * documents (content "crmTraining"). Person info flags staff accounts (Store.Account rStaff, ins);
 * class music and plans are for ins staff only.
 */
final class StoreClassRoutes {

    private StoreClassRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v2/offCrm/musicAlbumList", req -> {
            staff(req, true);
            JsonArray albums = new JsonArray();
            for (JsonObject l : lessons(content)) albums.add(album(req, content, l, false));
            return week(albums, "musicInfo");
        });

        router.get("api/v1/offCrm/musicList", req -> {
            staff(req, true);
            String theme = req.required("courseThemeId");
            for (JsonObject l : lessons(content)) {
                if (theme.equals(Content.str(l, "themeId"))) return album(req, content, l, true);
            }
            throw ApiError.badRequest("主题不存在");
        });

        router.get("api/v1/offCrm/teachingPlanList", req -> {
            staff(req, true);
            JsonArray courses = new JsonArray();
            for (JsonObject l : lessons(content)) {
                JsonObject c = new JsonObject();
                c.addProperty("themeName", Content.str(l, "courseTheme"));
                c.addProperty("courseName", Content.str(l, "courseName"));
                c.addProperty("courseCode", Content.str(l, "courseCode"));
                c.addProperty("teachingPlanUrl", req.media(Content.str(l, "planUrl")));
                courses.add(c);
            }
            return week(courses, "courseInfo");
        });

        router.get("api/v1/offCrm/trainingDocument", req -> {
            staff(req, false);
            JsonArray docs = new JsonArray();
            for (JsonElement e : content.array("crmTraining")) docs.add(req.media(e.getAsJsonObject().deepCopy()));
            return docs;
        });
    }

    /** The signed-in staff account, or a 403; ins: only ins staff. */
    private static void staff(Request req, boolean ins) throws ApiError {
        Store.Account a = req.account();
        if (!a.ins && (ins || !a.rStaff)) throw new ApiError(403, "仅限中心员工查看");
    }

    private static Iterable<JsonObject> lessons(Content content) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : content.object("crm").getAsJsonArray("lessons")) {
            if (e.getAsJsonObject().has("themeId")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** bean.store.Album of a lesson's theme, with its songs (bean.store.Music) when asked. */
    private static JsonObject album(Request req, Content content, JsonObject l, boolean musics) {
        JsonObject a = new JsonObject();
        a.addProperty("courseThemeId", l.get("themeId").getAsLong());
        a.addProperty("themeName", Content.str(l, "courseTheme"));
        a.addProperty("courseName", Content.str(l, "courseName"));
        a.addProperty("courseCode", Content.str(l, "courseCode"));
        if (!musics) return a;
        JsonArray list = new JsonArray();
        for (JsonElement id : l.getAsJsonArray("songs")) {
            JsonObject song = req.media(content.byId("songs", id.getAsString()).deepCopy());
            song.addProperty("albumId", Content.str(l, "themeId"));
            song.remove("vipLevel");
            list.add(song);
        }
        a.add("musics", list);
        return a;
    }

    /** This week (Monday to Sunday) holding the items under a key, as the one-element list the app reads. */
    private static JsonArray week(JsonArray items, String key) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        JsonObject w = new JsonObject();
        w.addProperty("startDate", Content.utc(monday.atStartOfDay()));
        w.addProperty("endDate", Content.utc(monday.plusDays(6).atStartOfDay()));
        w.add(key, items);
        JsonArray list = new JsonArray();
        list.add(w);
        return list;
    }
}
