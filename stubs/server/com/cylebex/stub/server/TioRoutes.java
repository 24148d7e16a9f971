package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paid-area music albums (bean.paywall.TioAlbumItem of the content's music albums, each song a
 * bean.paywall.MusicItem, locked when it needs a membership: nothing is bought here), the music
 * library of the children's albums, and the
 * account's paid-area favourites; the paid-area home (bean.paywall.TioHome): the animation lessons,
 * the children's albums' songs and the reading club, for an account that bought no paid-area order;
 * the paid area's videos (bean.paywall.TioDetailInfo).
 */
final class TioRoutes {

    private TioRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/tio/album/detail", req -> {
            JsonObject album = content.byId("albums", req.required("albumId"));
            // Only albums of kind music or children are served; any other kind gets the same 404
            // as an unknown id.
            if (album == null || !"music".equals(Content.str(album, "kind")) && !"children".equals(Content.str(album, "kind"))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            return album(req, content, album, req.param("type"));
        });

        // The music library (bean.paywall.TioMusicAlbumHome): the children's albums by their
        // albumType, English (en), Chinese (cn) and classical (cm).
        router.get("api/v1/tio/album/list", req -> {
            req.account();
            JsonObject o = new JsonObject();
            // Albums match only when albumType is exactly "EN", "CN" or "CM" in capitals, while
            // the answer's keys are the lower-case en, cn and cm.
            for (String type : new String[]{"EN", "CN", "CM"}) {
                JsonArray albums = new JsonArray();
                for (JsonElement e : content.array("albums")) {
                    JsonObject a = e.getAsJsonObject();
                    if ("children".equals(Content.str(a, "kind")) && type.equals(Content.str(a, "albumType"))) albums.add(album(req, content, a, type));
                }
                o.add(type.toLowerCase(), albums);
            }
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

        // The paid-area home of an account that never paid: no order (nothing is bought here), the
        // animation lessons of the mc home, the children's albums' songs, the reading club's home.
        router.get("api/v2/tio/home", req -> {
            req.account();
            JsonObject lessons = new JsonObject();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if ("children".equals(Content.str(album, "kind"))) lessons.add(Content.str(album, "albumType").toLowerCase() + "Data", songs(req, content, album));
            }
            JsonObject o = new JsonObject();
            o.add("tioOrder", null);
            // The mc and mrc parts come from running the handlers registered for api/v2/mc/home
            // and api/v2/mrc/home on this same request; if either route is not registered, match
            // throws a 404 ApiError and this home fails too.
            o.add("mcLessons", ((JsonObject) router.match("GET", "api/v2/mc/home").handler.handle(req)).get("mcLessons"));
            o.add("tioLessons", lessons);
            o.add("mrcLessons", (JsonObject) router.match("GET", "api/v2/mrc/home").handler.handle(req));
            o.addProperty("tioGiveExperience", false);
            return o;
        });

        // The paid area's videos of one type: the cartoon albums as categories, each with its videos.
        router.get("api/v1/tio/detail", req -> {
            Store.Account account = req.account();
            String type = req.required("type");
            JsonArray categories = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"cartoon".equals(Content.str(album, "kind"))) continue;
                JsonArray videos = new JsonArray();
                for (JsonElement id : album.getAsJsonArray("items")) {
                    JsonObject video = content.byId("videos", id.getAsString());
                    if (video == null) continue;
                    JsonObject v = VideoRoutes.model(req, store, account, video);
                    v.addProperty("categoryId", Content.str(album, "_id"));
                    v.addProperty("tioType", "TIO");
                    v.addProperty("listName", Content.str(album, "name"));
                    videos.add(v);
                    all.add(v);
                }
                JsonObject c = new JsonObject();
                c.addProperty("_id", Content.str(album, "_id"));
                c.addProperty("name", Content.str(album, "name"));
                c.add("theme", new JsonArray());
                c.add("contents", videos);
                categories.add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", type);
            o.addProperty("name", type);
            o.addProperty("namespace", "tio");
            o.add("category", categories);
            o.add("videos", all);
            return o;
        });

        router.delete("api/v1/commonFavorite/tio", req -> {
            store.favourites(req.account(), "tio:" + req.required("type")).remove(req.required("commonMediaId"));
            return "success";
        });
    }

    /** A music album as the paid area shows it (bean.paywall.TioAlbumItem): its songs, each locked when it needs a membership. */
    private static JsonObject album(Request req, Content content, JsonObject album, String type) {
        JsonArray contents = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("items")) {
            JsonObject song = content.byId("songs", id.getAsString());
            if (song == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("_id", Content.str(song, "_id"));
            o.addProperty("name", Content.str(song, "name"));
            o.addProperty("namespace", "music");
            // Seconds become mm:ss with minutes uncapped, so 185 gives "03:05" and 3725 gives
            // "62:05"; a missing duration gives "00:00".
            o.addProperty("duration", String.format("%02d:%02d", Content.num(song, "duration", 0) / 60, Content.num(song, "duration", 0) % 60));
            o.addProperty("cover", req.media(Content.str(song, "cover")));
            o.addProperty("lyricUrl", req.media(Content.str(song, "lyricUrl")));
            o.addProperty("url", req.media(Content.str(song, "url")));
            // isLock depends only on the song's vipLevel and never on the account, so every caller
            // sees the same songs locked.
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
    }

    /** A children's album's songs as the paid area's music items (bean.CommonMedia), members-only ones locked. */
    private static JsonArray songs(Request req, Content content, JsonObject album) {
        JsonArray items = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("items")) {
            JsonObject media = content.byId("songs", id.getAsString());
            if (media == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(media, "_id"));
            o.addProperty("title", Content.str(media, "name"));
            o.addProperty("name", Content.str(media, "name"));
            o.addProperty("listName", Content.str(album, "name"));
            o.addProperty("cover", req.media(Content.str(media, "cover")));
            o.addProperty("categoryId", Content.str(album, "_id"));
            o.addProperty("type", Content.str(album, "albumType"));
            o.addProperty("namespace", "music");
            o.addProperty("tioType", "TIO");
            o.addProperty("isLock", Content.num(media, "vipLevel", 0) > 0);
            items.add(o);
        }
        return items;
    }
}
