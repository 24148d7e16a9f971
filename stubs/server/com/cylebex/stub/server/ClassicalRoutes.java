package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A classical theme's music page (bean.ClassicalMusicDetailModel) from content "cmMusic": its
 * videos, each with its type, title and page; only for an account that activated the course.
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
    }
}
