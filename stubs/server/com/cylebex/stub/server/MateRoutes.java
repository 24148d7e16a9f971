package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mate classes (api/v1/mate): the centres of content "mateCentres" where the account's babies are
 * members. A membership is Store history of kind "mate-member": {centreId, babyId}.
 */
final class MateRoutes {

    static final String MEMBER = "mate-member";

    private MateRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/mate/getCenterBabyList", req -> {
            Store.Account account = req.account();
            Map<String, JsonArray> byCentre = new LinkedHashMap<>();
            for (JsonObject m : store.history(account, MEMBER)) {
                Store.Baby baby = account.baby(Content.str(m, "babyId"));
                if (baby == null || content.byId("mateCentres", Content.str(m, "centreId")) == null) continue;
                JsonObject b = new JsonObject();
                b.addProperty("babyId", baby.id);
                b.addProperty("babyName", baby.nickName);
                b.addProperty("babyNickname", baby.nickName);
                byCentre.computeIfAbsent(Content.str(m, "centreId"), k -> new JsonArray()).add(b);
            }
            JsonArray list = new JsonArray();
            byCentre.forEach((id, babies) -> {
                JsonObject centre = content.byId("mateCentres", id);
                JsonObject o = new JsonObject();
                o.addProperty("centerId", id);
                o.addProperty("centerCode", Content.str(centre, "code"));
                o.addProperty("centerName", Content.str(centre, "name"));
                o.add("babies", babies);
                list.add(o);
            });
            return list;
        });
    }
}
