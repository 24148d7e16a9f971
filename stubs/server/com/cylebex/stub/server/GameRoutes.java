package com.cylebex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The game hall (bean.vip.VipGameCategoryInfo: the content's game albums), the month-age filter
 * of a game album (bean.GameFilterItem, named after the baby it suits) and a game album's page of
 * games (bean.VipGameDetailInfo) for a month range ("all" or "from-to", from inclusive); a game's
 * page, likes and read marks; game tips (registerTips) and the newborn hall's month levels.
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
                g.addProperty("vipLevel", Content.num(album, "vipLevel", 0));
                games.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("game", games);
            JsonArray tips = new JsonArray();
            for (JsonElement e : content.array("gameTipAlbums")) {
                JsonObject t = new JsonObject();
                t.addProperty("_id", Content.str(e.getAsJsonObject(), "_id"));
                t.addProperty("name", Content.str(e.getAsJsonObject(), "name"));
                t.addProperty("img", req.media(Content.str(e.getAsJsonObject(), "cover")));
                tips.add(t);
            }
            JsonArray newborns = new JsonArray();
            for (JsonElement e : content.array("newbornLevels")) {
                JsonObject n = new JsonObject();
                n.addProperty("_id", Content.str(e.getAsJsonObject(), "_id"));
                n.addProperty("name", Content.str(e.getAsJsonObject(), "name"));
                n.addProperty("entryPicture", req.media(Content.str(e.getAsJsonObject(), "icon")));
                newborns.add(n);
            }
            o.add("gameTips", tips);
            o.add("newborns", newborns);
            // the older game hall reads the video albums too; the stand-in holds none for the halls (as the radio list)
            o.add("videoDetail", new JsonArray());
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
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
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            o.add("list", page);
            return o;
        });
        registerTips(router, store, content);
        // The newborn hall: its month levels, each with its videos (members-only ones locked).
        router.get("api/v1/albumCategories/newborn/home", req -> {
            Store.Account account = req.account();
            JsonArray levels = new JsonArray();
            for (JsonElement e : content.array("newbornLevels")) levels.add(newbornLevel(req, store, account, content, e.getAsJsonObject()));
            return levels;
        });
        // A game's page: its web page only for a free game (nobody is a member here), its likes and views.
        router.get("api/v2/game/getInfo", req -> {
            Store.Account account = req.account();
            JsonObject game = game(content, req.required("gameId"));
            String id = Content.str(game, "_id");
            boolean liked = store.marks(account, "gamePraise").contains(id);
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("name", Content.str(game, "name"));
            o.addProperty("cover", req.media(Content.str(game, "cover")));
            if (Content.num(game, "vipLevel", 0) == 0) o.addProperty("url", req.media("media/pages/game.html") + "?gameId=" + id);
            o.addProperty("isPraise", liked ? 1 : 0);
            o.addProperty("totalPraise", Content.num(game, "praises", 0) + store.countMarks("gamePraise", id));
            return o;
        });
        router.get("api/v1/game/addPraise", req -> mark(req, store, content, "gamePraise", true));
        router.get("api/v1/game/cancelPraise", req -> mark(req, store, content, "gamePraise", false));
        router.get("api/v1/game/isRead", req -> mark(req, store, content, "gameRead", true));
        router.post("api/v1/commonContent/view", req -> {
            Store.Account account = req.account();
            String id = req.required("id");
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            store.addHistory(account, "view-" + req.param("type"), id, record);
            return "success";
        });
    }

    /** Game tips: an album's tips for a month range, a tip's page (its game page only when free) and its likes. */
    static void registerTips(Router router, Store store, Content content) {
        router.get("api/v1/gameTips/ageFilter", req -> {
            req.account();
            return content.array("gameAgeFilters");
        });
        router.get("api/v3/album/detail/gameTips", req -> {
            req.account();
            JsonObject album = content.byId("gameTipAlbums", req.required("albumId"));
            if (album == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
            int current = Math.max(1, req.intParam("current", 1));
            int size = Math.max(1, req.intParam("pageSize", 10));
            JsonArray fitting = new JsonArray();
            for (JsonElement id : album.getAsJsonArray("items")) {
                JsonObject tip = content.byId("gameTips", id.getAsString());
                if (tip != null && fits(req.param("age"), Content.num(tip, "age", 0))) fitting.add(tip);
            }
            JsonArray page = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(fitting.size(), current * size); i++) page.add(fitting.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("total", fitting.size());
            o.addProperty("isVip", false);
            o.addProperty("preLink", req.presale());
            o.add("list", page);
            return o;
        });
        router.get("api/v1/gameTips/getInfo", req -> {
            Store.Account account = req.account();
            JsonObject tip = tip(content, req.required("id"));
            String id = Content.str(tip, "_id");
            JsonObject o = new JsonObject();
            o.addProperty("_id", id);
            o.addProperty("name", Content.str(tip, "name"));
            o.addProperty("bkColour", Content.str(tip, "bkColour"));
            if (Content.num(tip, "vipLevel", 0) == 0) o.addProperty("gameUrl", req.media("media/pages/game.html") + "?tipId=" + id);
            o.addProperty("isPraise", store.marks(account, "gameTipPraise").contains(id) ? 1 : 0);
            o.addProperty("praiseAmount", Content.num(tip, "praises", 0) + store.countMarks("gameTipPraise", id));
            return o;
        });
        router.post("api/v1/gameTips/praise", req -> {
            Store.Account account = req.account();
            String id = Content.str(tip(content, req.required("id")), "_id");
            if ("cancel".equals(req.param("type"))) store.marks(account, "gameTipPraise").remove(id);
            else store.marks(account, "gameTipPraise").add(id);
            return "success";
        });
    }

    /** One newborn month level (bean.NewBornHome with its name and icon): its videos, members-only ones locked. */
    static JsonObject newbornLevel(Request req, Store store, Store.Account account, Content content, JsonObject level) {
        JsonObject l = new JsonObject();
        l.addProperty("_id", Content.str(level, "_id"));
        l.addProperty("name", Content.str(level, "name"));
        l.addProperty("icon", req.media(Content.str(level, "icon")));
        JsonArray contents = new JsonArray();
        for (JsonElement id : level.getAsJsonArray("videos")) {
            JsonObject video = content.byId("videos", id.getAsString());
            if (video == null) continue;
            JsonObject c = new JsonObject();
            c.addProperty("_id", Content.str(video, "_id"));
            c.addProperty("isLock", Content.num(video, "vipLevel", 0) > 0 ? 1 : 0);
            c.addProperty("isExperience", 0);
            c.add("video", VideoRoutes.model(req, store, account, video));
            contents.add(c);
        }
        l.add("contents", contents);
        return l;
    }

    private static JsonObject tip(Content content, String id) throws ApiError {
        JsonObject tip = content.byId("gameTips", id);
        if (tip == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        return tip;
    }

    private static JsonObject game(Content content, String id) throws ApiError {
        JsonObject game = content.byId("games", id);
        if (game == null) throw new ApiError(ApiError.NOT_FOUND, "内容不存在");
        return game;
    }

    private static Object mark(Request req, Store store, Content content, String marks, boolean on) throws ApiError {
        Store.Account account = req.account();
        String id = Content.str(game(content, req.required("gameId")), "_id");
        if (on) store.marks(account, marks).add(id);
        else store.marks(account, marks).remove(id);
        return "success";
    }

    /** Whether a month age falls in a filter value: "all" (or none) takes every age, "a-b" takes a <= age < b. */
    static boolean fits(String range, int months) {
        if (range == null || range.isEmpty() || "all".equals(range)) return true;
        String[] ab = range.split("-");
        return ab.length == 2 && Integer.parseInt(ab[0].trim()) <= months && months < Integer.parseInt(ab[1].trim());
    }
}
