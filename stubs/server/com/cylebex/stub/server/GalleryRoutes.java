package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The animation hall (bean.VipAnimCategoryInfo: the content's cartoon albums and their videos),
 * the story and music halls: categories (bean.gallery.CategoryInfo: a big album with its items and
 * small albums) laid out by the content file's "storyGallery" and "musicGallery", each album built
 * from the content's albums (items locked when they need a membership).
 */
final class GalleryRoutes {

    private GalleryRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/albumCategories/storyContent", req -> {
            Store.Account account = req.account();
            JsonObject o = new JsonObject();
            o.add("recom", null);
            o.add("categories", categories(req, store, account, content, content.object("storyGallery"), "stories"));
            return o;
        });
        router.get("api/v7/album/cartoon", req -> {
            req.account();
            JsonArray albums = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"cartoon".equals(Content.str(album, "kind"))) continue;
                JsonArray items = new JsonArray();
                for (JsonElement id : album.getAsJsonArray("items")) {
                    JsonObject video = content.byId("videos", id.getAsString());
                    if (video == null) continue;
                    JsonObject v = new JsonObject();
                    v.addProperty("_id", Content.str(video, "_id"));
                    v.addProperty("title", Content.str(video, "name"));
                    v.addProperty("cover", req.media(Content.str(video, "cover")));
                    v.addProperty("vipLevel", Content.num(video, "vipLevel", 0));
                    items.add(v);
                }
                JsonObject a = new JsonObject();
                a.addProperty("_id", Content.str(album, "_id"));
                a.addProperty("name", Content.str(album, "name"));
                a.addProperty("img", req.media(Content.str(album, "cover")));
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
        // A cartoon album's page: its videos in order, a members-only video without its address (nobody is a member here).
        router.get("api/v1/album/detail/cartoon", req -> {
            req.account();
            JsonObject album = content.byId("albums", req.required("albumId"));
            if (album == null || !"cartoon".equals(Content.str(album, "kind"))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonArray list = new JsonArray();
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject video = content.byId("videos", id.getAsString());
                if (video == null) continue;
                boolean locked = Content.num(video, "vipLevel", 0) > 0;
                JsonObject v = new JsonObject();
                v.addProperty("_id", Content.str(video, "_id"));
                v.addProperty("name", Content.str(video, "name"));
                v.addProperty("type", "video");
                v.addProperty("duration", String.valueOf(Content.num(video, "duration", 0)));
                if (!locked) v.addProperty("url", req.media(Content.str(video, "url")));
                JsonObject item = new JsonObject();
                item.addProperty("_id", Content.str(video, "_id"));
                item.addProperty("title", Content.str(video, "name"));
                item.addProperty("vipLevel", Content.num(video, "vipLevel", 0));
                item.add("video", v);
                list.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(album, "_id"));
            o.addProperty("name", Content.str(album, "name"));
            o.addProperty("cover", req.media(Content.str(album, "cover")));
            o.addProperty("subTitle", Content.str(album, "name"));
            o.addProperty("cartoonCount", list.size());
            o.addProperty("isVip", false);
            o.add("list", list);
            return o;
        });

        router.get("api/v1/albumCategories/music/home", req -> {
            Store.Account account = req.account();
            JsonObject page = content.object("musicGallery");
            JsonObject o = new JsonObject();
            for (String key : new String[]{"morning", "night", "children", "whiteNoise"}) {
                JsonObject album = content.byId("albums", Content.str(page, key));
                o.add(key, album == null ? empty(key) : ContentRoutes.detail(req, store, account, content, album, "songs"));
            }
            o.add("categories", categories(req, store, account, content, page, "songs"));
            JsonArray centre = (JsonArray) router.match("GET", "api/v1/albumCategories/center/home").handler.handle(req);
            o.add("centerWeek", centre.size() == 0 ? null : centre.get(0));
            return o;
        });
    }

    private static JsonObject empty(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", id);
        o.addProperty("name", id);
        o.addProperty("bkColor", "#ffffff");
        o.add("album", new JsonArray());
        return o;
    }

    private static JsonArray categories(Request req, Store store, Store.Account account, Content content, JsonObject page, String itemsKey) {
        JsonArray list = new JsonArray();
        JsonArray categories = page.getAsJsonArray("categories");
        if (categories == null) return list;
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            JsonArray bigs = new JsonArray();
            JsonObject big = content.byId("albums", Content.str(c, "big"));
            if (big != null) {
                JsonObject b = ContentRoutes.detail(req, store, account, content, big, itemsKey);
                b.addProperty("img", req.media(Content.str(big, "cover")));
                b.addProperty("vipLevel", Content.num(big, "vipLevel", 0));
                b.add("label", null);
                bigs.add(b);
            }
            JsonArray smalls = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("albums")) {
                JsonObject album = content.byId("albums", id.getAsString());
                if (album != null) smalls.add(HomeRoutes.small(req, album));
            }
            JsonObject o = new JsonObject();
            o.addProperty("_id", Content.str(c, "_id"));
            o.addProperty("name", Content.str(c, "name"));
            o.addProperty("type", Content.str(c, "type"));
            o.addProperty("showType", Content.num(c, "showType", 0));
            o.addProperty("bkColor", "#ffffff");
            o.add("bigs", bigs);
            o.add("albums", smalls);
            list.add(o);
        }
        return list;
    }
}
