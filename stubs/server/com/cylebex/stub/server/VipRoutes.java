package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The VIP pages of the other version: the banners of one page position (model.HomeVipGalleryBannerInfo list),
 * from the content's banners showing now; the older story hall's album list (model.VipStoryCategoryInfo:
 * the content's story albums with their episodes) and music hall (model.VipMusicCategoryInfo: the
 * music gallery's first big album as the recommendation, with its songs, and its categories' albums).
 * No one is a member here: a members' song comes without its address.
 */
final class VipRoutes {

    private VipRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/vip/banner", req -> {
            String position = req.required("position");
            return HomeRoutes.banners(req, content, position).get(position);
        });
        router.get("api/v3/album/list/story", req -> {
            req.account();
            JsonArray albums = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"story".equals(Content.str(album, "kind"))) continue;
                JsonArray items = new JsonArray();
                for (JsonElement id : album.getAsJsonArray("items")) {
                    JsonObject story = content.byId("stories", id.getAsString());
                    if (story == null) continue;
                    JsonObject i = new JsonObject();
                    i.addProperty("_id", Content.str(story, "_id"));
                    i.addProperty("name", Content.str(story, "name"));
                    i.addProperty("cover", req.media(Content.str(story, "cover")));
                    i.addProperty("vipLevel", Math.max(Content.num(story, "vipLevel", 0), Content.num(album, "vipLevel", 0)));
                    items.add(i);
                }
                JsonObject a = new JsonObject();
                a.addProperty("_id", Content.str(album, "_id"));
                a.addProperty("name", Content.str(album, "name"));
                a.addProperty("background", req.media(Content.str(album, "cover")));
                a.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                a.add("items", items);
                albums.add(a);
            }
            JsonObject o = new JsonObject();
            o.add("albums", albums);
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            return o;
        });
        router.get("api/v3/album/list/music", req -> {
            req.account();
            JsonObject page = content.object("musicGallery");
            JsonObject recom = null;
            JsonArray categories = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("categories")) {
                JsonObject category = e.getAsJsonObject();
                JsonArray ids = new JsonArray();
                if (category.has("big")) ids.add(category.get("big"));
                ids.addAll(category.getAsJsonArray("albums"));
                JsonArray albums = new JsonArray();
                for (JsonElement id : ids) {
                    JsonObject album = content.byId("albums", id.getAsString());
                    if (album == null) continue;
                    JsonObject a = new JsonObject();
                    a.addProperty("_id", Content.str(album, "_id"));
                    a.addProperty("name", Content.str(album, "name"));
                    a.addProperty("img", req.media(Content.str(album, "cover")));
                    a.addProperty("type", "music");
                    a.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                    albums.add(a);
                    if (recom == null) recom = recommended(req, content, album);
                }
                JsonObject c = new JsonObject();
                c.addProperty("name", Content.str(category, "name"));
                c.add("albums", albums);
                categories.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("recom", recom);
            o.add("categories", categories);
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            return o;
        });
    }

    private static JsonObject recommended(Request req, Content content, JsonObject album) {
        JsonArray songs = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("items")) {
            JsonObject song = content.byId("songs", id.getAsString());
            if (song == null) continue;
            int vipLevel = Math.max(Content.num(song, "vipLevel", 0), Content.num(album, "vipLevel", 0));
            JsonObject m = new JsonObject();
            m.addProperty("_id", Content.str(song, "_id"));
            m.addProperty("name", Content.str(song, "name"));
            m.addProperty("coverSqur", req.media(Content.str(song, "cover")));
            m.addProperty("vipLevel", vipLevel);
            if (vipLevel == 0) m.addProperty("url", req.media(Content.str(song, "url")));
            if (vipLevel == 0) m.addProperty("lyricUrl", req.media(Content.str(song, "lyricUrl")));
            songs.add(m);
        }
        JsonObject r = new JsonObject();
        r.addProperty("_id", Content.str(album, "_id"));
        r.addProperty("name", Content.str(album, "name"));
        r.add("album", songs);
        return r;
    }
}
