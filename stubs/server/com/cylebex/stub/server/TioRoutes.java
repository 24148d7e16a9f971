package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paid-area music albums (bean.paywall.TioAlbumItem of the content's music albums, each song a
 * bean.paywall.MusicItem, locked when it needs a membership: nothing is bought here) and the
 * account's paid-area favourites.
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

        router.delete("api/v1/commonFavorite/tio", req -> {
            store.favourites(req.account(), "tio:" + req.required("type")).remove(req.required("commonMediaId"));
            return "success";
        });
    }
}
