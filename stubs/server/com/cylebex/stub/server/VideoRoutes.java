package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The video players' calls: the content's videos as the player's models (api/v1/commonMedia/info),
 * the account's praises of parents-class videos, and the play records the players report.
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/commonMedia/info", req -> {
            Store.Account account = req.account();
            JsonArray list = new JsonArray();
            for (String id : req.required("id").split(",")) {
                JsonObject video = content.byId("videos", id.trim());
                if (video != null) list.add(model(req, store, account, video));
            }
            return list;
        });

        router.post("api/v1/pc/info/parentsClass/praise", req -> {
            String id = req.required("commonMediaId");
            if (content.byId("videos", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            String type = req.required("type");
            if (!"add".equals(type) && !"cancel".equals(type)) throw ApiError.badRequest("操作类型不正确");
            if ("add".equals(type)) store.marks(req.account(), "praise").add(id);
            else store.marks(req.account(), "praise").remove(id);
            return "success";
        });

        router.post("api/v1/albumCategories/newborn/play/history", req -> played(req, store, content, "newborn"));
        router.post("api/v1/tio/tm/play/history", req -> played(req, store, content, "tio"));
    }

    /** A video as a player model (com.cylebex.videoplayer.PlayerModel); praises counted over all accounts. */
    static JsonObject model(Request req, Store store, Store.Account account, JsonObject video) {
        String id = Content.str(video, "_id");
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("type", "video");
        o.addProperty("namespace", "video");
        o.addProperty("name", Content.str(video, "name"));
        o.addProperty("title", Content.str(video, "name"));
        o.addProperty("cover", req.media(Content.str(video, "cover")));
        o.addProperty("url", req.media(Content.str(video, "url")));
        o.addProperty("isMultiBitrate", false);
        o.addProperty("isLock", Content.num(video, "vipLevel", 0) > 0);
        o.addProperty("praised", store.marks(account, "praise").contains(id));
        o.addProperty("totalPraise", store.countMarks("praise", id));
        // The player plays from playInfo; a locked video gets none.
        return Content.num(video, "vipLevel", 0) > 0 ? o : CourseRoutes.playable(o);
    }

    private static Object played(Request req, Store store, Content content, String kind) throws ApiError {
        String resourceId = req.required("resourceId");
        if (content.byId("videos", resourceId) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        JsonObject record = new JsonObject();
        record.addProperty("lessonId", req.required("lessonId"));
        record.addProperty("resourceId", resourceId);
        store.addHistory(req.account(), "video:" + kind, resourceId, record);
        return "success";
    }
}
