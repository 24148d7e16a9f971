package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The older parent-class list (model.ParentClassItem): the class types as labels and a page of
 * the lessons ("radios") of one type, or of every type for an empty one; a lesson's play count is
 * how many accounts have reported playing it (api/v1/radio/playClick).
 */
final class ParentClassRoutes {

    private ParentClassRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/radio/list", req -> {
            req.account();
            String type = req.param("classType");
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("pageSize", 15));
            JsonArray labels = new JsonArray();
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : content.array("parentClassTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject label = new JsonObject();
                label.addProperty("key", Content.str(t, "key"));
                label.addProperty("value", Content.str(t, "value"));
                labels.add(label);
                if (type != null && !type.isEmpty() && !type.equals(Content.str(t, "value"))) continue;
                for (JsonElement id : t.getAsJsonArray("radios")) ids.add(id.getAsString());
            }
            JsonArray fitting = new JsonArray();
            for (String id : ids) {
                JsonObject radio = content.byId("radios", id);
                if (radio == null) continue;
                JsonObject o = req.media(radio.deepCopy());
                o.addProperty("radioUrl", Content.str(o, "url"));
                o.addProperty("playCount", store.countMarks("radioPlayed", id));
                fitting.add(o);
            }
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) page.add(fitting.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("total", fitting.size());
            o.add("label", labels);
            o.add("list", page);
            return o;
        });
    }
}
