package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The parenting gallery of the VIP halls (bean.VipParentCategoryInfo): every radio category of the
 * content with its albums, each album showing its first lesson; a category is as locked as its most
 * locked album. The stand-in sells no membership, so no one is a member.
 */
final class VipGalleryRoutes {

    private VipGalleryRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/albumCategory/radio/list", req -> {
            req.account();
            JsonArray categories = new JsonArray();
            for (JsonElement e : content.array("radioCategories")) {
                JsonObject category = e.getAsJsonObject();
                JsonArray albums = new JsonArray();
                int vipLevel = 0;
                String cover = null;
                for (JsonElement id : category.getAsJsonArray("albums")) {
                    JsonObject album = content.byId("albums", id.getAsString());
                    if (album == null) continue;
                    vipLevel = Math.max(vipLevel, Content.num(album, "vipLevel", 0));
                    if (cover == null) cover = Content.str(album, "cover");
                    JsonObject a = new JsonObject();
                    a.addProperty("_id", Content.str(album, "_id"));
                    a.addProperty("name", Content.str(album, "name"));
                    a.addProperty("circleImg", req.media(Content.str(album, "cover")));
                    a.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                    JsonArray items = album.getAsJsonArray("items");
                    JsonObject radio = items.size() == 0 ? null : content.byId("radios", items.get(0).getAsString());
                    if (radio != null) {
                        JsonObject r = req.media(radio.deepCopy());
                        r.addProperty("age", String.valueOf(Content.num(radio, "age", 0)));
                        r.addProperty("radioUrl", Content.str(r, "url"));
                        a.add("radio", r);
                    }
                    albums.add(a);
                }
                JsonObject c = new JsonObject();
                c.addProperty("_id", Content.str(category, "_id"));
                c.addProperty("name", Content.str(category, "name"));
                c.addProperty("type", "radio");
                c.addProperty("imageUrl", cover == null ? null : req.media(cover));
                c.addProperty("vipLevel", vipLevel);
                c.addProperty("isShowAge", 1);
                c.add("albumDetails", albums);
                categories.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("categories", categories);
            o.add("videoDetail", new JsonArray());
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            return o;
        });
    }
}
