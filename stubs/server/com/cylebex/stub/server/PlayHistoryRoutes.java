package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The play log of the month-age course contents (bean.Content): the player reports each content it
 * starts (its pcType as type, lessonId, resourceId), kept as the account's "pc" history, from which
 * a course's cards mark their contents played.
 */
final class PlayHistoryRoutes {

    private PlayHistoryRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.post("api/v1/pc/playHistory", req -> {
            Store.Account account = req.account();
            String id = req.required("resourceId");
            if (content.byId("songs", id) == null && content.byId("videos", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject record = new JsonObject();
            record.addProperty("type", req.required("type"));
            record.addProperty("lessonId", req.param("lessonId"));
            store.addHistory(account, "pc", id, record);
            return "success";
        });
    }

    /** Marks the contents of a course's card (from CourseRoutes.media) that the account has played. */
    static void markPlayed(JsonArray items, Store store, Store.Account account) {
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            String id = Content.str(e.getAsJsonObject(), "_id");
            boolean played = store.history(account, "pc").stream().anyMatch(r -> id.equals(Content.str(r, "key")));
            e.getAsJsonObject().addProperty("played", played ? 1 : 0);
        }
    }
}
