package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The content galleries: an album's detail (bean.gallery.Album) for music albums (songs) and story
 * albums (stories), each item locked when it needs a membership; the children's songs page
 * (bean.gallery.ChildrenHomeBean) with its English and Chinese albums; the centre's weekly music
 * (bean.gallery.CategoryInfo list: one "small" and one "big" category).
 */
final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v3/album/detail/music", req -> album(req, store, content, "music", "songs"));
        router.get("api/v3/album/detail/story", req -> album(req, store, content, "story", "stories"));
        router.get("api/v1/albumCategories/children/home", req -> {
            Store.Account account = req.account();
            JsonObject page = content.object("home").getAsJsonObject("childrenHome");
            JsonArray albums = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if ("children".equals(Content.str(album, "kind"))) albums.add(detail(req, store, account, content, album, "songs"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("name", Content.str(page, "name"));
            o.addProperty("cover", req.media(Content.str(page, "cover")));
            o.addProperty("bkColor", Content.str(page, "bkColor"));
            o.add("albums", albums);
            return o;
        });
        router.get("api/v1/albumCategories/center/home", req -> {
            req.account();
            JsonArray categories = new JsonArray();
            for (String type : new String[]{"small", "big"}) {
                JsonArray albums = new JsonArray();
                for (JsonElement e : content.array("albums")) {
                    JsonObject album = e.getAsJsonObject();
                    if ("center".equals(Content.str(album, "kind")) && type.equals(Content.str(album, "centerType"))) {
                        JsonObject small = new JsonObject();
                        small.addProperty("_id", Content.str(album, "_id"));
                        small.addProperty("name", Content.str(album, "name"));
                        small.addProperty("img", req.media(Content.str(album, "cover")));
                        small.addProperty("cover", req.media(Content.str(album, "cover")));
                        small.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                        small.addProperty("showType", CENTER_WEEK);
                        albums.add(small);
                    }
                }
                if (albums.size() == 0) continue;
                JsonObject category = new JsonObject();
                category.addProperty("_id", "center-" + type);
                category.addProperty("name", type);
                category.addProperty("type", type);
                category.addProperty("showType", CENTER_WEEK);
                category.addProperty("bkColor", "#ffffff");
                category.add("bigs", new JsonArray());
                category.add("albums", albums);
                categories.add(category);
            }
            return categories;
        });
    }

    /** CategoryInfo.TYPE_WEEK_CENTER. */
    private static final int CENTER_WEEK = 9;

    private static JsonObject album(Request req, Store store, Content content, String kind, String itemsKey) throws ApiError {
        Store.Account account = req.account();
        JsonObject album = content.byId("albums", req.required("albumId"));
        // The halls' children's songs, the centre's weekly albums and the 宝贝早安/晚安 (hello) albums are song albums too.
        String albumKind = "children".equals(Content.str(album, "kind")) || "center".equals(Content.str(album, "kind")) || "hello".equals(Content.str(album, "kind")) ? "music" : Content.str(album, "kind");
        if (album == null || !kind.equals(albumKind)) {
            throw new ApiError(ApiError.NOT_FOUND, "专辑不存在");
        }
        return detail(req, store, account, content, album, itemsKey);
    }

    static JsonObject detail(Request req, Store store, Store.Account account, Content content, JsonObject album, String itemsKey) {
        JsonArray items = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("items")) {
            JsonObject item = content.byId(itemsKey, id.getAsString());
            if (item != null) items.add(HomeRoutes.albumItem(req, store, account, item, album));
        }
        JsonObject o = new JsonObject();
        o.addProperty("_id", Content.str(album, "_id"));
        o.addProperty("name", Content.str(album, "name"));
        o.addProperty("cover", req.media(Content.str(album, "cover")));
        o.add("showType", null);
        // Whether the account is a member: the stand-in sells no membership, so no one is; its lock's 开通会员 opens the presale page.
        o.addProperty("isVip", false);
        o.addProperty("preLink", req.presale());
        o.addProperty("bkColor", Content.str(album, "bkColor") == null ? "#efc45a" : Content.str(album, "bkColor"));
        o.add("album", items);
        o.addProperty("count", items.size());
        o.addProperty("albumType", Content.str(album, "albumType") == null ? Content.str(album, "kind") : Content.str(album, "albumType"));
        return o;
    }
}
