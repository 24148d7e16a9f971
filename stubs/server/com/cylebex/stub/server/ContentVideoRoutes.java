package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The other version's content videos (content "contentVideos": game, parenting-radio and toy videos
 * grouped in albums): a video's page (its play address only when free; nobody is a member here),
 * its praises, and an album's page of videos.
 */
final class ContentVideoRoutes {

    private ContentVideoRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/commonContent/detail", req -> {
            Store.Account account = req.account();
            JsonObject v = video(content, req.required("id"));
            String id = Content.str(v, "_id");
            JsonObject o = req.media(v.deepCopy());
            o.remove("video");
            o.addProperty("isPraise", store.marks(account, "contentPraise").contains(id) ? 1 : 0);
            o.addProperty("totalPraise", Content.num(v, "praises", 0) + store.countMarks("contentPraise", id));
            JsonObject source = content.byId("videos", Content.str(v, "video"));
            JsonObject media = new JsonObject();
            media.addProperty("_id", id);
            media.addProperty("type", "video");
            media.addProperty("title", Content.str(v, "title"));
            media.addProperty("cover", o.get("cover").getAsString());
            media.addProperty("isMultiBitrate", true);
            media.addProperty("isLock", Content.num(v, "vipLevel", 0) > 0);
            if (Content.num(v, "vipLevel", 0) == 0 && source != null) {
                JsonObject sd = new JsonObject();
                sd.addProperty("definition", "SD");
                sd.addProperty("url", req.media(Content.str(source, "url")));
                JsonArray playInfo = new JsonArray();
                playInfo.add(sd);
                media.add("playInfo", playInfo);
            }
            o.add("commonMedia", media);
            return o;
        });
        router.post("api/v1/commonContent/praise", req -> {
            String id = Content.str(video(content, req.required("id")), "_id");
            String type = req.required("type");
            if (!"add".equals(type) && !"cancel".equals(type)) throw ApiError.badRequest("type is add or cancel");
            if ("add".equals(type)) store.marks(req.account(), "contentPraise").add(id);
            else store.marks(req.account(), "contentPraise").remove(id);
            return "success";
        });
        router.get("api/v1/vip/videoAlbum/list", req -> {
            req.account();
            String album = req.required("albumId");
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("pageSize", 20));
            JsonArray all = new JsonArray();
            for (JsonElement e : content.array("contentVideos")) {
                if (album.equals(Content.str(e.getAsJsonObject(), "albumId"))) all.add(e);
            }
            if (all.size() == 0) throw new ApiError(ApiError.NOT_FOUND, "没有找到该专辑~");
            JsonArray detail = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
                detail.add(req.media(all.get(i).getAsJsonObject().deepCopy()));
            }
            JsonObject o = new JsonObject();
            o.addProperty("isVip", false);
            o.addProperty("count", detail.size());
            o.add("detail", detail);
            return o;
        });
    }

    private static JsonObject video(Content content, String id) throws ApiError {
        JsonObject v = content.byId("contentVideos", id);
        if (v == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        return v;
    }
}
