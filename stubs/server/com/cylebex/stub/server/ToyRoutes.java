package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The toy module's own hosts (rtoy/..., rtoy-update/...): answers in its form {"result", "msg", "data"}
 * (see ApiServer.serve). The home index lists the content file's toy modules whose age range (months)
 * holds the age the request's data names; the update check lists the content file's toy updates newer
 * than the version code each requested module names. The app's own API gives the add-toy screen its
 * help page (api/v1/roboo/checkInfo) and binds a toy's serial to a baby (api/v1/roboo/bindSn).
 */
final class ToyRoutes {

    static final String PREFIX = "/rtoy";

    private ToyRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/roboo/checkInfo", req -> {
            // the add-toy screen's help page for the signed-in user
            req.account();
            JsonObject o = new JsonObject();
            o.addProperty("url", req.media(Content.str(content.object("toyCheckInfo"), "url")));
            return o;
        });
        router.post("api/v1/roboo/bindSn", req -> {
            // a toy's serial bound to one of the user's babies (listed in its robooSn)
            JsonObject body = req.jsonObject();
            String sn = Content.str(body, "sn");
            if (sn == null || sn.isEmpty()) throw ApiError.badRequest("sn missing");
            for (Store.Baby b : req.account().babies) {
                if (b.id.equals(Content.str(body, "babyId"))) {
                    if (!b.robooSn.contains(sn)) b.robooSn.add(sn);
                    return "success";
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "no such baby");
        });
        router.post("rtoy/home/index", req -> {
            JsonElement data = req.jsonObject().get("data");
            JsonElement age = data != null && data.isJsonObject() ? data.getAsJsonObject().get("age") : null;
            if (age == null || age.isJsonNull()) throw ApiError.badRequest("缺少参数：age");
            int months = age.getAsInt();
            JsonArray modules = new JsonArray();
            for (JsonElement e : content.array("toyModules")) {
                JsonObject m = e.getAsJsonObject();
                if (Content.num(m, "minAge", 0) <= months && months <= Content.num(m, "maxAge", Integer.MAX_VALUE)) {
                    modules.add(m);
                }
            }
            JsonObject o = new JsonObject();
            o.add("modules", modules);
            return o;
        });

        router.post("rtoy-update/check", req -> {
            JsonElement data = req.jsonObject().get("data");
            JsonElement asked = data != null && data.isJsonObject() ? data.getAsJsonObject().get("modules") : null;
            if (asked == null || !asked.isJsonArray()) throw ApiError.badRequest("缺少参数：modules");
            JsonArray updates = new JsonArray();
            for (JsonElement a : asked.getAsJsonArray()) {
                JsonObject module = a.getAsJsonObject();
                for (JsonElement e : content.array("toyUpdates")) {
                    JsonObject u = e.getAsJsonObject();
                    if (Content.str(u, "name").equals(Content.str(module, "name"))
                            && Content.num(u, "vcode", 0) > Content.num(module, "vcode", 0)) {
                        updates.add(req.media(u.deepCopy()));
                    }
                }
            }
            return updates;
        });
    }
}
