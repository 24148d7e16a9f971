package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The game hall (bean.vip.VipGameCategoryInfo: the content's game albums), the month-age filter
 * of a game album (bean.GameFilterItem, named after the baby it suits) and a game album's page of
 * games (bean.VipGameDetailInfo) for a month range ("all" or "from-to", from inclusive).
 */
final class GameRoutes {

    private GameRoutes() {
    }

    static void register(Router router, Store store, Content content) {
        router.get("api/v3/album/list/game", req -> {
            req.account();
            JsonArray games = new JsonArray();
            for (JsonElement e : content.array("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (!"game".equals(Content.str(album, "kind"))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("_id", Content.str(album, "_id"));
                g.addProperty("name", Content.str(album, "name"));
                g.addProperty("img", req.media(Content.str(album, "cover")));
                games.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("game", games);
            o.add("gameTips", new JsonArray());
            o.add("newborns", new JsonArray());
            o.addProperty("isVip", false);
            return o;
        });

        router.get("api/v1/game/ageFilter", req -> {
            Store.Account account = req.account();
            JsonArray list = new JsonArray();
            for (JsonElement e : content.array("gameAgeFilters")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                for (Store.Baby baby : account.babies) {
                    if (fits(Content.str(f, "value"), BabyRoutes.monthAge(baby))) {
                        f.addProperty("nickName", baby.nickName);
                        break;
                    }
                }
                list.add(f);
            }
            return list;
        });

        router.get("api/v3/album/detail/game", req -> {
            Store.Account account = req.account();
            JsonObject album = content.byId("albums", req.required("albumId"));
            if (album == null || !"game".equals(Content.str(album, "kind"))) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            String age = req.param("age");
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("pageSize", 10));
            JsonArray fitting = new JsonArray();
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject game = content.byId("games", id.getAsString());
                if (game != null && fits(age, Content.num(game, "age", 0))) fitting.add(game);
            }
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) {
                JsonObject g = req.media(fitting.get(i).getAsJsonObject().deepCopy());
                g.addProperty("isRead", store.marks(account, "gameRead").contains(Content.str(g, "_id")) ? 1 : 0);
                g.addProperty("viewCount", 0);
                page.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", fitting.size());
            o.addProperty("isVip", Content.num(album, "vipLevel", 0) > 0);
            o.add("list", page);
            return o;
        });
    }

    /** Whether a month age falls in a filter value: "all" (or none) takes every age, "a-b" takes a <= age < b. */
    static boolean fits(String range, int months) {
        if (range == null || range.isEmpty() || "all".equals(range)) return true;
        String[] ab = range.split("-");
        return ab.length == 2 && Integer.parseInt(ab[0].trim()) <= months && months < Integer.parseInt(ab[1].trim());
    }
}
