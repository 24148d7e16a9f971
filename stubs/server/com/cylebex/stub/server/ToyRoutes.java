package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The toy module's own hosts (rtoy/..., rtoy-update/...): answers in its form {"result", "msg", "data"}
 * (see ApiServer.serve). The home index lists the content file's toy modules whose age range (months)
 * holds the age the request's data names; the update check lists the content file's toy updates newer
 * than the version code each requested module names.
 */
final class ToyRoutes {

    static final String PREFIX = "/rtoy";

    private ToyRoutes() {
    }

    static void register(Router router, Store store, Content content) {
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
