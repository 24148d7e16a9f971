package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The older music and story album pages (activity/music): an album's detail (model.AlbumDetailInfo
 * for music, model.StoreDetailInfo for stories, or only its songs), the album lists
 * (model.MusicAlbumInfo, model.StoryAlbumInfo) and the music box's albums (model.AlbumInfo). An album is locked when it needs a membership (nothing is bought here),
 * and a "free" unlock keeps it so. The English songs page's album (model.FreeMusicInfo). Also the older games page's list (bean.GameInfo): the content's
 * games for a month range (as GameRoutes reads it) and, if one is chosen, a kind among their labels.
 */
final class OldAlbumRoutes {

    private OldAlbumRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/album/detail", req -> detail(req, store, content, "music", "songs"));
        router.post("api/v1/album/free", req -> detail(req, store, content, "music", "songs"));
        router.get("api/v1/store/detail", req -> detail(req, store, content, "story", "stories"));
        router.post("api/v1/store/free", req -> detail(req, store, content, "story", "stories"));
        router.get("api/v1/album/list/music", req -> list(req, content, "music", "songs"));
        router.get("api/v1/album/list/story", req -> list(req, content, "story", "stories"));
        router.get("api/v1/album/music", req -> detail(req, store, content, "music", "songs").get("album"));
        router.get("api/v1/music/free", req -> english(req, store, content));
        router.get("api/v1/music/list", req -> { // every song of the music albums, once
            Store.Account account = req.account();
            JsonArray songs = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"music".equals(Content.str(album, "kind"))) continue;
                for (JsonElement id : album.getAsJsonArray("items")) {
                    JsonObject song = content.byId("songs", id.getAsString());
                    if (song != null && seen.add(id.getAsString())) songs.add(HomeRoutes.albumItem(req, store, account, song, album));
                }
            }
            return songs;
        });
        router.get("api/v1/album/list", req -> {
            req.account();
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"music".equals(Content.str(album, "kind"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("_id", Content.str(album, "_id"));
                o.addProperty("name", Content.str(album, "name"));
                o.addProperty("cover", req.media(Content.str(album, "cover")));
                o.add("musicIds", album.getAsJsonArray("items"));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", list.size());
            o.add("list", list);
            return o;
        });
        router.get("api/v1/game/list", req -> {
            Store.Account account = req.account();
            String job = req.param("job");
            int current = Math.max(1, req.intParam("current", 1)), size = Math.max(1, req.intParam("pageSize", 10));
            JsonArray fitting = new JsonArray();
            for (JsonElement e : content.array("games")) {
                JsonObject g = e.getAsJsonObject();
                if (!GameRoutes.fits(req.param("type"), Content.num(g, "age", 0))) continue;
                if (job != null && !job.isEmpty() && !g.getAsJsonArray("label").contains(new com.google.gson.JsonPrimitive(job))) continue;
                fitting.add(g);
            }
            JsonArray list = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) {
                JsonObject g = req.media(fitting.get(i).getAsJsonObject().deepCopy());
                g.addProperty("isRead", store.marks(account, "gameRead").contains(Content.str(g, "_id")) ? 1 : 0);
                list.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", fitting.size());
            o.add("list", list);
            return o;
        });
    }

    private static JsonObject detail(Request req, Store store, Content content, String kind, String itemsKey) throws ApiError {
        Store.Account account = req.account();
        JsonObject body = req.jsonObject();
        String id = body.has("album_id") ? body.get("album_id").getAsString() : req.required("album_id");
        JsonObject album = content.byId("albums", id);
        if (album == null || !kind.equals(Content.str(album, "kind"))) {
            throw new ApiError(ApiError.NOT_FOUND, "专辑不存在");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : album.getAsJsonArray("items")) {
            JsonObject item = content.byId(itemsKey, e.getAsString());
            if (item != null) items.add(HomeRoutes.albumItem(req, store, account, item, album));
        }
        boolean vip = Content.num(album, "vipLevel", 0) > 0;
        JsonObject o = new JsonObject();
        o.addProperty("name", Content.str(album, "name"));
        o.addProperty("type", vip ? "vip" : "free");
        o.addProperty("subTitle", items.size() + ("songs".equals(itemsKey) ? " 首" : " 个"));
        o.addProperty("isLock", vip);
        o.add("album", items);
        return o;
    }

    /** The English songs page (model.FreeMusicInfo): the content's English children's album, each song locked as it is anywhere. */
    private static JsonObject english(Request req, Store store, Content content) throws ApiError {
        Store.Account account = req.account();
        JsonObject o = new JsonObject();
        JsonArray musics = new JsonArray();
        for (JsonElement e : content.array("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (!"children".equals(Content.str(album, "kind")) || !"EN".equals(Content.str(album, "albumType"))) continue;
            o.addProperty("_id", Content.str(album, "_id"));
            o.addProperty("name", Content.str(album, "name"));
            o.addProperty("title", Content.str(album, "name"));
            o.addProperty("cover", req.media(Content.str(album, "cover")));
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject song = content.byId("songs", id.getAsString());
                if (song != null) musics.add(HomeRoutes.albumItem(req, store, account, song, album));
            }
        }
        o.add("musics", musics);
        return o;
    }

    private static JsonArray list(Request req, Content content, String kind, String itemsKey) throws ApiError {
        req.account();
        JsonArray out = new JsonArray();
        for (JsonElement e : content.array("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (!kind.equals(Content.str(album, "kind"))) continue;
            boolean vip = Content.num(album, "vipLevel", 0) > 0;
            JsonObject o = new JsonObject();
            o.addProperty("albumId", Content.str(album, "_id"));
            o.addProperty("name", Content.str(album, "name"));
            o.addProperty("cover", req.media(Content.str(album, "cover")));
            o.addProperty("img", req.media(Content.str(album, "cover")));
            o.addProperty("count", album.getAsJsonArray("items").size());
            o.addProperty("isLock", vip);
            o.addProperty("type", vip ? "vip" : "free");
            out.add(o);
        }
        return out;
    }
}
