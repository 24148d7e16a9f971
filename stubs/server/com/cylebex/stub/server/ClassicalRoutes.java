package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A classical theme's music page (bean.ClassicalMusicDetailModel) from content "cmMusic": its
 * videos, each with its type, title and page; and the course's collections of them; only for an
 * account that activated the course.
 */
final class ClassicalRoutes {

    private ClassicalRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v2/cm/themes/{tid}/music/{mid}", req -> {
            if (store.marks(req.account(), "cm:active").isEmpty()) throw new ApiError(CourseRoutes.NOT_OWNED, "请先激活古典乐启蒙课");
            JsonObject music = content.byId("cmMusic", req.pathParam("mid"));
            if (music == null || !req.pathParam("tid").equals(Content.str(music, "theme"))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonArray videos = new JsonArray();
            for (JsonElement e : music.getAsJsonArray("videos")) {
                JsonObject v = CourseRoutes.video(req, content, Content.str(e.getAsJsonObject(), "video"));
                v.addProperty("type", Content.str(e.getAsJsonObject(), "type"));
                v.addProperty("title", Content.str(e.getAsJsonObject(), "title"));
                v.addProperty("contentUrl", req.media(Content.str(e.getAsJsonObject(), "page")));
                videos.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("videos", videos);
            return o;
        });

        // A collection (bean.classicMusicCollection): the course's pieces of one kind (type audio, or a
        // video type such as appreciationVideo), grouped by theme; only for an account that activated the course.
        router.get("api/v1/cm/albums", req -> {
            if (store.marks(req.account(), "cm:active").isEmpty()) throw new ApiError(CourseRoutes.NOT_OWNED, "请先激活古典乐启蒙课");
            String type = req.required("type");
            JsonArray groups = new JsonArray();
            int total = 0;
            for (JsonElement t : content.object("classical").getAsJsonArray("themes")) {
                String theme = Content.str(t.getAsJsonObject(), "_id");
                JsonArray list = new JsonArray();
                for (JsonElement e : content.array("cmMusic")) {
                    JsonObject music = e.getAsJsonObject();
                    if (!theme.equals(Content.str(music, "theme"))) continue;
                    if ("audio".equals(type) && music.has("audio")) {
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"_id", "title", "subtitle", "duration"}) item.addProperty(key, Content.str(music, key));
                        item.addProperty("cover", req.media(Content.str(music, "cover")));
                        item.addProperty("url", req.media(Content.str(music, "audio")));
                        list.add(item);
                    }
                    for (JsonElement v : music.getAsJsonArray("videos")) {
                        if (!type.equals(Content.str(v.getAsJsonObject(), "type"))) continue;
                        JsonObject item = CourseRoutes.video(req, content, Content.str(v.getAsJsonObject(), "video"));
                        item.addProperty("title", Content.str(v.getAsJsonObject(), "title"));
                        list.add(item);
                    }
                }
                if (list.size() == 0) continue;
                JsonObject group = new JsonObject();
                group.addProperty("themeName", Content.str(t.getAsJsonObject(), "title"));
                group.add("list", list);
                groups.add(group);
                total += list.size();
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total);
            o.add("list", groups);
            return o;
        });
    }
}
