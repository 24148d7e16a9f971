package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paid-area music albums (bean.paywall.TioAlbumItem of the content's music albums, each song a
 * bean.paywall.MusicItem, locked when it needs a membership: nothing is bought here) and the
 * account's paid-area favourites; the paid-area home (bean.paywall.TioHome): the cartoon albums'
 * videos and the children's albums' songs, for an account that bought no paid-area order.
 */
final class TioRoutes {

    private TioRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/tio/album/detail", req -> {
            JsonObject album = content.byId("albums", req.required("albumId"));
            if (album == null || !"music".equals(Content.str(album, "kind"))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            String type = req.param("type");
            JsonArray contents = new JsonArray();
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject song = content.byId("songs", id.getAsString());
                if (song == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("type", type);
                o.addProperty("_id", Content.str(song, "_id"));
                o.addProperty("name", Content.str(song, "name"));
                o.addProperty("namespace", "music");
                o.addProperty("duration", String.format("%02d:%02d", Content.num(song, "duration", 0) / 60, Content.num(song, "duration", 0) % 60));
                o.addProperty("cover", req.media(Content.str(song, "cover")));
                o.addProperty("lyricUrl", req.media(Content.str(song, "lyricUrl")));
                o.addProperty("url", req.media(Content.str(song, "url")));
                o.addProperty("isLock", Content.num(song, "vipLevel", 0) > 0);
                o.addProperty("isShowTag", false);
                o.addProperty("albumType", type);
                o.addProperty("albumId", Content.str(album, "_id"));
                contents.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(album, "_id"));
            o.addProperty("name", Content.str(album, "name"));
            o.addProperty("cover", req.media(Content.str(album, "cover")));
            o.addProperty("type", type);
            o.addProperty("listPic", req.media(Content.str(album, "backgroundPicture")));
            o.addProperty("bkColor", Content.str(album, "bkColor") == null ? "#FFFFFF" : Content.str(album, "bkColor"));
            o.add("contents", contents);
            return o;
        });

        router.post("api/v1/commonFavorite/tio", req -> {
            String id = req.required("commonMediaId");
            if (content.byId("songs", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            store.favourites(req.account(), "tio:" + req.required("type")).add(id);
            return "success";
        });

        router.get("api/v1/commonFavorite/tio", req -> {
            JsonArray list = new JsonArray();
            for (String id : store.favourites(req.account(), "tio:" + req.required("type"))) {
                JsonObject song = content.byId("songs", id);
                if (song == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("type", req.param("type"));
                o.addProperty("commonMediaId", id);
                o.addProperty("name", Content.str(song, "name"));
                o.addProperty("title", Content.str(song, "name"));
                o.addProperty("cover", req.media(Content.str(song, "cover")));
                o.addProperty("url", req.media(Content.str(song, "url")));
                o.addProperty("lyricUrl", req.media(Content.str(song, "lyricUrl")));
                list.add(o);
            }
            return list;
        });

        router.get("api/v2/tio/home", req -> {
            req.account();
            // Payment answers unpaid: no order is ever paid, so the order's state is "unpaid" and no trial is given.
            JsonObject order = new JsonObject();
            order.addProperty("state", "unpaid");
            order.addProperty("isForever", 0);
            JsonArray animations = new JsonArray();
            JsonObject lessons = new JsonObject();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                String kind = Content.str(album, "kind");
                if (!"cartoon".equals(kind) && !"children".equals(kind)) continue;
                JsonArray items = new JsonArray();
                for (JsonElement id : album.getAsJsonArray("items")) {
                    JsonObject media = content.byId("cartoon".equals(kind) ? "videos" : "songs", id.getAsString());
                    if (media == null) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", Content.str(media, "_id"));
                    o.addProperty("title", Content.str(media, "name"));
                    o.addProperty("name", Content.str(media, "name"));
                    o.addProperty("cover", req.media(Content.str(media, "cover")));
                    o.addProperty("categoryId", Content.str(album, "_id"));
                    o.addProperty("type", Content.str(album, "albumType"));
                    o.addProperty("namespace", "music");
                    o.addProperty("tioType", "TIO");
                    o.addProperty("isLock", Content.num(media, "vipLevel", 0) > 0);
                    items.add(o);
                }
                if ("cartoon".equals(kind)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("_id", Content.str(album, "_id"));
                    o.addProperty("bgPicture", req.media(Content.str(album, "cover")));
                    o.add("items", items);
                    animations.add(o);
                } else {
                    lessons.add(Content.str(album, "albumType").toLowerCase() + "Data", items);
                }
            }
            JsonObject o = new JsonObject();
            o.add("tioOrder", order);
            o.add("mcLessons", animations);
            o.add("tioLessons", lessons);
            o.addProperty("tioGiveExperience", false);
            return o;
        });

        router.delete("api/v1/commonFavorite/tio", req -> {
            store.favourites(req.account(), "tio:" + req.required("type")).remove(req.required("commonMediaId"));
            return "success";
        });
    }
}
