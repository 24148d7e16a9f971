package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The parenting classes: a class category's page (bean.VipParentingDetailInfo: its albums and a
 * page of their radio lessons for a month range, the same ranges as the games' filter), a lesson
 * (bean.ParentClassDetailInfo) with its likes, and the play clicks the app reports (kept as the
 * account's "radio" history).
 */
final class ParentingRoutes {

    private ParentingRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/radio/ageFilter", req -> {
            req.account();
            return content.array("gameAgeFilters");
        });

        router.get("api/v1/albumCategory/radio/detail", req -> {
            req.account();
            JsonObject category = content.byId("radioCategories", req.required("albumCategoryId"));
            if (category == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            String albumId = req.param("albumId");
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("pageSize", 10));
            JsonArray albums = new JsonArray();
            JsonArray fitting = new JsonArray();
            for (JsonElement id : category.getAsJsonArray("albums")) {
                JsonObject album = content.byId("albums", id.getAsString());
                if (album == null) continue;
                JsonObject a = new JsonObject();
                a.addProperty("_id", Content.str(album, "_id"));
                a.addProperty("name", Content.str(album, "name"));
                a.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                albums.add(a);
                if (albumId != null && !albumId.isEmpty() && !albumId.equals(Content.str(album, "_id"))) continue;
                for (JsonElement r : album.getAsJsonArray("items")) {
                    JsonObject radio = content.byId("radios", r.getAsString());
                    if (radio != null && GameRoutes.fits(req.param("age"), Content.num(radio, "age", 0))) {
                        JsonObject o = req.media(radio.deepCopy());
                        o.addProperty("albumId", Content.str(album, "_id"));
                        o.addProperty("radioUrl", Content.str(o, "url"));
                        o.addProperty("playCount", 0);
                        fitting.add(o);
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) page.add(fitting.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("count", fitting.size());
            // Whether the account is a member: the stand-in sells no membership, so no one is.
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            o.add("albumDetails", albums);
            o.add("radioDetails", page);
            return o;
        });

        router.get("api/v1/radio/getInfo", req -> {
            Store.Account account = req.account();
            JsonObject radio = content.byId("radios", req.required("radioId"));
            if (radio == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject o = req.media(radio.deepCopy());
            boolean liked = store.marks(account, "radioPraise").contains(Content.str(radio, "_id"));
            o.addProperty("radioUrl", Content.str(o, "url"));
            o.addProperty("isPraise", liked ? 1 : 0);
            o.addProperty("totalPraise", Content.num(radio, "praises", 0) + (liked ? 1 : 0));
            return o;
        });
        router.get("api/v1/radio/addPraise", req -> praise(req, store, content, true));
        router.get("api/v1/radio/cancelPraise", req -> praise(req, store, content, false));

        router.get("api/v1/radio/playClick", req -> {
            Store.Account account = req.account();
            String id = req.required("radioId");
            if (content.byId("radios", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            JsonObject record = new JsonObject();
            record.addProperty("radio", id);
            store.addHistory(account, "radio", id, record);
            store.marks(account, "radioPlayed").add(id);
            return "success";
        });
    }

    private static Object praise(Request req, Store store, Content content, boolean like) throws ApiError {
        Store.Account account = req.account();
        String id = req.required("radioId");
        if (content.byId("radios", id) == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        if (like) store.marks(account, "radioPraise").add(id);
        else store.marks(account, "radioPraise").remove(id);
        return "success";
    }
}
