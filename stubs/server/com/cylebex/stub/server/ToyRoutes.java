package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The toy module's own host (rtoy/...): answers in its form {"result", "msg", "data"} (see
 * ApiServer.serve). The home index lists the content file's toy modules whose age range (months)
 * holds the age the request's data names.
 */
final class ToyRoutes {

    static final String PREFIX = "/rtoy/";

    private ToyRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.post("rtoy/home/index", req -> {
            JsonElement data = req.jsonObject().get("data");
            JsonElement age = data != null && data.isJsonObject() ? data.getAsJsonObject().get("age") : null;
            if (age == null || age.isJsonNull()) throw ApiError.badRequest("age missing");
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
    }
}
