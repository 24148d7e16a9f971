package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The schedule tab's offline-class centres (content "centres"), each with the account's babies
 * enrolled there (Store.Account.crmCentres).
 */
final class ScheduleRoutes {

    private ScheduleRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v1/offCrm/getCenterBabyList", req -> {
            Store.Account account = req.account();
            JsonArray list = new JsonArray();
            // Centres missing from content and baby ids no longer on the account are skipped
            // silently, so a centre may be listed with no babies.
            for (Map.Entry<String, java.util.Set<String>> e : account.crmCentres.entrySet()) {
                JsonObject centre = content.byId("centres", e.getKey());
                if (centre == null) continue;
                JsonArray babies = new JsonArray();
                for (String babyId : e.getValue()) {
                    Store.Baby baby = account.baby(babyId);
                    if (baby == null) continue;
                    JsonObject b = new JsonObject();
                    b.addProperty("babyId", baby.id);
                    b.addProperty("babyName", baby.nickName);
                    babies.add(b);
                }
                JsonObject o = new JsonObject();
                o.addProperty("centerId", Content.str(centre, "_id"));
                o.addProperty("centerCode", Content.str(centre, "code"));
                o.addProperty("centerName", Content.str(centre, "name"));
                o.add("babies", babies);
                list.add(o);
            }
            return list;
        });
    }
}
