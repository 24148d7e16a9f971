package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The other version's content videos (content "contentVideos": game, parenting-radio and toy videos
 * grouped in albums): a video's page (its play address only when free; nobody is a member here),
 * its praises, and an album's page of videos; the toy gallery (its age tabs with their toy
 * lessons and buyer shows).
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
            if (!"add".equals(type) && !"cancel".equals(type)) throw ApiError.badRequest("操作类型不正确");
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
            if (all.size() == 0) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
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
        // The toy gallery: its age tabs (content toyGalleryTabs), each with its toy lessons (toy videos of
        // the tab, or all of them on the all-ages tab) and the first page of the buyer shows of its ages.
        router.get("api/v1/toy/gallery", req -> {
            req.account();
            int size = Math.max(1, req.intParam("pageSize", 20));
            JsonArray tabs = new JsonArray();
            for (JsonElement e : content.array("toyGalleryTabs")) {
                JsonObject tab = e.getAsJsonObject().deepCopy();
                boolean all = Content.num(tab, "isAll", 0) == 1;
                JsonArray lessons = new JsonArray();
                for (JsonElement v : content.array("contentVideos")) {
                    JsonObject lesson = v.getAsJsonObject();
                    if ("toy".equals(Content.str(lesson, "namespace")) && (all || Content.str(tab, "_id").equals(Content.str(lesson, "albumId")))) lessons.add(req.media(lesson.deepCopy()));
                }
                tab.add("commonContents", lessons);
                tab.add("showData", shows(req, content, tab, size, 1));
                tabs.add(tab);
            }
            JsonObject o = new JsonObject();
            o.add("albums", tabs);
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            return o;
        });
        router.get("api/v1/toy/buyershow", req -> {
            JsonObject tab = content.byId("toyGalleryTabs", req.required("tag"));
            if (tab == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            return shows(req, content, tab, Math.max(1, req.intParam("pageSize", 20)), Math.max(1, req.intParam("current", 1)));
        });
    }

    private static JsonObject video(Content content, String id) throws ApiError {
        JsonObject v = content.byId("contentVideos", id);
        if (v == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        return v;
    }

    /** A page of the buyer shows of a tab's ages (up to its maxMonth; every show on the all-ages tab). */
    private static JsonObject shows(Request req, Content content, JsonObject tab, int size, int current) {
        JsonArray fitting = new JsonArray();
        for (JsonElement e : content.array("buyershows")) {
            JsonObject s = e.getAsJsonObject();
            if (!tab.has("maxMonth") || Content.num(s, "age", 0) <= Content.num(tab, "maxMonth", 0)) fitting.add(s);
        }
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) {
            JsonObject s = fitting.get(i).getAsJsonObject();
            JsonObject resource = s.getAsJsonArray("resource").get(0).getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("_id", Content.str(s, "_id"));
            d.addProperty("showId", Content.str(s, "_id"));
            d.addProperty("title", Content.str(s, "title"));
            d.addProperty("nickName", Content.str(s, "nickName"));
            d.addProperty("avatar", req.media(Content.str(s, "avatar")));
            d.addProperty("cover", req.media(Content.str(resource, "cover")));
            d.addProperty("hasVideo", "video".equals(Content.str(resource, "type")));
            d.addProperty("vote", String.valueOf(Content.num(s, "vote", 0)));
            page.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", page.size());
        o.add("show", page);
        return o;
    }
}
