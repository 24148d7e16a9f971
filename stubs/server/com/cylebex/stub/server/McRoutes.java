package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The nursery-rhyme animation hall: its lessons (bean.paywall.AnimListBean), a lesson's videos by
 * category (bean.paywall.CylebexAnimDetailBean) and the plays it reports. Nothing is bought here:
 * no order, and members-only videos stay locked.
 */
final class McRoutes {

    private McRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v2/mc/home", req -> {
            JsonArray lessons = new JsonArray();
            for (JsonElement e : content.array("mcLessons")) {
                JsonObject lesson = e.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement c : categories(req, store, content, lesson)) {
                    for (JsonElement v : c.getAsJsonObject().getAsJsonArray("contents")) {
                        JsonObject video = v.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        for (String k : new String[] {"_id", "title", "cover", "isLock"}) item.add(k, video.get(k));
                        item.add("categoryId", c.getAsJsonObject().get("_id"));
                        items.add(item);
                    }
                }
                JsonObject cover = new JsonObject();
                cover.add("_id", lesson.get("_id"));
                cover.addProperty("bgPicture", req.media(Content.str(lesson, "bgPicture")));
                cover.add("items", items);
                lessons.add(cover);
            }
            JsonObject o = new JsonObject();
            o.add("order", null);
            o.add("mcLessons", lessons);
            return o;
        });

        router.get("api/v2/mc/detail", req -> {
            JsonObject lesson = lesson(content, req.required("lessonId"));
            JsonObject o = new JsonObject();
            for (String k : new String[] {"_id", "name", "desc"}) o.add(k, lesson.get(k));
            o.addProperty("bgPicture", req.media(Content.str(lesson, "bgPicture")));
            o.add("category", categories(req, store, content, lesson));
            o.add("order", null);
            return o;
        });

        // A play is kept only for a video of the lesson that the account may watch.
        router.post("api/v1/mc/playHistory", req -> {
            String lessonId = req.required("lessonId");
            String resourceId = req.required("resourceId");
            for (JsonElement c : categories(req, store, content, lesson(content, lessonId))) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("contents")) {
                    if (!resourceId.equals(Content.str(v.getAsJsonObject(), "_id"))) continue;
                    if (v.getAsJsonObject().get("isLock").getAsBoolean()) throw new ApiError(403, "解锁后可观看");
                    JsonObject record = new JsonObject();
                    record.addProperty("lessonId", lessonId);
                    record.addProperty("resourceId", resourceId);
                    store.addHistory(req.account(), "video:mc", resourceId, record);
                    return "success";
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        });
    }

    private static JsonObject lesson(Content content, String id) throws ApiError {
        JsonObject lesson = content.byId("mcLessons", id);
        if (lesson == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        return lesson;
    }

    /** The lesson's categories as the player's tabs (com.cylebex.videoplayer.MultiPlayerModel). */
    private static JsonArray categories(Request req, Store store, Content content, JsonObject lesson) throws ApiError {
        JsonArray list = new JsonArray();
        for (JsonElement e : lesson.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject();
            JsonArray videos = new JsonArray();
            for (JsonElement id : category.getAsJsonArray("videos")) {
                JsonObject video = content.byId("videos", id.getAsString());
                if (video != null) videos.add(VideoRoutes.model(req, store, req.account(), video));
            }
            JsonObject o = new JsonObject();
            o.add("_id", category.get("_id"));
            o.add("name", category.get("name"));
            o.add("contents", videos);
            list.add(o);
        }
        return list;
    }
}
