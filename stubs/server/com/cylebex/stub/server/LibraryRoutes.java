package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the account keeps of the content: favourite songs and stories (bean.gallery.AlbumItem
 * lists) and the album play log.
 */
final class LibraryRoutes {

    private LibraryRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        // the favourite songs; the older music pages ask the v1 path with the token they pass themselves
        Handler favouriteSongs = req -> {
            Store.Account account = req.account();
            List<String> ids = new ArrayList<>(store.favourites(account, "music"));
            Collections.reverse(ids);
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject song = content.byId("songs", id);
                if (song != null) list.add(HomeRoutes.albumItem(req, store, account, song, albumOf(content, id)));
            }
            return list;
        };
        router.get("api/v3/music/favorite", favouriteSongs);
        router.get("api/v1/music/favorite", favouriteSongs);

        router.post("api/v2/music/favorite", req -> {
            Store.Account account = req.account();
            String id = req.required("musicId");
            if (content.byId("songs", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            store.favourites(account, "music").add(id);
            return "success";
        });

        router.delete("api/v2/music/favorite/{musicId}", req -> {
            store.favourites(req.account(), "music").remove(req.pathParam("musicId"));
            return "success";
        });

        router.get("api/v1/favorite", req -> {
            Store.Account account = req.account();
            String type = req.required("type");
            List<String> ids = new ArrayList<>(store.favourites(account, type));
            Collections.reverse(ids);
            JsonArray list = new JsonArray();
            for (String id : ids) {
                JsonObject item = content.byId(itemsOf(type), id);
                if (item != null) list.add(HomeRoutes.albumItem(req, store, account, item, albumOf(content, id)));
            }
            return list;
        });

        router.post("api/v1/favorite", req -> {
            Store.Account account = req.account();
            String type = req.required("type");
            String id = req.required("itemId");
            if (content.byId(itemsOf(type), id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            store.favourites(account, type).add(id);
            return "success";
        });

        router.delete("api/v1/favorite", req -> {
            store.favourites(req.account(), req.required("type")).remove(req.required("itemId"));
            return "success";
        });

        router.post("api/v1/albumViewLog", req -> {
            Store.Account account = req.account();
            String album = req.required("album");
            if (content.byId("albums", album) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject record = new JsonObject();
            record.addProperty("album", album);
            record.addProperty("item", req.param("item"));
            store.addHistory(account, "album", album, record);
            return "success";
        });
    }

    /** The content array holding items of a favourite type ("story" or a song type). */
    private static String itemsOf(String type) {
        return "story".equals(type) ? "stories" : "songs";
    }

    /** The first album listing the item, or null. */
    static JsonObject albumOf(Content content, String itemId) {
        for (JsonElement e : content.array("albums")) {
            JsonObject album = e.getAsJsonObject();
            JsonArray items = album.getAsJsonArray("items");
            if (items == null) continue;
            for (JsonElement i : items) {
                if (itemId.equals(i.getAsString())) return album;
            }
        }
        return null;
    }
}
